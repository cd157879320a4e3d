/*
 * A scene2d Stage holds an image group (Nhomanhcatanh) plus a translucent crop rectangle and a
 * corner handle, both shown or hidden through nhacdao. Dragging the rectangle moves it, and
 * dragging the handle resizes it, with size limits and an optional fixed aspect ratio.
 * chuplamanhchinh picks a capture: the chosen method sizes a new off-screen Mybuffer, flips and
 * shifts the group, shrinks the viewport world to the buffer's pixel size and clears drawPending.
 * The next ve call then renders one frame into that buffer, restores the viewport and passes the
 * result on before drawing the stage to screen as usual.
 */
package photo.smile.comic.dragonz.lopcat;

import static photo.smile.comic.dragonz.toolsall.toolnho.Config.Adshigh;
import static photo.smile.comic.dragonz.toolsall.toolnho.Config.Subhigh;
import static photo.smile.comic.dragonz.toolsall.toolnho.Config.TOADOTAMYMOI;
import static photo.smile.comic.dragonz.toolsall.toolnho.Config.detectngang;
import static photo.smile.comic.dragonz.toolsall.toolnho.Config.tyledaocat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Mybuffer;

public class MainAnhCat extends Stage  {
    public static Vector2 psR = new Vector2();
    public static Vector2 psL = new Vector2();
    public static Vector2 psTH = new Vector2();

    private Mybuffer mybuf;

    /**
     * Handle whose center is kept on the rectangle's top-right corner; dragging it moves that
     * corner while the bottom-left corner stays fixed.
     */
    private Image cropHandle;

    /**
     * Its position and size, in stage units, define the area that the crop capture turns into
     * pixels.
     */
    private Image detectTH;      // ✅ rectangle

    private boolean isTouch = false;

    private  Vector2 touchPoint = new Vector2();

    private Nhomanhcatanh nhomanh;
    private FillViewport viewport;
    /**
     * True means no off-screen pass is queued; each capture method sets it false, and ve sets it
     * back to true as soon as it starts that single pass.
     */
    private boolean drawPending = true;
    /**
     * When true during a queued pass, ve clears to red and calls HoanchinhimGGGGGGGG(true) instead
     * of the capture branches, then resets the flag so it acts only once.
     */
    private boolean savenap = false;
    private boolean sharenap = false;

    private boolean loaif = true;
    private boolean phailoaifinalkhong = false;

    /**
     * Chooses, when savenap is false, between a plain off-screen pass and one that also hands the
     * buffer texture on through taopixmip; each capture method sets it true.
     */
    private boolean makingMainImage = false;
    /**
     * Pixel size of the buffer built by the last capture, kept for the taopixmip call in ve.
     */
    private int cropWidthPx = 0;
    private int cropHeightPx = 0;
    private IGoogleservice googleservice;

   public MainAnhCat(IGoogleservice googleservice, Gamescreen gamescreen) {
        this.googleservice = googleservice;
        // World of detectngang by 800 units; ve restores this size after every off-screen pass,
        // because the capture methods shrink it to the buffer size.
        viewport = new FillViewport(detectngang, 800);
        setViewport(viewport);
        viewport.apply();

        nhomanh = new Nhomanhcatanh(this);

      // Builds and places the rectangle and handle; they join the stage only when nhacdao(true) is
      // called.
      Taodaocat();
    }

