/*
 * A libGDX Stage for the sticker editor that holds two layers, nhomanh and nhomanh2, and routes
 * touch by the current mode of ASManager's g. In STICKER_MENU mode, taps and pans on nhomanh2's
 * main image start a sticker hit test in stage coordinates. In STICKER_DRAW mode, pinches zoom
 * both layers in step and a single finger draws strokes on nhomanh's draw sticker. ve runs every
 * frame; once chup or khoidongchogialapsticker clears idle, ve first renders the stage once into
 * the offscreen buffer mybuf. khoidongchogialapsticker relies on mybuf from an earlier
 * createkhoidongchogialapsticker or createbuffer call.
 */
package photo.smile.comic.dragonz.lopsticker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopsticker.phusticker.Mysticker;
import photo.smile.comic.dragonz.lopsticker.phusticker.PixveSticker;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Mybuffer;

public class MainAnhSticker extends Stage {
    /**
     * Local positions of pointers 0 and 1 at touch-down; their midpoint is the image point that a
     * pinch keeps under the fingers.
     */
    private float touch0X,touch0Y,touch1X,touch1Y;
    /**
     * Scale of nhomanh2 when a finger went down, used as the base that the pinch ratio multiplies;
     * scaleResult holds the last clamped zoom from getZZ.
     */
    private float scaleofzoommaininni,scaleResult;
    private float savedX,savedY;
    /**
     * When false, the next ve call renders the stage once into mybuf before its normal draw;
     * savenap and createMainImage pick which capture runs.
     */
    private boolean idle = true;
    private boolean savenap = false, sharenap = false,loaif = true;
    private boolean phailoaifinalkhong= false;
    /**
     * Pinch midpoint, converted to stage coordinates and copied into nhomanh2.tamzoom.
     */
    private Vector2 tamzoom = new Vector2(0, 0);
    private boolean createMainImage = false;
    public Mysticker mysticker;
    /**
     * Screen positions of the touch-down and of the latest move or release, compared for the
     * 20-pixel start threshold of a stroke.
     */
    private Vector2 cham = new Vector2(0,0),cham2 = new Vector2(0,0);
    private Vector2 touchpoint = new Vector2(0,0);
    private boolean vetiep = false;

    private Mybuffer mybuf;
    /**
     * Pen position in stage coordinates, passed to nhomanh2.datvitringoibut.
     */
    private Vector2 ngoibut = new Vector2(0,0);
    /**
     * Same pen position in the draw sticker's local coordinates, where stroke points are written.
     */
    private Vector2 ngoibutsauvaotrong = new Vector2(0,0);

    private int viewWidth = 0, viewHeight = 0;
    /**
     * Count of fingers down in STICKER_DRAW mode; a second finger resets it to 0 and ends drawing,
     * so a pinch never draws.
     */
    private int diem = 0;
    private boolean drawing = false;
    private IGoogleservice googleservice;

    private FillViewport viewport;

    private NhomanhSticker nhomanh;
    private NhomanhStickerBeMat nhomanh2;



