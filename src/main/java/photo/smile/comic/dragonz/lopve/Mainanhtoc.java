/*
 * Provides a scene2d Stage that hosts one Nhomanhtoc group and turns touches into drawing or
 * zooming, depending on the mode held by the ASManager singleton. In TOC_DRAW mode, a single
 * finger reaches the group's gettoc() actor as pixtuochdown, pixtuochdrag and pixtuochup calls. A
 * two-finger pinch on the group scales it, moves it and clamps its position instead. chup() arms a
 * one-frame offscreen capture: it sizes a new Mybuffer and the viewport to the image and clears
 * pendingCapture. The next ve() then renders once into that buffer, shares it or hands its texture
 * back to ASManager, and restores the Config.detectngang by 800 world size.
 */
package photo.smile.comic.dragonz.lopve;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopve.toolpix.Pixve;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Mybuffer;

public class Mainanhtoc extends Stage {
    private Nhomanhtoc nhomanhtoc;
    private Vector2 touchPoint = new Vector2();
    /**
     * Both are copied from chup's arguments and read by the next ve; savenap selects the share
     * path over the texture-reload path, and ve resets it to false once used.
     */
    private boolean savenap = false, sharenap = false;
    /**
     * The two first-touch points are stored in the group's local coordinates at touchDown and
     * anchor the pinch repositioning; zoomScale keeps the last clamped value returned by getZZ.
     */
    private float firstTouchX, firstTouchY, secondTouchX, secondTouchY, zoomScale;
    private boolean couldzoom = false;
    /**
     * scaleofzoommaininni is the group's scaleX captured at every touchDown and is the base that
     * the pinch distance ratio multiplies.
     */
    private float scaleofzoommaininni, groupStartX, groupStartY;
    private IGoogleservice googleservice;
    private float exportWidth = 0, exportHeight = 0;
    /**
     * cham is the screen point of the latest stage touchDown, and cham2 the latest drag or release
     * point; their distance gates the start of a stroke.
     */
    private Vector2 cham = new Vector2(0, 0), cham2 = new Vector2(0, 0), touchpoint = new Vector2(0, 0);
    /**
     * Last tap position on gettoc(), in that actor's local coordinates.
     */
    Vector2 pap = new Vector2(0, 0);
    /**
     * ngoibut is the pointer mapped through the group into stage coordinates, and
     * ngoibutsauvaotrong is the same pointer in gettoc() local coordinates, which is what the pix
     * touch calls receive.
     */
    private Vector2 ngoibut = new Vector2(0, 0), ngoibutsauvaotrong = new Vector2(0, 0);
    /**
     * Becomes true once a drag has moved more than 10 screen pixels from touch-down, and stays
     * true until the next touchDown.
     */
    private boolean vetiep = false;
    private boolean loaif = true, phailoaifinalkhong = false;
    /**
     * Number of fingers down in TOC_DRAW mode; a second finger or any release resets it to 0.
     */
    private int diem = 0;
    private boolean isDrawing = false;
    private Mybuffer buf, mybuf;
    private FillViewport viewport;
    /**
     * chup always sets this to false, so an armed capture takes the mybuf path in ve.
     */
    private boolean needNewMainImage;

    /**
     * The FillViewport is created and applied before the group is built, so the group starts in a
     * Config.detectngang by 800 world.
     */
    public Mainanhtoc(IGoogleservice googleservice, Gamescreen g, Dupframe f) {
        this.googleservice = googleservice;
        viewport = new FillViewport(Config.detectngang, 800.0F);
        this.setViewport(viewport);
        viewport.apply();
        taomainanhtoc();
    }