    private void Taodaocat() {
        detectTH = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));
        // ✅ debug viền hộp
        detectTH.setDebug(true);

        cropHandle = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("detect"));
        cropHandle.setDebug(true);
        // Tints the white drawable to 30% black, so the image under the rectangle stays visible.
        detectTH.setColor(0,0,0,0.3f);
        // Alpha 0 hides the handle's texture so only its debug outline shows; it still receives
        // touches, because scene2d hit tests use bounds, not color.
        cropHandle.setColor(0,0,0,0);

        detectTH.addListener(new ActorGestureListener() {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {

                // Moves the rectangle by the drag delta times its scaleX; at scale 1 a pan of (5,
                // -3) moves it by exactly (5, -3).
                detectTH.setPosition(detectTH.getX() + detectTH.getScaleX() * deltaX,
                        detectTH.getY() + detectTH.getScaleX() * deltaY);
                Kiemsoatanh();
                cropHandle.setPosition(-cropHandle.getWidth() / 2 + detectTH.getX() + detectTH.getWidth(), -cropHandle.getHeight() / 2 + detectTH.getY() + detectTH.getHeight());
                super.pan(event, x, y, deltaX, deltaY);

            }
        });

        cropHandle.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The touch point is converted from handle-local to stage coordinates, and the
                // handle is centered on it, so the handle follows the finger before Kiemsoatnut
                // resizes the rectangle to match.
                touchPoint.set(x, y);
                cropHandle.localToStageCoordinates(touchPoint);
                isTouch = true;
                cropHandle.setPosition(-cropHandle.getWidth() / 2 + touchPoint.x, -cropHandle.getWidth() / 2 + touchPoint.y);
                Kiemsoatnut();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Calling super first keeps ClickListener's pressed and over state current during
                // the drag.
                super.touchDragged(event, x, y, pointer);
                touchPoint.set(x, y);
                cropHandle.localToStageCoordinates(touchPoint);
                isTouch = true;
                cropHandle.setPosition(-cropHandle.getWidth() / 2 + touchPoint.x, -cropHandle.getWidth() / 2 + touchPoint.y);
                Kiemsoatnut();

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

            }

        });
        resethopvuongcatanh();

    }

    public void resethopvuongcatanh() {

        // Resets to 200 by 200 centered on (0, TOADOTAMYMOI), then snaps the handle onto the new
        // top-right corner.
        detectTH.setSize(200, 200);
        detectTH.setPosition(-detectTH.getWidth() / 2, -detectTH.getHeight() / 2 + TOADOTAMYMOI);
        cropHandle.setPosition(-cropHandle.getWidth() / 2 + detectTH.getX() + detectTH.getWidth(), -cropHandle.getHeight() / 2 + detectTH.getY() + detectTH.getHeight());
    }

    /**
     * Sets the rectangle's size from the handle center. With the rectangle at x = -100 and the
     * handle center at x = 60, the width becomes 160. On the MENUCAT screen with a nonzero
     * tyledaocat, the height follows the width: a ratio of 1.5 gives a height of 240. Each side is
     * then held within 100 and the longer side of the main image times the group scaleX minus 50
     * (an 800 by 600 image at scale 0.5 gives 350), and the handle is re-snapped whenever a side
     * was clamped.
     */
    private void Kiemsoatnut() {

        controlaround();

        if(tyledaocat==0){
            detectTH.setSize(cropHandle.getX() + cropHandle.getWidth() / 2 - detectTH.getX(),
                    cropHandle.getY() + cropHandle.getHeight() / 2 - detectTH.getY());
        }else{
            if(ASManager.getInstance().g.getCurrent()== Anime.Ty.MENUCAT){
                detectTH.setWidth(cropHandle.getX() + cropHandle.getWidth() / 2 - detectTH.getX());
                detectTH.setHeight(detectTH.getWidth()*tyledaocat);
            }else{
                detectTH.setSize(cropHandle.getX() + cropHandle.getWidth() / 2 - detectTH.getX(),
                        cropHandle.getY() + cropHandle.getHeight() / 2 - detectTH.getY());
            }
        }

        // ✅ width min / max
        if (detectTH.getWidth() < 100) {
            detectTH.setWidth(100);
            cropHandle.setPosition(-cropHandle.getWidth() / 2 + detectTH.getX() + detectTH.getWidth(),
                    -cropHandle.getHeight() / 2 + detectTH.getY() + detectTH.getHeight());
        }
        else if (detectTH.getWidth() > Math.max(nhomanh.GetmainAnh().getHeight(),
                nhomanh.GetmainAnh().getWidth())*nhomanh.getScaleX() - 50) {
            detectTH.setWidth(Math.max(nhomanh.GetmainAnh().getHeight(),
                    nhomanh.GetmainAnh().getWidth())*nhomanh.getScaleX() - 50);
            cropHandle.setPosition(-cropHandle.getWidth() / 2 + detectTH.getX() + detectTH.getWidth(),
                    -cropHandle.getHeight() / 2 + detectTH.getY() + detectTH.getHeight());
        }

        // ✅ height min / max
        if (detectTH.getHeight() < 100) {
            detectTH.setHeight(100);
            cropHandle.setPosition(-cropHandle.getWidth() / 2 + detectTH.getX() + detectTH.getWidth(),
                    -cropHandle.getHeight() / 2 + detectTH.getY() + detectTH.getHeight());
        }
        else if (detectTH.getHeight() > Math.max(nhomanh.GetmainAnh().getHeight(),
                nhomanh.GetmainAnh().getWidth())*nhomanh.getScaleX() -50) {
            detectTH.setHeight(Math.max(nhomanh.GetmainAnh().getHeight(),
                    nhomanh.GetmainAnh().getWidth())*nhomanh.getScaleX() - 50);
            cropHandle.setPosition(-cropHandle.getWidth() / 2 + detectTH.getX() + detectTH.getWidth(),
                    -cropHandle.getHeight() / 2 + detectTH.getY() + detectTH.getHeight());
        }

        // A clamp to 100 can break the fixed ratio, so the other side is recomputed from it: ratio
        // 0.5 with height 100 gives width 200, and ratio 2 with width 100 gives height 200.
        if (ASManager.getInstance().g.getCurrent()== Anime.Ty.MENUCAT) {
            if (tyledaocat < 1 && detectTH.getHeight()==100 && tyledaocat!=0) {
                detectTH.setWidth(detectTH.getHeight() / tyledaocat);
            }
            if (tyledaocat > 1 && detectTH.getWidth()==100 && tyledaocat!=0) {
                detectTH.setHeight(detectTH.getWidth() * tyledaocat);
            }
        }
        // ✅ update handle

        cropHandle.setPosition(-cropHandle.getWidth() / 2 + detectTH.getX() + detectTH.getWidth(),
                -cropHandle.getHeight() / 2 + detectTH.getY() + detectTH.getHeight());

    }

    private void controlaround() {

    }

    private void Kiemsoatanh() {
        cropHandle.setPosition(-cropHandle.getWidth() / 2 + detectTH.getX() + detectTH.getWidth(),
                -cropHandle.getHeight() / 2 + detectTH.getY() + detectTH.getHeight());
    }

    public Nhomanhcatanh GetMainanh() {
        return nhomanh;
    }

    /**
     * Per-frame render. A queued pass first draws the stage into mybuf with a branch-specific
     * clear color, then resets the viewport, and then either disposes the buffer, captures through
     * taopixmip and disposes it, or calls HoanchinhimGGGGGGGG(true). The stage is then always
     * drawn to screen with the restored viewport.
     */
    public void ve(float delta) {

        if(!drawPending) {
            // Reset first, so the off-screen pass runs once per request.
            drawPending=true;
            if(!savenap) {
                if (!makingMainImage) {
                    mybuf.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 1, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    act(delta);
                    draw();
                    // Ending with the viewport's screen bounds returns the GL viewport to the
                    // on-screen area.
                    mybuf.getbufer().end(
                            viewport.getScreenX(),
                            viewport.getScreenY(),
                            viewport.getScreenWidth(),
                            viewport.getScreenHeight()
                    );
                    viewport.setWorldSize(detectngang, 800);
                    viewport.apply();
                    mybuf.getbufer().dispose();
                } else {

                    // MAKING MAIN IMAGE FRAME
                    mybuf.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    act(delta);
                    draw();
                    mybuf.getbufer().end(
                            viewport.getScreenX(),
                            viewport.getScreenY(),
                            viewport.getScreenWidth(),
                            viewport.getScreenHeight()
                    );
                    viewport.setWorldSize(detectngang, 800);
                    viewport.apply();

                    // The buffer's texture is passed on here, while the buffer still exists; it is
                    // disposed right after.
                    taopixmip(0, 0, cropWidthPx, cropHeightPx);
                    mybuf.getbufer().dispose();

                }
            }else{
                savenap = false;
                mybuf.getbufer().begin();
                Gdx.gl.glClearColor(1, 0, 0, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                act(delta);
                draw();
                mybuf.getbufer().end(
                        viewport.getScreenX(),
                        viewport.getScreenY(),
                        viewport.getScreenWidth(),
                        viewport.getScreenHeight()
                );
                viewport.setWorldSize(detectngang, 800);
                viewport.apply();
                nhomanh.HoanchinhimGGGGGGGG(true);
            }
        }
        act(delta);
        draw();
    }

    /**
     * Frees the previous image held by ASManager, loads the buffer texture in its place, asks the
     * group to redraw, hides the crop box and sets the main image's rotation back to 0, since the
     * captured frame was drawn with that rotation applied.
     */
    private void taopixmip(int x, int y, int width, int height) {
       ASManager.getInstance().diposetdubi();
       ASManager.getInstance().Loadttoanhdubi(mybuf.getRegion().getTexture());
       nhomanh.lucnaybatdauvelai();
        nhacdao(false);
        nhomanh.GetmainAnh().setRotation(0);
    }

    /**
     * Kind 1, 2 or 3 selects one of the three capture methods below; any other value calls
     * Chinhbandau and returns true. False comes back only when a computed crop size is zero or
     * negative.
     */
    public boolean chuplamanhchinh(int kind){
        boolean risk = true;
        if(kind==1) {
            risk =  chuplamanhchinhsaukhicat();
        }else if(kind==2){
            risk =  chuplamanhchinhsaukhiflip();
        }else if(kind==3){
            risk =   chuplamanhchinhsaukhixuay();
        }else{
            nhomanh.Chinhbandau();
        }
        return risk;
    }

    private boolean chuplamanhchinhsaukhicat() {
        // Crop pixels equal the rectangle size times Wim divided by the group scaleX: a width of
        // 200 with Wim 2 at scale 0.5 gives 800 px. The int cast truncates toward zero.
        cropWidthPx = (int)(detectTH.getWidth()*Nhomanhcatanh.Wim/nhomanh.getScaleX());//width.detectTH
        cropHeightPx = (int)(detectTH.getHeight()*Nhomanhcatanh.Wim/nhomanh.getScaleX());//height.detectTH

        if (cropWidthPx <= 0 || cropHeightPx <= 0) {
            return false;
        }

        // A new buffer sized to the crop is made on each capture.
        mybuf = new Mybuffer(cropWidthPx,cropHeightPx,true);
        ASManager.getInstance().preparemonofame(mybuf);
        makingMainImage = true;

        nhacdao(false);
        nhomanh.HoanchinhimGGGGGGGG(false);
        // The Y mirror offsets the bottom-up row order of frame buffer textures, so the captured
        // image comes out upright.
        nhomanh.setScale(1, -1);
        // Shifts the group in pixel units so the rectangle's center lands at the capture origin;
        // the Y term also subtracts half of Adshigh + 70 - Subhigh. A 200-wide rectangle at x =
        // -100 has its center at 0, which gives an X position of 0.
        nhomanh.setPosition(-(detectTH.getWidth()/2+detectTH.getX())*Nhomanhcatanh.Wim/nhomanh.getScaleX(),
                (detectTH.getHeight()/2+detectTH.getY()-(Adshigh+70-Subhigh)/2)*Nhomanhcatanh.Wim/nhomanh.getScaleX());
        // With the world size equal to the buffer size, one world unit maps to one pixel in the
        // capture.
        viewport.setWorldSize(cropWidthPx, cropHeightPx);
        viewport.apply();

        sharenap =false;
        savenap =false;
        phailoaifinalkhong=phailoaifinalkhong;
        // Queues the off-screen pass for the next ve call; it comes last, after all setup is done.
        drawPending =false;
        return true;
    }

    public boolean chuplamanhchinhsaukhiflip() {

        // An odd multiple of 90 degrees swaps width and height. Rotation 90 or -90 gives 1, so a
        // 400 by 300 image with Wim 2 gets a 600 by 800 buffer. Rotation 45 gives 0.5, which
        // counts as unrotated.
        if (Math.abs(nhomanh.GetmainAnh().getRotation()/90) % 2 == 1)   {
            cropWidthPx = (int) (nhomanh.GetmainAnh().getHeight() * Nhomanhcatanh.Wim);//width
            cropHeightPx = (int) (nhomanh.GetmainAnh().getWidth() * Nhomanhcatanh.Wim);//height
            mybuf = new Mybuffer(cropWidthPx,cropHeightPx,true);
        }  else {
            cropWidthPx = (int) (nhomanh.GetmainAnh().getWidth() * Nhomanhcatanh.Wim);//width
            cropHeightPx = (int) (nhomanh.GetmainAnh().getHeight() * Nhomanhcatanh.Wim);//height
            mybuf = new Mybuffer(cropWidthPx,cropHeightPx,true);
        }

        ASManager.getInstance().preparemonofame(mybuf);
        makingMainImage = true;

        nhacdao(false);
        nhomanh.HoanchinhimGGGGGGGG(false);
        // The group keeps its position, so the buffer covers the whole image rather than the
        // rectangle.
        nhomanh.setScale(1, -1);
        viewport.setWorldSize(cropWidthPx, cropHeightPx);
        viewport.apply();

        sharenap =false;
        savenap =false;
        phailoaifinalkhong=phailoaifinalkhong;
        drawPending =false;
        return true;
    }

    private boolean chuplamanhchinhsaukhixuay() {

        float x;
        float y;

        // The group's current position is saved, so the rectangle's center is measured relative to
        // the group when the group is shifted below.
        x = nhomanh.getX();
        y = nhomanh.getY();

        cropWidthPx = (int)(detectTH.getWidth()*Nhomanhcatanh.Wim/nhomanh.getScaleX());//width.detectTH

        cropHeightPx = (int)(detectTH.getHeight()*Nhomanhcatanh.Wim/nhomanh.getScaleX());//height.detectTH

        if (cropWidthPx <= 0 || cropHeightPx <= 0) {
            return false;
        }

        mybuf = new Mybuffer(cropWidthPx,cropHeightPx,true);
        ASManager.getInstance().preparemonofame(mybuf);
        makingMainImage = true;

        nhacdao(false);
        nhomanh.HoanchinhimGGGGGGGG(false);
        nhomanh.setScale(1, -1);
        nhomanh.setPosition(-(detectTH.getWidth()/2+detectTH.getX()-x)*Nhomanhcatanh.Wim/nhomanh.getScaleX(),
                (detectTH.getHeight()/2+detectTH.getY()-y)*Nhomanhcatanh.Wim/nhomanh.getScaleX());
        viewport.setWorldSize(cropWidthPx, cropHeightPx);
        viewport.apply();

        sharenap =false;
        savenap =false;
        phailoaifinalkhong=phailoaifinalkhong;
        drawPending =false;
        return true;
    }

    /**
     * True adds both actors last, so they draw above the image, and resets the box; false takes
     * them off the stage, which keeps them out of any captured frame.
     */
    public void nhacdao(boolean b) {
       if(b){
           addActor(detectTH);
           addActor(cropHandle);
           resethopvuongcatanh();
       }else{
           detectTH.remove();
           cropHandle.remove();
       }

    }

    /**
     * Forwards the window size; the camera position is left as it is.
     */
    public void updatevp(int width, int height) {
        viewport.update(width,height);
    }
}
