/*
 * Runs a photo-editing scene2d stage that holds the Nhomanh group, three draggable handles (a left
 * one, a right one and a single one) and a magnifier that follows the finger while a handle is
 * held. The touch listeners move the active handle, clamp it to the main image through
 * controlaround, and publish the handle centres in the static psR, psL and psTH vectors. ve is the
 * per-frame entry point. While a touch is held it draws and places the magnifier; after chup arms
 * a capture, it renders the image once into an off-screen buffer and then either reloads the
 * result as the new image or passes it to the share service. Begineverything must run after
 * construction to place the handles for a new picture.
 */
package photo.smile.comic.dragonz.lopmat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.lopmat.bangLenh.Nhomanh;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.ShaderImage;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Mybuffer;

public class MainAnh extends Stage {
    /**
     * Handle centres measured relative to nhomanh's position. They are static, so every instance
     * shares them, and they are refreshed whenever a handle moves or a new picture is set.
     */
    public static Vector2 psR = new Vector2();
    public static Vector2 psL = new Vector2();
    public static Vector2 psTH = new Vector2();
    private Mybuffer buffer;
    private Image maf;
    private Image mane;
    private Sprite sprite;
    private Nhomanh nhomanh;
    /**
     * True from a handle's touchDown until its touchUp; ve reads it to choose between drawing the
     * magnifier and normal or capture drawing.
     */
    private boolean isTouch = false;
    /**
     * Last touch in stage coordinates. It is never clamped, so the magnifier keeps following the
     * finger even when the handle is held at the image edge.
     */
    private Vector2 touchPoint = new Vector2();
    /**
     * The same touch converted into the main image's local coordinates; ve uses it to pick the
     * magnified texture region.
     */
    private Vector2 translatetouchPoint = new Vector2();
    private FillViewport vp;
    private Image detectTH;
    private Image detectR;
    private Image detectL;
    /**
     * The handle being dragged; each listener sets it before controlaround runs.
     */
    private Image ct;
    /**
     * chup sets this false to arm one capture, and ve sets it back to true as soon as that capture
     * starts.
     */
    private boolean idle = true;
    /**
     * Chooses the capture path in ve: false reloads the rendered image, true shares it.
     */
    private boolean savenap = false;
    private boolean sharenap = false;
    private boolean loaif = true;
    private boolean phailoaifinalkhong = false;
    private IGoogleservice googleservice;

    public MainAnh(IGoogleservice googleservice, Gamescreen gamescreen) {
        this.googleservice = googleservice;
        // World width comes from Config.detectngang and height is fixed at 800; ve restores this
        // size after each capture.
        vp = new FillViewport(Config.detectngang, 800);
        setViewport(vp);
        vp.apply();
        nhomanh = new Nhomanh(this);
        nhomanh.setColor(1, 1, 1, 0);
        Createbuf();
        Addlooop();
        // Needs the handles that Addlooop creates, so Createbuf and Addlooop must run first.
        psR.set(-nhomanh.getX() + detectR.getX() + detectR.getWidth() / 2, -nhomanh.getY() + detectR.getY() + detectR.getHeight() / 2);
        psL.set(-nhomanh.getX() + detectL.getX() + detectL.getWidth() / 2, -nhomanh.getY() + detectL.getY() + detectL.getHeight() / 2);
        psTH.set(-nhomanh.getX() + detectTH.getX() + detectTH.getWidth() / 2, -nhomanh.getY() + detectTH.getY() + detectTH.getHeight() / 2);

    }