    /**
     * Builds the group and attaches a pinch-zoom listener to it and a tap listener to its gettoc()
     * actor.
     */
    private void taomainanhtoc() {
        nhomanhtoc = new Nhomanhtoc(this);
        nhomanhtoc.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // ActorGestureListener gives x and y in the group's local coordinates, so the
                // stored touch points are local; they are recorded only in TOC_DRAW mode.
                if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_DRAW) {
                    // Capturing the scale at each touch-down makes the pinch ratio relative to the
                    // scale when the second finger landed, not to the scale at the first pinch.
                    scaleofzoommaininni = nhomanhtoc.getScaleX();
                    if (pointer == 0) {
                        firstTouchX = x;
                        firstTouchY = y;
                    }
                    if (pointer == 1) {
                        groupStartX = nhomanhtoc.getX();
                        groupStartY = nhomanhtoc.getY();
                        secondTouchX = x;
                        secondTouchY = y;
                    }
                }
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                super.pan(event, x, y, deltaX, deltaY);
            }

            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                // The pinch pointers arrive in group-local coordinates, so their midpoint is
                // mapped to stage coordinates before it becomes the zoom centre; the group's
                // tamzoom is updated even outside TOC_DRAW.
                float x = (pointer1.x + pointer2.x) / 2;
                float y = (pointer1.y + pointer2.y) / 2;
                tamzoom.set(x, y);
                nhomanhtoc.localToStageCoordinates(tamzoom);

                nhomanhtoc.tamzoom.set(tamzoom);

                if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_DRAW) {
                    // Example: a scale of 1 at touch-down, fingers starting 100 apart and now 200
                    // apart gives 2. With initial touches (100,200) and (300,200), the local
                    // midpoint is (200,200); at scale 2 with the centre at (500,400), the group
                    // moves to (100,0).
                    nhomanhtoc.setScale(getZZ(pointer1.dst(pointer2), initialPointer1.dst(initialPointer2)));
                    // Keep the midpoint of the two initial touches under the current pinch centre
                    nhomanhtoc.setPosition(
                            (-(firstTouchX + secondTouchX) / 2 * nhomanhtoc.getScaleX() + tamzoom.x),
                            -(secondTouchY + firstTouchY) / 2 * nhomanhtoc.getScaleX() + tamzoom.y);
                    // The size is reset after each scale change, then the new position is clamped.
                    chinhbuttheoanhchinh();
                    Kiemsoatanh();
                }
                super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
            }
        });
        nhomanhtoc.gettoc().addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                // The tap point is local to gettoc(), because this listener sits on that actor.
                super.tap(event, x, y, count, button);
                pap.set(x, y);
            }
        });
    }

    /**
     * Pushes Configve.COBUT to the group; it is called after each pinch step and after a captured
     * image is rebuilt.
     */
    private void chinhbuttheoanhchinh() {
        nhomanhtoc.setsizebut(Configve.COBUT);
    }

    // Clamps the group position to half of the scaled image size around the centre
    private void Kiemsoatanh() {
        if (nhomanhtoc.getX() < -nhomanhtoc.gettoc().getWidth() * nhomanhtoc.getScaleX() / 2)
            nhomanhtoc.setX(-nhomanhtoc.gettoc().getWidth() * nhomanhtoc.getScaleX() / 2);
        if (nhomanhtoc.getX() > nhomanhtoc.gettoc().getWidth() * nhomanhtoc.getScaleX() / 2)
            nhomanhtoc.setX(nhomanhtoc.gettoc().getWidth() * nhomanhtoc.getScaleX() / 2);
        // The vertical limits are shifted up by half of (Config.Adshigh + 70 - Config.Subhigh);
        // e.g. with height 600, scale 1 and that sum at 100, y stays within [-250, 350].
        if (nhomanhtoc.getY() < -nhomanhtoc.gettoc().getHeight() * nhomanhtoc.getScaleY() / 2 + (Config.Adshigh + 70.0F - Config.Subhigh) / 2)
            nhomanhtoc.setY(-nhomanhtoc.gettoc().getHeight() * nhomanhtoc.getScaleY() / 2 + (Config.Adshigh + 70.0F - Config.Subhigh) / 2);
        if (nhomanhtoc.getY() > nhomanhtoc.gettoc().getHeight() * nhomanhtoc.getScaleY() / 2 + (Config.Adshigh + 70.0F - Config.Subhigh) / 2)
            nhomanhtoc.setY(+nhomanhtoc.gettoc().getHeight() * nhomanhtoc.getScaleY() / 2 + (Config.Adshigh + 70.0F - Config.Subhigh) / 2);
    }

    /**
     * Reused scratch vector holding the pinch centre in stage coordinates.
     */
    private Vector2 tamzoom = new Vector2(0, 0);
    public static Vector2 tamzoommove = new Vector2();

    /**
     * Multiplies the touch-down scale by the finger distance ratio, then clamps it. The lower
     * bound is always 1/(2*laywim). The upper bound is 15, or 1/laywim when that is 15 or more.
     * Example: laywim 0.5 gives [1, 15], so 20 becomes 15; laywim 0.05 gives [10, 20]. A zero
     * initial distance yields Infinity, clamped to the upper bound, or NaN, which fails every test
     * and returns the lower bound.
     */
    private float getZZ(float currentDistance, float initialDistance) {
        zoomScale = (scaleofzoommaininni * currentDistance / initialDistance);
        if (1 / nhomanhtoc.laywim() < 15) {
            if (zoomScale <= 15 && zoomScale >= 1 / (nhomanhtoc.laywim() * 2)) {
                return zoomScale;
            } else {
                if (zoomScale > 15) {
                    zoomScale = 15;
                    return zoomScale;
                } else {
                    zoomScale = 1 / (nhomanhtoc.laywim() * 2);
                    return zoomScale;
                }
            }
        } else {
            if (zoomScale <= 1 / nhomanhtoc.laywim() && zoomScale >= 1 / (nhomanhtoc.laywim() * 2)) {
                return zoomScale;
            } else {
                if (zoomScale > 1 / nhomanhtoc.laywim()) {
                    zoomScale = 1 / nhomanhtoc.laywim();
                    return zoomScale;
                } else {
                    zoomScale = 1 / (nhomanhtoc.laywim() * 2);
                    return zoomScale;
                }
            }
        }
    }

    public Nhomanhtoc GetMainanh() {
        return nhomanhtoc;
    }

    /**
     * The sprite is swapped before lucnaybatdauvelai runs, so the restart works on the new image.
     */
    public void Begineverything(Sprite anh) {
        nhomanhtoc.Changeanh(anh);
        nhomanhtoc.lucnaybatdauvelai();
    }

    /**
     * False means a capture is armed by chup; true means ve only draws normally.
     */
    private boolean pendingCapture = true;

    // Draws the stage; when a capture was requested, first renders once into an offscreen buffer
    public void ve(float delta) {
        // The flag is restored before any capture work, so the offscreen render happens on exactly
        // one frame per chup call.
        if (!pendingCapture) {
            pendingCapture = true;
            if (!savenap) {
                // Because chup sets needNewMainImage to false, an armed non-save capture renders
                // through mybuf.
                if (needNewMainImage) {
                    buf.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 0, 0);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    act(delta);
                    draw();
                    taopixmip(0, 0, (int) nhomanhtoc.gettoc().getWidth(), (int) nhomanhtoc.gettoc().getHeight());
                    buf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                    viewport.setWorldSize(Config.detectngang, 800.0F);
                    viewport.apply();
                    buf.getbufer().dispose();
                    nhomanhtoc.gettoc().thaydoibtachblendtrckhichucpixmap = false;
                } else {
                    // The buffer is cleared to opaque black, and the group is switched to its
                    // special framebuffer shader mode before it is drawn.
                    mybuf.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    nhomanhtoc.Setshaderochedodacbietkhidattrongframebuffer(true);
                    act(delta);
                    draw();
                    // Ending the buffer restores the default framebuffer with the viewport's
                    // screen rectangle, then chup's image-sized world is replaced by the normal
                    // Config.detectngang by 800 world.
                    mybuf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                    viewport.setWorldSize(Config.detectngang, 800.0F);
                    viewport.apply();
                    ASManager.getInstance().tocservice.nhacbut(true);
                    ASManager.getInstance().diposet();
                    // The rendered colour texture is handed to ASManager after diposet, and its
                    // resulting sprite texture is passed to getquanlybandau().SET.
                    ASManager.getInstance().Loadt(mybuf.getbufer().getColorBufferTexture());
                    ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                    // mybuf is disposed only inside this Runnable, when
                    // setchedohienhanhquayvebandau runs it, not during this frame.
                    ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                        @Override
                        public void run() {
                            ASManager.getInstance().tocservice.vuthettatcadi();
                            mybuf.dispose();
                            ASManager.getInstance().dautienservise.luuanh(false, false, true, false);
                        }
                    });
                }
            } else {
                // The share path clears to opaque red before drawing; savenap is reset so the next
                // capture must be armed again.
                savenap = false;
                mybuf.getbufer().begin();
                Gdx.gl.glClearColor(1, 0, 0, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                act(delta);
                draw();
                // Called while mybuf is still bound, before end.
                if (phailoaifinalkhong) {
                    googleservice.shareScreenshot(0, 0, (int) exportWidth, (int) exportHeight, sharenap, loaif);
                }
                mybuf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                viewport.setWorldSize(Config.detectngang, 800.0F);
                viewport.apply();
                // Here mybuf is disposed in the same frame, and the group's image is removed and
                // re-added.
                mybuf.dispose();
                nhomanhtoc.removeanhtrongnhom();
                nhomanhtoc.addanhtrongnhom(true, true);
            }
        }
        // The normal frame is drawn on every call, including a capture frame, so the screen still
        // shows the stage after an offscreen pass.
        act(delta);
        draw();
    }

    /**
     * Reads a w by h block from the bound framebuffer into a new Pixmap and draws it into
     * gettoc()'s cleared pix before updating it. The group is then rebuilt, clamped and resized,
     * and the Pixmap is saved to the local file pix2.cim. It is disposed only after that save.
     */
    private void taopixmip(int x, int y, int w, int h) {
        Pixmap pixmap = Pixmap.createFromFrameBuffer(x, y, w, h);
        nhomanhtoc.gettoc().getpixve().clearpix1();
        nhomanhtoc.gettoc().getpixve().getPix().drawPixmap(pixmap, 0, 0);
        nhomanhtoc.gettoc().getpixve().update();
        nhomanhtoc.chinhpix();
        nhomanhtoc.gettoc().hienduongve(false);
        nhomanhtoc.removeanhtrongnhom();
        nhomanhtoc.addanhtrongnhom(true, true);
        Kiemsoatanh();
        timvitrianhscalechobut(nhomanhtoc.getScaleX(), nhomanhtoc.getX(), nhomanhtoc.getY(), nhomanhtoc.gettoc().getWidth(), nhomanhtoc.gettoc().getHeight());
        chinhbuttheoanhchinh();
        ASManager.getInstance().tocservice.nhacbut(true);
        ASManager.getInstance().tocservice.setgl(2);
        ASManager.getInstance().tocservice.luanphienthaydoislider(false);
        nhomanhtoc.gettoc().chinhalpha();
        Config.Luuanh(Gdx.files.local("pix2.cim"), pixmap);
        pixmap.dispose();
    }

    private void timvitrianhscalechobut(float sclaemain, float x, float y, float w, float h) {
    }

    /**
     * Arms a capture for the next ve call. Both branches remove and re-add the group so it is
     * again the stage's last child; the save path first swaps in ASManager's current sprite. The
     * buffer and the world size take the main image's width and height, truncated to int.
     */
    public void chup(boolean issave, boolean issharenow, boolean loaif) {
        this.loaif = loaif;
        if (issave) {
            Sprite aa = ASManager.getInstance().anh;
            nhomanhtoc.remove();
            nhomanhtoc.Changeanh(aa);
            nhomanhtoc.HoanchinhimGGGGGGGG(false, true);
            addActor(nhomanhtoc);
        } else {
            ASManager.getInstance().tocservice.nhacbut(false);
            nhomanhtoc.remove();
            nhomanhtoc.HoanchinhimGGGGGGGG(false, true);
            addActor(nhomanhtoc);
            nhomanhtoc.GetmainAnh().setDebug(false);
        }
        mybuf = new Mybuffer((int) nhomanhtoc.GetmainAnh().getWidth(), (int) nhomanhtoc.GetmainAnh().getHeight(), true);
        viewport.setWorldSize((int) nhomanhtoc.GetmainAnh().getWidth(), (int) nhomanhtoc.GetmainAnh().getHeight());
        viewport.apply();
        needNewMainImage = false;
        sharenap = issharenow;
        savenap = issave;
        // This is cleared last, after the buffer and viewport are ready, since ve acts on it on
        // the very next frame.
        pendingCapture = false;
    }

    /**
     * Forwards a window resize to the viewport without recentring its camera, which is the default
     * of update(int, int).
     */
    public void updatevp(int wdt, int hgt) {
        viewport.update(wdt, hgt);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        cham.set(screenX, screenY);
        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_DRAW) {
            diem++;
            if (diem < 2 && pointer < 1) {
                isDrawing = true;
                vetiep = false;
                ngoibut.set(screenX, screenY);
                ngoibutsauvaotrong.set(screenX, screenY);
                // Mapping screen to group-local and then to stage coordinates gives the stage
                // point for datvitringoibut, while the second vector goes straight to gettoc()
                // local coordinates for pixtuochdown.
                nhomanhtoc.screenToLocalCoordinates(ngoibut);
                nhomanhtoc.localToStageCoordinates(ngoibut);
                nhomanhtoc.gettoc().screenToLocalCoordinates(ngoibutsauvaotrong);
                nhomanhtoc.datvitringoibut(ngoibut.x, ngoibut.y);
                nhomanhtoc.gettoc().pixtuochdown(ngoibutsauvaotrong.x, ngoibutsauvaotrong.y, false);
            } else {
                diem = 0;
                isDrawing = false;
            }
        }
        // The event is always passed on, so the group's gesture listeners still see every touch.
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        cham2.set(screenX, screenY);
        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_DRAW) {
            // Drag input is used only while a single-finger stroke is active.
            if (diem < 2 && isDrawing) {
                if (vetiep) {
                    ngoibut.set(screenX, screenY);
                    ngoibutsauvaotrong.set(screenX, screenY);
                    nhomanhtoc.screenToLocalCoordinates(ngoibut);
                    nhomanhtoc.localToStageCoordinates(ngoibut);
                    nhomanhtoc.gettoc().screenToLocalCoordinates(ngoibutsauvaotrong);
                    nhomanhtoc.datvitringoibut(ngoibut.x, ngoibut.y);
                    nhomanhtoc.gettoc().pixtuochdrag(ngoibutsauvaotrong.x, ngoibutsauvaotrong.y);
                } else {
                    // Start drawing only once the finger has moved far enough from the touch-down point
                    if (cham2.dst(cham) > 10) {
                        // Example: touch-down at (100,100) and a drag to (106,108) is exactly 10
                        // away, which is not more than 10, so nothing is drawn yet.
                        vetiep = true;
                        ngoibut.set(screenX, screenY);
                        ngoibutsauvaotrong.set(screenX, screenY);
                        nhomanhtoc.screenToLocalCoordinates(ngoibut);
                        nhomanhtoc.localToStageCoordinates(ngoibut);
                        nhomanhtoc.gettoc().screenToLocalCoordinates(ngoibutsauvaotrong);
                        nhomanhtoc.datvitringoibut(ngoibut.x, ngoibut.y);
                        nhomanhtoc.gettoc().pixtuochdrag(ngoibutsauvaotrong.x, ngoibutsauvaotrong.y);
                    }
                }
            }
        }
        return super.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        cham2.set(screenX, screenY);
        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_DRAW) {
            // The stroke ends with pixtuochup only when the count drops to 0 while drawing; diem
            // is then forced to 0 on every release, so a count that goes negative after a pinch
            // does not carry over.
            diem--;
            if (isDrawing) {
                if (diem == 0) {
                    isDrawing = false;
                    ngoibut.set(screenX, screenY);
                    ngoibutsauvaotrong.set(screenX, screenY);
                    nhomanhtoc.screenToLocalCoordinates(ngoibut);
                    nhomanhtoc.localToStageCoordinates(ngoibut);
                    nhomanhtoc.gettoc().screenToLocalCoordinates(ngoibutsauvaotrong);
                    nhomanhtoc.datvitringoibut(ngoibut.x, ngoibut.y);
                    nhomanhtoc.gettoc().pixtuochup(ngoibutsauvaotrong.x, ngoibutsauvaotrong.y, false);
                }
            }
            diem = 0;
        }
        return super.touchUp(screenX, screenY, pointer, button);
    }

    /**
     * Forwards the flag to the group's setbut.
     */
    public void nhacbut(boolean enable) {
        nhomanhtoc.setbut(enable);
    }
}
