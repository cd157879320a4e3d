/*
 * Stage that draws the image group into an offscreen buffer sized to the main image. Each capture
 * either becomes the new working image or is passed to the service for saving or sharing. chup
 * arms a capture: it sizes the buffer and the viewport's world to the image and clears pending.
 * The next ve call takes exactly one capture and restores the 800-high world. ve draws the stage
 * normally on every call, so chup must come before ve for anything to be captured.
 */
package photo.smile.comic.dragonz.lopoverlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Mybuffer;

public class MainAnhoverlay extends Stage {
    public static Vector2 psTH = new Vector2();
    private Mybuffer mybuf;
    private boolean isTouch = false;
    private Vector2 touchPoint = new Vector2();
    /**
     * pending stays true while idle, and chup sets it false to request one capture.
     */
    private boolean pending = true, savenap = false, sharenap = false,loaif=true;
    private int captureWidth = 0, captureHeight = 0;

    private IGoogleservice googleservice;
    private FillViewport viewport;
    private Nhomanhoverlay nhomanh;




    public MainAnhoverlay(IGoogleservice googleservice, Gamescreen gamescreen) {
        this.googleservice = googleservice;
        viewport = new FillViewport(Config.detectngang, 800);
        this.setViewport(viewport);
        viewport.apply();
        nhomanh = new Nhomanhoverlay(MainAnhoverlay.this);
    }

    public Nhomanhoverlay GetMainanh() {
        return nhomanh;
    }



    /**
     * When savenap is true, the group is reloaded with ASManager's current image before capture.
     * Otherwise the existing image is reused with its debug outlines turned off.
     */
    public void chup(boolean savenap, boolean sharenap,boolean loaif) {
        this.loaif=loaif;
        if (savenap) {
            nhomanh.remove();
            nhomanh.Changeanh(ASManager.getInstance().anh);
            nhomanh.HoanchinhimGGGGGGGG(false,true);
            this.addActor(nhomanh);
        } else {
            nhomanh.remove();
            nhomanh.HoanchinhimGGGGGGGG(false,true);
            this.addActor(nhomanh);
            nhomanh.GetmainAnh().setDebug(false);
        }
        // Buffer size and world size both use the image width and height cut to int. For example,
        // an image 600.7 wide gives a 600-wide buffer and a world 600 units wide.
        mybuf = new Mybuffer((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight(), true);
        captureWidth = (int) nhomanh.GetmainAnh().getWidth();
        captureHeight = (int) nhomanh.GetmainAnh().getHeight();
        viewport.setWorldSize((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight());
        viewport.apply();
        this.sharenap = sharenap;
        this.savenap = savenap;
        pending = false;
    }

    public void ve(float delta) {

        if (!pending) {
            // pending is reset first, so only this frame is captured and later calls just draw.
            pending = true;
            if (!savenap) {
                mybuf.getbufer().begin();
                Gdx.gl.glClearColor(0, 0, 0, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                // This branch bakes the frame into the working image instead of sharing it.
                nhomanh.Setshaderochedodacbietkhidattrongframebuffer(true);
                act(delta);
                draw();
                // Passing the viewport's screen bounds to end puts the on-screen viewport back
                // after rendering offscreen.
                mybuf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                //resetlai mac dinh
                viewport.setWorldSize(Config.detectngang, 800);
                viewport.apply();
                // Old assets are released first, then the buffer's colour texture is loaded as the
                // new image and set as the start screen's texture.
                ASManager.getInstance().diposet();
                ASManager.getInstance().Loadt(mybuf.getbufer().getColorBufferTexture());
                ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(),false);
                // The buffer is disposed only inside this callback, when the start mode is
                // entered, so its texture stays alive until then.
                ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                    @Override
                    public void run() {
                        ASManager.getInstance().osv.unloadAlloverlay();
                        mybuf.dispose();
                        ASManager.getInstance().dautienservise.luuanh(false,false,true,false);
                    }
                });//tra ve
            } else {
                savenap = false;

                mybuf.getbufer().begin();
                Gdx.gl.glClearColor(1, 0, 0, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                act(delta);
                draw();
                // The share call happens between begin and end, while the buffer is still bound
                // and holds the freshly drawn frame.
                googleservice.shareScreenshot(0, 0, captureWidth, captureHeight, sharenap,loaif);
                mybuf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                //resetlai mac dinh
                viewport.setWorldSize(Config.detectngang, 800);
                viewport.apply();
                // Unlike the other branch, this buffer is disposed at once after sharing.
                mybuf.dispose();
            }
        }
        // Normal on-screen draw, run on every call, including right after a capture.
        act(delta);
        draw();

    }


    public void Begineverything(Sprite fram) {
        // Puts the given sprite into the group and takes the overlay actor off it.
        nhomanh.Changeanh(fram);
        nhomanh.GetOverlay().remove();

    }

    public void updatevp(int w, int h) {
        viewport.update(w, h);
    }


    public void thaydoioverlay(String phuutrong, int y) {
        nhomanh.thayoverlay(phuutrong, y);

    }


    public void setblurchoframe(float a) {
        nhomanh.setblurchoframe(a);


    }

}