    /**
     * Clamps the dragged handle ct to the main image bounds by testing the raw touch point against
     * each edge. Horizontally the image is treated as centred on nhomanh's x: with nhomanh at x 0
     * and a 400-wide image, a touch at x 250 exceeds 200, so ct is centred on x 200. Vertically
     * the bounds run from nhomanh's y plus the image's y up to that value plus the image height.
     */
    private void controlaround() {
        if (touchPoint.x > nhomanh.getX() + nhomanh.GetmainAnh().getWidth() / 2) {
            ct.setX(-ct.getWidth() / 2 + nhomanh.getX() + nhomanh.GetmainAnh().getWidth() / 2);
        }
        if (touchPoint.x < nhomanh.getX() - nhomanh.GetmainAnh().getWidth() / 2) {
            ct.setX(-ct.getWidth() / 2 + nhomanh.getX() - nhomanh.GetmainAnh().getWidth() / 2);
        }
        if (touchPoint.y > nhomanh.getY() + nhomanh.GetmainAnh().getY() + nhomanh.GetmainAnh().getHeight()) {
            ct.setY(-ct.getHeight() / 2 + nhomanh.getY() + nhomanh.GetmainAnh().getY() + nhomanh.GetmainAnh().getHeight());
        }
        if (touchPoint.y < nhomanh.getY() + nhomanh.GetmainAnh().getY()) {
            ct.setY(-ct.getHeight() / 2 + nhomanh.getY() + nhomanh.GetmainAnh().getY());
        }
        // Recomputed after clamping so that code reading the static vectors sees the final handle
        // centres.
        psR.set(-nhomanh.getX() + detectR.getX() + detectR.getWidth() / 2, -nhomanh.getY() + detectR.getY() + detectR.getHeight() / 2);
        psL.set(-nhomanh.getX() + detectL.getX() + detectL.getWidth() / 2, -nhomanh.getY() + detectL.getY() + detectL.getHeight() / 2);
        psTH.set(-nhomanh.getX() + detectTH.getX() + detectTH.getWidth() / 2, -nhomanh.getY() + detectTH.getY() + detectTH.getHeight() / 2);
    }

    public Nhomanh GetMainanh() {
        return nhomanh;
    }

    public void CatA(ShaderImage m1, Vector2 e31, Vector2 e32, Vector2 e33, Vector2 go1, Vector2 go2, Vector2 t3, ShaderImage m2, Vector2 e1, Vector2 e2, Vector2 go3, Vector2 go4, Vector2 go5, Vector2 go6) {
        nhomanh.setcut(m1, e31, e32, e33, go1, go2, t3, m2, e1, e2, go3, go4, go5, go6);
    }


    /**
     * Builds the magnifier sprite from the current ASManager image texture; batdauchinhbuf later
     * replaces its contents for each new picture.
     */
    private void Createbuf() {
        sprite = new Sprite(ASManager.getInstance().anh.getTexture());
        sprite.setOrigin(75, 75);
        sprite.setSize(ASManager.getInstance().anh.getTexture().getWidth(), ASManager.getInstance().anh.getTexture().getHeight());
    }

    /**
     * Sets Config.zoom_size from the ratio of the picture's longer side to the world width, giving
     * bigger pictures a smaller zoom number. For example, a 1200-pixel side with a 480 world width
     * gives a ratio of 2.5, so zoom_size becomes 2. ve then samples a square of 150 / zoom_size
     * texels into the 150-unit magnifier.
     */
    private void batdauchinhbuf(Sprite spr) {
        sprite.set(spr);
        sprite.setOrigin(75, 75);
        sprite.setSize(spr.getTexture().getWidth(), spr.getTexture().getHeight());
        double i = ((float) Math.max(spr.getTexture().getWidth(), spr.getTexture().getHeight()) / (float) Config.detectngang) * 1f;
        if (i >= 3) Config.zoom_size = 1;
        else if (i >= 2.0) Config.zoom_size = 2;
        else if (i >= 1.0) Config.zoom_size = 3;
        else if (i >= 0.8) Config.zoom_size = 4;
        else if (i >= 0.5) Config.zoom_size = 5;
        else if (i >= 0.2) Config.zoom_size = 6;
        else Config.zoom_size = 7;

    }

    /**
     * Loads a new picture into nhomanh and places the handles: left and right a quarter of the
     * image width either side of centre, the single handle at centre, all at nhomanh's y. The
     * static centres and the zoom level are then refreshed to match.
     */
    public void Begineverything(Sprite sprite) {
        nhomanh.Changeanh(sprite);
        detectL.setPosition(-nhomanh.GetmainAnh().getWidth() / 4 - detectL.getWidth() / 2, nhomanh.getY() - detectL.getHeight() / 2);
        detectR.setPosition(nhomanh.GetmainAnh().getWidth() / 4 - detectR.getWidth() / 2, nhomanh.getY() - detectR.getHeight() / 2);
        detectTH.setPosition(-detectTH.getWidth() / 2, nhomanh.getY() - detectTH.getHeight() / 2);
        psR.set(-nhomanh.getX() + detectR.getX() + detectR.getWidth() / 2, -nhomanh.getY() + detectR.getY() + detectR.getHeight() / 2);
        psL.set(-nhomanh.getX() + detectL.getX() + detectL.getWidth() / 2, -nhomanh.getY() + detectL.getY() + detectL.getHeight() / 2);
        psTH.set(-nhomanh.getX() + detectTH.getX() + detectTH.getWidth() / 2, -nhomanh.getY() + detectTH.getY() + detectTH.getHeight() / 2);
        batdauchinhbuf(sprite);

    }