    public MainAnhSticker(final IGoogleservice googleservice, Gamescreen gamescreen) {
        this.googleservice = googleservice;

        // World is detectngang wide and 1600 high; chup swaps in the image size, and ve restores
        // this size after each capture.
        viewport = new FillViewport(ConfigSticker.detectngang, 1600);
        setViewport(viewport);
        viewport.apply();


        nhomanh = new NhomanhSticker(this);


        nhomanh.addListener(new ActorGestureListener() {
        });

        nhomanh2 = new NhomanhStickerBeMat(this, nhomanh);

        // Menu-mode gestures on the back layer's main image; the Bangstickercodanghienko and
        // Config.loading guards make them do nothing while either flag is set.
        nhomanh2.GetmainAnh().addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                if(ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_MENU) {
                    if(!ConfigSticker.Bangstickercodanghienko && !Config.loading){
                    scaleofzoommaininni = nhomanh2.getScaleX();


                    if (pointer == 0) {
                        touch0X = x;
                        touch0Y = y;


                    }
                    if (pointer == 1) {
                        savedX = nhomanh2.getX();
                        savedY = nhomanh2.getY();
                        touch1X = x;
                        touch1Y = y;

                    }

                }}
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                if(ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_MENU) {
                    if(!ConfigSticker.Bangstickercodanghienko && !Config.loading){
                    // Setting Config.loading first makes any further tap or pan skip this block
                    // until the flag is cleared again.
                    Config.loading = true;
                    touchpoint.set(x, y);
                    // x and y are local to the main image, so they are moved to stage space before
                    // checkupstickerbitouch.
                    nhomanh2.GetmainAnh().localToStageCoordinates(touchpoint);
                    nhomanh.checkupstickerbitouch(touchpoint);
                    ASManager.getInstance().stickerservice.Runoutoopt(false);
                }}
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                super.pan(event, x, y, deltaX, deltaY);
                if(ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_MENU) {
                    if(!ConfigSticker.Bangstickercodanghienko && !Config.loading) {
                        Config.loading = true;
                        touchpoint.set(x, y);
                        nhomanh2.GetmainAnh().localToStageCoordinates(touchpoint);
                        nhomanh.checkupstickerbitouch(touchpoint);
                        ASManager.getInstance().stickerservice.Runoutoopt(false);

                    }
                }
            }

            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
                // In menu mode a pinch only records its midpoint; no scale or position changes
                // here.
                float xx = (pointer1.x + pointer2.x) / 2;
                float yy = (pointer1.y + pointer2.y) / 2;
                tamzoom.set(xx, yy);
                nhomanh2.localToStageCoordinates(tamzoom);
                nhomanh2.tamzoom.set(tamzoom);



            }
        });


        // Draw-mode gestures on nhomanh2 itself: pinch zooms and pans both layers, and lifting a
        // finger at or below scale 1 snaps the view back.
        nhomanh2.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_DRAW) {
                    scaleofzoommaininni = nhomanh2.getScaleX();

                    if (pointer == 0) {
                        touch0X = x;
                        touch0Y = y;


                    }
                    if (pointer == 1) {
                        savedX = nhomanh2.getX();
                        savedY = nhomanh2.getY();
                        touch1X = x;
                        touch1Y = y;

                    }


                }
                super.touchDown(event, x, y, pointer, button);
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_DRAW) {
                    // Zoomed out to 1 or less, the layer is reset to scale 1 at x 0, with y set to
                    // half of ADShighDC + 70 − Subhigh.
                    if (nhomanh2.getScaleX() <= 1) {

                        nhomanh2.setScale(1);
                        nhomanh2.setPosition(0, 0.5f * (ConfigSticker.ADShighDC + 70f - ConfigSticker.Subhigh));
                        chinhbuttheoanhchinh();

                    }
                }

                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                float xx = (pointer1.x + pointer2.x) / 2;
                float yy = (pointer1.y + pointer2.y) / 2;
                tamzoom.set(xx, yy);
                nhomanh2.localToStageCoordinates(tamzoom);
                nhomanh2.tamzoom.set(tamzoom);

                if(ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_DRAW) {
                    float dis = pointer1.dst(pointer2);
                    float dis2 = initialPointer1.dst(initialPointer2);
                    float tilezoon = getZZ(dis, dis2);
                    nhomanh2.setScale(tilezoon);
                    // Places the layer so that the local midpoint of the touch-down points lands
                    // on the current pinch midpoint: position = stage midpoint − local midpoint ×
                    // scale. Example: touches at (100,200) and (300,400) give (200,300); at scale
                    // 2 with the pinch centred on (500,600), the position is (100,0). The X scale
                    // is used for both axes.
                    nhomanh2.setPosition(-(touch0X + touch1X) / 2 * nhomanh2.getScaleX() + tamzoom.x,
                            -(touch1Y + touch0Y) / 2 * nhomanh2.getScaleX() + tamzoom.y);

                    // nhomanh copies nhomanh2 first so that Kiemsoatanh can clamp it and copy the
                    // clamped values back.
                    nhomanh.setScale(nhomanh2.getScaleX(), nhomanh2.getScaleY());
                    nhomanh.setPosition(nhomanh2.getX(), nhomanh2.getY());


                    chinhbuttheoanhchinh();
                    Kiemsoatanh();
                }

                super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);

            }

        });


        nhomanh.nhomanhStickerBeMat = nhomanh2;
        addActor(nhomanh2);


    }

    // Keeps the image within half its scaled size of the origin, then syncs the back layer.
    private void Kiemsoatanh(){
        if(nhomanh.getX()<-nhomanh.GetmainAnh().getWidth()*nhomanh.getScaleX()/2){
            nhomanh.setX(-nhomanh.GetmainAnh().getWidth()*nhomanh.getScaleX()/2);
        }

        if(nhomanh.getX()>nhomanh.GetmainAnh().getWidth()*nhomanh.getScaleX()/2){
            nhomanh.setX(nhomanh.GetmainAnh().getWidth()*nhomanh.getScaleX()/2);
        }
        // Vertical bounds are shifted by half of ADShighDC + 120 − Subhigh, so the allowed range
        // is centred on that offset rather than on 0.
        if(nhomanh.getY()<-nhomanh.GetmainAnh().getHeight()*nhomanh.getScaleY()/2+0.5f*(ConfigSticker.ADShighDC+120f-ConfigSticker.Subhigh)){
            nhomanh.setY(-nhomanh.GetmainAnh().getHeight()*nhomanh.getScaleY()/2+0.5f*(ConfigSticker.ADShighDC+120f-ConfigSticker.Subhigh));
        }

        if(nhomanh.getY()>nhomanh.GetmainAnh().getHeight()*nhomanh.getScaleY()/2+0.5f*(ConfigSticker.ADShighDC+120f-ConfigSticker.Subhigh)){
            nhomanh.setY(nhomanh.GetmainAnh().getHeight()*nhomanh.getScaleY()/2+0.5f*(ConfigSticker.ADShighDC+120f-ConfigSticker.Subhigh));
        }
        nhomanh2.setScale(nhomanh.getScaleX(),nhomanh.getScaleY());
        nhomanh2.setPosition(nhomanh.getX(),nhomanh.getY());
    }

    // Scale from the pinch distances, clamped to the allowed zoom range.
    private float getZZ(float dis, float dis2) {
        // Pinch ratio times the scale at touch-down; e.g. base 1 with fingers spreading from 100
        // to 300 pixels gives 3.
        float mmm = scaleofzoommaininni * dis / dis2;
        scaleResult = mmm;
        float wim = NhomanhSticker.Wim;
        // The upper limit is the smaller of 10 and 1/wim, and the lower limit is 1/(2·wim). With
        // wim 0.5 the range is 1 to 10; with wim 0.05 it is 10 to 20. If dis2 is 0, a positive
        // ratio becomes infinite and clamps to the upper limit, while 0/0 is NaN, fails every test
        // and gets the lower limit.
        if (1 / wim < 10) {
            if (mmm > 10) {
                scaleResult = 10;
                return 10;
            } else if (mmm >= 1 / (wim * 2) && mmm <= 10) {
                return mmm;
            } else {
                scaleResult = 1 / (wim * 2);
                return 1 / (wim * 2);
            }
        } else {
            if (mmm > 1 / wim) {

                scaleResult = 1 / wim;
                return 1 / wim;

            } else if (mmm >= 1 / (wim * 2) && mmm <= 1 / wim) {
                return mmm;
            } else {
                scaleResult = 1 / (wim * 2);
                return 1 / (wim * 2);
            }

        }

    }


    private void chinhbuttheoanhchinh() {
        nhomanh.setsizebut(ConfigSticker.COBUT);
    }

    public NhomanhSticker GetMainanh() {
        return nhomanh;
    }


    public NhomanhStickerBeMat GetMainanh2() {
        return nhomanh2;
    }


    /**
     * Called once per frame with the frame delta. A capture renders the stage into mybuf and ends
     * the buffer with the screen viewport bounds. It then resets the world to detectngang × 1600,
     * since chup set it to the image size. The on-screen act and draw at the end run on every
     * call, capture frames included.
     */
    public  void ve(float v) {
        // idle is set back to true at once, so each request captures exactly one frame.
        if (!idle) {
            idle = true;
            if (!savenap) {


                // Bakes nhomanh into a texture, hands it to nhomanh2, puts nhomanh2 back on the
                // stage and returns to STICKER_MENU.
                if (createMainImage) {
                    Config.loading = true;
                    mybuf.getbufer().begin();
                    Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    nhomanh.Setshaderochedodacbietkhidattrongframebuffer(true);

                    // Raised only while rendering into the buffer and lowered right after.
                    nhomanh.datblendingkhirenderbufferkiemsoatalpha = true;

                    act(v);
                    draw();
                    mybuf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                    viewport.setWorldSize(ConfigSticker.detectngang, 1600);
                    viewport.apply();
                    nhomanh.datblendingkhirenderbufferkiemsoatalpha = false;


                    // The baked texture goes to nhomanh2, which replaces nhomanh on the stage; the
                    // sticker being edited gets its debug view and tools back.
                    nhomanh2.lucnaybatdauvelai(mybuf.getRegion().getTexture());
                    nhomanh.remove();

                    addActor(nhomanh2);
                    if (nhomanh.Laystickerdangdebug() != null) {
                        mysticker = nhomanh.Laystickerdangdebug();
                        mysticker.setdebug(true);
                        mysticker.hiencongcuchinhco(true);
                    }


                    // Cleared so that menu gestures, blocked while it was set, respond again.
                    Config.loading = false;


                    ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
                } else {
                    // Path taken from chup without saving: renders on black, then replaces
                    // ASManager's loaded image with the buffer's color texture and shows it on the
                    // start screen.
                    mybuf.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    nhomanh.Setshaderochedodacbietkhidattrongframebuffer(true);

                    act(v);
                    draw();
                    mybuf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                    viewport.setWorldSize(ConfigSticker.detectngang, 1600);
                    viewport.apply();


                    ASManager.getInstance().diposet();

                    ASManager.getInstance().Loadt(mybuf.getbufer().getColorBufferTexture());
                    ASManager.getInstance().srv.Anhienlopnoi(false);
                    ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                    // mybuf is disposed only inside this callback, after its color texture was
                    // passed to Loadt, along with deleting all stickers and calling luuanh.
                    ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                        @Override
                        public void run() {
                            ASManager.getInstance().stickerservice.deleteallsticker();
                            mybuf.dispose();
                            ASManager.getInstance().dautienservise.luuanh(false, false, true, false);

                        }
                    });


                }
            } else {
                // Save path: resets the flag and renders into mybuf on red, leaving the result in
                // the buffer.
                savenap = false;

                mybuf.getbufer().begin();
                Gdx.gl.glClearColor(1, 0, 0, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                act(v);
                draw();
                mybuf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                viewport.setWorldSize(ConfigSticker.detectngang, 1600);
                viewport.apply();

            }
        }

        // Normal on-screen pass, also run right after a capture in the same call.
        act(v);
        draw();


    }


    /**
     * Prepares a one-frame capture for ve. It moves nhomanh to the top of the stage, sizes mybuf
     * and the viewport world to nhomanh's main image, and then clears idle. createMainImage is
     * cleared so that ve takes a capture path other than the texture bake.
     */
    public void chup(boolean savenap, boolean sharenap, boolean loaif) {
        this.loaif = loaif;

        ASManager.getInstance().stickerservice.Runoutoopt(true);

        if(savenap){
            // remove followed by addActor puts nhomanh at the end of the stage's actor list, so it
            // is drawn last.
            nhomanh.remove();
            nhomanh.HoanchinhimGGGGGGGG(false,true);

            addActor(nhomanh);
        }else {
            //xu lý nhom anh
            //0 xoa tang mideug
            nhomanh.Addlaivabodebugallsticker();
            //1  xu lý fixbug muon chup anh thi addactor lai,
            nhomanh.remove();

            //2 Hoanchinhimsticker
            nhomanh.HoanchinhimGGGGGGGG(false,true);
            addActor(nhomanh);
            // Without saving, nhomanh2 is taken off the stage, so only nhomanh ends up in the
            // capture.
            nhomanh2.remove();

        }


        mybuf = new Mybuffer((int) (nhomanh.GetmainAnh().getWidth()), (int) (nhomanh.GetmainAnh().getHeight()), true);


        viewport.setWorldSize((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight());

        viewport.apply();


        createMainImage = false;
        this.sharenap = sharenap;
        this.savenap = savenap;





        // Comes last because the capture in the next ve uses the buffer, viewport and flags set
        // above.
        idle = false;


    }

    /**
     * Sizes are truncated to int, e.g. 799.9 becomes 799.
     */
    public void createbuffer(float x, float y, boolean loa) {
        mybuf = new Mybuffer((int) (x), (int) (y), loa);
    }

    public void disposebuffer() {
        if (mybuf != null) {
            mybuf.dispose();
        }
    }

    public void updatevp(int width, int hight) {
        viewport.update(width, hight);
    }

    public void resetall() {
        nhomanh.removeallsticker();
    }




    /**
     * In STICKER_DRAW mode a stroke starts only for the first finger: after the increment, diem is
     * 1 and pointer is 0. Any other touch resets diem to 0 and stops drawing. super is called in
     * every case, so actor listeners still see the touch.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        try{
        cham.set(screenX, screenY);
        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_DRAW) {
            diem++;

            if (diem < 2 && pointer < 1) {
                drawing = true;
                vetiep = false;
                ngoibut.set(screenX, screenY);
                ngoibutsauvaotrong.set(screenX, screenY);
                // Screen to nhomanh2's local space, then to stage space, for the pen marker.
                nhomanh2.screenToLocalCoordinates(ngoibut);
                nhomanh2.localToStageCoordinates(ngoibut);
                nhomanh.Getvesticker().screenToLocalCoordinates(ngoibutsauvaotrong);
                nhomanh2.datvitringoibut(ngoibut.x, ngoibut.y);

                PixveSticker sticker = nhomanh.Getvesticker();
                sticker.pixtuochdown(ngoibutsauvaotrong.x, ngoibutsauvaotrong.y, false);

            } else {
                diem = 0;
                drawing = false;
            }
        }
        }catch (NullPointerException e){
            // A null anywhere in the conversion chain is printed, and the touch still reaches
            // super.
            e.printStackTrace();
        }
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        cham2.set(screenX, screenY);

        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_DRAW) {
            // Drags draw only while drawing is set by a single-finger touch-down.
            if (diem < 2) {
                if (drawing) {
                    if (vetiep) {
                        ngoibut.set(screenX, screenY);
                        ngoibutsauvaotrong.set(screenX, screenY);
                        nhomanh2.screenToLocalCoordinates(ngoibut);
                        nhomanh2.localToStageCoordinates(ngoibut);
                        nhomanh.Getvesticker().screenToLocalCoordinates(ngoibutsauvaotrong);
                        nhomanh2.datvitringoibut(ngoibut.x, ngoibut.y);
                        nhomanh.Getvesticker().pixtuochdrag(ngoibutsauvaotrong.x, ngoibutsauvaotrong.y);
                    } else {
                        // Start drawing only after the finger has moved far enough from the touch-down point.
                        if (cham2.dst(cham) > 20) {
                            // Crossing the threshold sets vetiep and draws this point, so later
                            // moves take the branch above. Example: a touch-down at (100,100) and
                            // a move to (112,116) is exactly 20 away, so drawing does not start
                            // yet.
                            vetiep = true;
                            ngoibut.set(screenX, screenY);
                            ngoibutsauvaotrong.set(screenX, screenY);
                            nhomanh2.screenToLocalCoordinates(ngoibut);
                            nhomanh2.localToStageCoordinates(ngoibut);
                            nhomanh.Getvesticker().screenToLocalCoordinates(ngoibutsauvaotrong);
                            nhomanh2.datvitringoibut(ngoibut.x, ngoibut.y);
                            nhomanh.Getvesticker().pixtuochdrag(ngoibutsauvaotrong.x, ngoibutsauvaotrong.y);
                        }
                    }
                }

            }
        }
        return super.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        cham2.set(screenX, screenY);

        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_DRAW) {
            // The stroke ends only when this release brings diem to 0; diem is then reset to 0 in
            // any case, so the count cannot stay negative.
            diem--;

            if (drawing) {
                if (diem == 0) {
                    drawing = false;
                    ngoibut.set(screenX, screenY);
                    ngoibutsauvaotrong.set(screenX, screenY);
                    nhomanh2.screenToLocalCoordinates(ngoibut);
                    nhomanh2.localToStageCoordinates(ngoibut);
                    try {
                        nhomanh.Getvesticker().screenToLocalCoordinates(ngoibutsauvaotrong);
                        nhomanh2.datvitringoibut(ngoibut.x, ngoibut.y);
                        nhomanh.Getvesticker().pixtuochup(ngoibutsauvaotrong.x, ngoibutsauvaotrong.y, false);
                    }catch (Exception e){
                        // Errors at pen-up are printed so that super.touchUp still runs.
                        e.printStackTrace();
                    }
                }
            }
            diem = 0;



        }
        return super.touchUp(screenX, screenY, pointer, button);
    }


    /**
     * Makes the buffer that the khoidongchogialapsticker capture renders into; it is 1600 wide and
     * detectngang high.
     */
    public void createkhoidongchogialapsticker() {
        createbuffer(1600,ConfigSticker.detectngang,false);

    }

    /**
     * Sets up the texture bake in ve. The edited sticker is optionally removed and put in debug
     * mode with its tools hidden, and nhomanh replaces nhomanh2 on the stage. Setting
     * createMainImage and clearing idle makes the next ve bake nhomanh and swap back.
     */
    public void khoidongchogialapsticker(boolean Laxoascticker,boolean setdebug){

        if(nhomanh.Laystickerdangdebug()!=null){
            mysticker = nhomanh.Laystickerdangdebug();
            if(Laxoascticker){
                mysticker.remove();
            }
            if(setdebug){
                mysticker.setdebug(true);
                mysticker.hiencongcuchinhco(false);
            }


        }

        addActor(nhomanh);
        nhomanh2.remove();

        savenap = false;
        createMainImage = true;
        idle = false;
    }


}