    private void Addlooop() {
        // With a null shader the batch uses its default shader, so shader effects set by other
        // actors do not tint the zoomed view.
        mane = new Image(sprite) {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                batch.setShader(null);
                super.draw(batch, parentAlpha);
            }
        };
        mane.setSize(150, 150);
        mane.setOrigin(mane.getWidth() / 2, mane.getHeight() / 2);
        detectL = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("detect"));
        detectR = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("detect"));
        detectTH = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("detect"));
        // All three handles use the same three callbacks; only the handle being moved differs.
        detectL.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The local point is converted to stage coordinates before the handle moves,
                // because moving it changes the transform that the conversion relies on.
                ct = detectL;
                touchPoint.set(x, y);
                detectL.localToStageCoordinates(touchPoint);
                translatetouchPoint.set(touchPoint.x, touchPoint.y);
                nhomanh.GetmainAnh().stageToLocalCoordinates(translatetouchPoint);
                isTouch = true;
                // Centres the handle on the finger; controlaround may then pull it back inside the
                // image.
                detectL.setPosition(-detectL.getWidth() / 2 + touchPoint.x, -detectL.getHeight() / 2 + touchPoint.y);
                controlaround();
                // The stage only sends later drag and up events to this listener if touchDown
                // returns true, so the ClickListener result decides whether dragging works.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                ct = detectL;
                touchPoint.set(x, y);
                detectL.localToStageCoordinates(touchPoint);
                translatetouchPoint.set(touchPoint.x, touchPoint.y);
                nhomanh.GetmainAnh().stageToLocalCoordinates(translatetouchPoint);
                isTouch = true;
                detectL.setPosition(-detectL.getWidth() / 2 + touchPoint.x, -detectL.getWidth() / 2 + touchPoint.y);
                controlaround();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Ending the touch lets the next ve call remove the magnifier.
                isTouch = false;
            }
        });
        detectR.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ct = detectR;
                touchPoint.set(x, y);
                detectR.localToStageCoordinates(touchPoint);
                translatetouchPoint.set(touchPoint.x, touchPoint.y);
                nhomanh.GetmainAnh().stageToLocalCoordinates(translatetouchPoint);
                isTouch = true;
                detectR.setPosition(-detectR.getWidth() / 2 + touchPoint.x, -detectR.getWidth() / 2 + touchPoint.y);
                controlaround();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                ct = detectR;
                touchPoint.set(x, y);
                detectR.localToStageCoordinates(touchPoint);
                translatetouchPoint.set(touchPoint.x, touchPoint.y);
                nhomanh.GetmainAnh().stageToLocalCoordinates(translatetouchPoint);
                isTouch = true;
                detectR.setPosition(-detectR.getWidth() / 2 + touchPoint.x, -detectR.getWidth() / 2 + touchPoint.y);
                controlaround();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                isTouch = false;
            }
        });

        detectTH.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ct = detectTH;
                touchPoint.set(x, y);
                detectTH.localToStageCoordinates(touchPoint);
                translatetouchPoint.set(touchPoint.x, touchPoint.y);
                nhomanh.GetmainAnh().stageToLocalCoordinates(translatetouchPoint);
                isTouch = true;
                detectTH.setPosition(-detectTH.getWidth() / 2 + touchPoint.x, -detectTH.getWidth() / 2 + touchPoint.y);
                controlaround();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                ct = detectTH;
                touchPoint.set(x, y);
                detectTH.localToStageCoordinates(touchPoint);
                translatetouchPoint.set(touchPoint.x, touchPoint.y);
                nhomanh.GetmainAnh().stageToLocalCoordinates(translatetouchPoint);
                isTouch = true;
                detectTH.setPosition(-detectTH.getWidth() / 2 + touchPoint.x, -detectTH.getWidth() / 2 + touchPoint.y);
                controlaround();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                isTouch = false;
            }
        });

        // Frame overlay drawn on top of the magnifier at the same position and size.
        maf = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("maf"));
        maf.setSize(150, 150);
    }

    /**
     * Per-frame draw. When no touch is held and a capture is armed, it first renders once into the
     * off-screen buffer; every non-touch frame then draws normally and removes the magnifier.
     * While a touch is held it draws first and then adds the magnifier, so the magnifier appears
     * from the next frame.
     */
    public void ve(float delta) {
        if (!isTouch) {
            if (!idle) {
                idle = true;
                // Handles are removed before rendering so they do not appear in the captured
                // image.
                detectTH.remove();
                detectR.remove();
                detectL.remove();
                if (!savenap) {
                    // Renders the stage, on a black background, into the buffer that chup sized,
                    // with nhomanh switched to its framebuffer shader mode.
                    buffer.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    nhomanh.Setshaderochedodacbietkhidattrongframebuffer(true);
                    act(delta);
                    draw();
                    // Ending the buffer passes the viewport's screen area so drawing returns to
                    // it. The world size is then reset, because chup had set it to the image size.
                    buffer.getbufer().end(vp.getScreenX(), vp.getScreenY(), vp.getScreenWidth(), vp.getScreenHeight());
                    vp.setWorldSize(Config.detectngang, 800);
                    vp.apply();
                    // Old assets are disposed and the buffer's colour texture becomes the new
                    // image, which is then passed to the game screen's getquanlybandau object.
                    ASManager.getInstance().diposet();
                    ASManager.getInstance().Loadt(buffer.getbufer().getColorBufferTexture());
                    setdetect2(false);
                    ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                    // The buffer is only disposed inside this callback, so the texture loaded from
                    // it stays valid until the game screen runs the callback.
                    ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                        @Override
                        public void run() {
                            ASManager.getInstance().msv.Unloadallmat();
                            buffer.dispose();
                            ASManager.getInstance().dautienservise.luuanh(false, false, true, false);
                        }
                    });
                } else {
                    savenap = false;
                    buffer.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    act(delta);
                    draw();
                    // Called while the buffer is still bound, before end. The arguments are the
                    // main image centre and size truncated to integers, plus the stored share and
                    // loaif flags.
                    googleservice.shareScreenshot((int) (nhomanh.GetmainAnh().getX() + nhomanh.GetmainAnh().getWidth() / 2), (int) (nhomanh.GetmainAnh().getY() + nhomanh.GetmainAnh().getHeight() / 2),
                            (int) (nhomanh.GetmainAnh().getWidth()), (int) (nhomanh.GetmainAnh().getHeight()), sharenap, loaif);
                    buffer.getbufer().end(vp.getScreenX(), vp.getScreenY(), vp.getScreenWidth(), vp.getScreenHeight());
                    vp.setWorldSize(Config.detectngang, 800);
                    vp.apply();
                    // Unlike the reload path, the share path disposes the buffer at once and shows
                    // the final image.
                    Xemanhfinal(true);
                    buffer.dispose();
                }
            }
            act(delta);
            draw();
            mane.remove();
            maf.remove();

        } else {
            act(delta);
            draw();

            // Calling addActor on an actor already in the stage moves it to the end of the
            // children, so the magnifier and its frame draw above the photo.
            addActor(mane);
            addActor(maf);

            // magnifier shows the region of the photo around the touched point
            sprite.setRegion((int) (translatetouchPoint.x * Nhomanh.Wim - 150 / Config.zoom_size / 2), (int) (-(translatetouchPoint.y - nhomanh.GetmainAnh().getHeight()) * Nhomanh.Wim - 150 / Config.zoom_size / 2), 150 / Config.zoom_size, 150 / Config.zoom_size);
            // Above y 175, the 150-unit magnifier spans from 225 to 75 below the touch; a touch at
            // 300 gives 75 to 225. Lower touches put it from 75 to 225 above the touch; a touch at
            // 100 gives 175 to 325. Either way it stays clear of the finger.
            if (touchPoint.y > 175) {
                mane.setPosition(touchPoint.x - mane.getWidth() / 2, touchPoint.y - 225);
            } else {
                mane.setPosition(touchPoint.x - mane.getWidth() / 2, touchPoint.y + 75);
            }
            maf.setPosition(mane.getX(), mane.getY());

        }
    }


    /**
     * Showing the left and right pair also hides the single handle, and setdetect3 does the
     * reverse, so at most one set is visible. Each passes false to the other, which does not call
     * back.
     */
    public void setdetect2(boolean show) {
        if (show) {
            addActor(detectL);
            addActor(detectR);
            setdetect3(false);
        } else {
            detectL.remove();
            detectR.remove();
        }
    }

    public void setdetect3(boolean show) {
        if (show) {
            addActor(detectTH);
            setdetect2(false);
        } else {
            detectTH.remove();
        }
    }

    /**
     * Shows one eye layer chosen by Config.CATHAI (sete when true, sete3 when false); hiding
     * clears both.
     */
    public void sethienEye(boolean show) {
        if (show) {
            if (Config.CATHAI) {
                nhomanh.sete(true);
                nhomanh.sete3(false);
            } else {
                nhomanh.sete(false);
                nhomanh.sete3(true);
            }
        } else {
            nhomanh.sete(false);
            nhomanh.sete3(false);
        }
    }

    /**
     * Arms a capture for the next ve frame. With savenap, the ASManager image is reloaded with
     * eyes shown and shaders set before finalising; otherwise the current state is finalised as it
     * is. Removing and re-adding nhomanh keeps it last among the stage's children. The buffer and
     * world size both match the image so the image fills the capture exactly.
     */
    public void chup(boolean savenap, boolean sharenap, boolean loaif, boolean phailoaifinalkhong) {
        this.loaif = loaif;
        if (savenap) {
            nhomanh.remove();
            nhomanh.Changeanh(ASManager.getInstance().anh);
            sethienEye(true);
            Vohieushader(true);
            nhomanh.HoanchinhimGGGGGGGG(false, true);
            addActor(nhomanh);
        } else {
            nhomanh.remove();
            nhomanh.HoanchinhimGGGGGGGG(false, true);
            addActor(nhomanh);
        }

        buffer = new Mybuffer((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight(), true);
        vp.setWorldSize((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight());
        vp.apply();
        this.phailoaifinalkhong = phailoaifinalkhong;
        this.sharenap = sharenap;
        this.savenap = savenap;
        // Set last, after the buffer exists, because ve uses the buffer as soon as idle is false.
        idle = false;

    }

    /**
     * Sends the same shader index and value to both the main image and the inner layer.
     */
    public void chonshader(int so, float timemay) {
        nhomanh.GetmainAnh().Setsoshader(so);
        nhomanh.GetmainAnh().Sethuei(timemay);
        nhomanh.Gettrongmat().Setsoshai(so);
        nhomanh.Gettrongmat().Sethuei(timemay);
    }

    public void chonshaderfore(int so, float timemay, boolean lohien, boolean fore) {
        nhomanh.Setesh(so, timemay, lohien, fore);
    }

    /**
     * The two flags are independent: one applies the values to the main image and inner layer, the
     * other to the eyes through Setevaluesh. Both, one or neither may apply.
     */
    public void adjshadere(float co, float bright, float color, boolean lodangchinhnho, boolean chinheye) {
        if (lodangchinhnho) {
            nhomanh.GetmainAnh().Setcontri(co);
            nhomanh.GetmainAnh().Setbrighi(bright);
            nhomanh.GetmainAnh().Setcolori(color);

            nhomanh.Gettrongmat().Setcontri(co);
            nhomanh.Gettrongmat().Setbrighi(bright);
            nhomanh.Gettrongmat().Setcolori(color);

        }
        if (chinheye) nhomanh.Setevaluesh(co, bright, color);

    }

    /**
     * Passes the flag to four layers: the main image, the inner layer and both eyes.
     */
    public void Vohieushader(boolean on) {
        nhomanh.GetmainAnh().Setshahaykoi(on);
        nhomanh.Gettrongmat().Setshahaykoi(on);
        nhomanh.GetEYE1().Setshahaykoe(on);
        nhomanh.GetEYE2().Setshahaykoe(on);
    }


    /**
     * Re-adds nhomanh last with eyes shown, calling its finalising method with the flag pair
     * opposite to the one chup uses.
     */
    public void Xemanhfinal(boolean sucai2) {
        nhomanh.remove();
        sethienEye(true);
        nhomanh.HoanchinhimGGGGGGGG(true, false);
        addActor(nhomanh);
    }


    /**
     * Forwards a screen resize to the viewport without centring its camera.
     */
    public void updatevp(int width, int height) {
        vp.update(width, height);
    }

    /**
     * Disposes the stage first, then nhomanh.
     */
    @Override
    public void dispose() {
        super.dispose();
        nhomanh.dispose();
    }

}
