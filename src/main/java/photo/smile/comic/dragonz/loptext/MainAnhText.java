/*
 * Runs a stage that renders the edited picture with its caption and, on request, captures one
 * frame of it into an offscreen buffer. chup rebuilds the picture group, creates a buffer, sets
 * the viewport world to the picture's size and flags a capture. The next ve call renders once into
 * the buffer, restores the 800-high viewport world, handles the result by branch, and then draws
 * normally to the screen. The captured frame is either dropped along with the buffer or becomes
 * the new base image in the shared asset manager. In the second case a callback is registered for
 * the return to the start mode.
 */
package photo.smile.comic.dragonz.loptext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Mybuffer;

public class MainAnhText extends Stage {
    private Mybuffer mybuf;
    private NhomanhText nhomanh;
    private boolean isTouch = false;
    private Vector2 touchPoint = new Vector2();
    public static Vector2 psR = new Vector2();
    public static Vector2 psL = new Vector2();
    public static Vector2 psTH = new Vector2();
    /**
     * False while a capture requested by chup is waiting for the next ve call.
     */
    private boolean idle = true;
    private boolean savenap = false;
    private boolean sharenap = false;
    private boolean loaif = true;
    private boolean phailoaifinalkhong = false;
    private boolean taoanhchinhmoi = false;
    private int ew = 0;
    private int eh = 0;

    private IGoogleservice googleservice;

    public NhomanhText GetMainanh() {
        return nhomanh;
    }

    private FillViewport vp;


    public MainAnhText(IGoogleservice sv, Gamescreen gamsc) {
        googleservice = sv;

        vp = new FillViewport(Config.detectngang, 800);
        setViewport(vp);
        vp.apply();
        nhomanh = new NhomanhText(this);
    }

    public void ve(float delta) {
        // idle is set back first, so each chup request produces exactly one offscreen render.
        if (idle == false) {
            idle = true;
            if (savenap) {
                savenap = false;
                mybuf.getbufer().begin();
                Gdx.gl.glClearColor(1, 0, 0, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                act(delta);
                draw();
                // The buffer is closed with the viewport's screen rectangle, and the world is then
                // returned to the normal Config.detectngang by 800 size that chup replaced.
                mybuf.getbufer().end(vp.getScreenX(), vp.getScreenY(), vp.getScreenWidth(), vp.getScreenHeight());
                vp.setWorldSize(Config.detectngang, 800);
                vp.apply();
                // In the save case the rendered frame is not read here; the buffer is simply
                // released.
                mybuf.dispose();
            } else {
                // chup clears this flag before every capture, so a non-save capture started there
                // takes the final branch.
                if (taoanhchinhmoi) {
                    mybuf.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 1, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    act(delta);
                    draw();
                    mybuf.getbufer().end(vp.getScreenX(), vp.getScreenY(), vp.getScreenWidth(), vp.getScreenHeight());
                    vp.setWorldSize(Config.detectngang, 800);
                    vp.apply();

                    mybuf.getbufer().dispose();

                } else {
                    mybuf.getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    // Switches the picture group into its framebuffer shader mode before rendering
                    // the frame that becomes the new image.
                    nhomanh.Setshaderochedodacbietkhidattrongframebuffer(true);
                    act(delta);
                    draw();
                    mybuf.getbufer().end(vp.getScreenX(), vp.getScreenY(), vp.getScreenWidth(), vp.getScreenHeight());
                    vp.setWorldSize(Config.detectngang, 800);
                    vp.apply();
                    nhomanh.setdebugtext(true);
                    // The manager's current image is replaced by the buffer's colour texture,
                    // which is then set on the start screen's manager.
                    ASManager.getInstance().diposet();
                    ASManager.getInstance().Loadt(mybuf.getbufer().getColorBufferTexture());
                    ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                    // A libGDX framebuffer owns its colour texture, so the buffer is disposed only
                    // inside this callback. The callback also unloads text assets, resets the
                    // caption to the placeholder and saves through the service.
                    ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                        @Override
                        public void run() {
                            ASManager.getInstance().aset.unloadAlltext();
                            GetMainanh().changetextgiandonkoloadngay(Configedittext.TEXT_HERE);
                            mybuf.dispose();
                            ASManager.getInstance().dautienservise.luuanh(false, false, true, false);
                        }
                    });

                }
            }
        }
        // draw the stage.
        act(delta);
        // After any capture the stage is drawn again to the screen with the restored viewport.
        draw();
    }

    /**
     * Only sets up the capture; nothing is rendered until ve runs. When saving, the group first
     * takes the manager's current image; otherwise its debug text is turned off. For example, a
     * 1080 by 1350 picture gives a 1080 by 1350 buffer and viewport world.
     */
    public void chup(boolean savenap, boolean sharenap, boolean loaif) {
        this.loaif = loaif;
        if (savenap) {
            nhomanh.remove();
            nhomanh.Changeanh(ASManager.getInstance().anh);
            nhomanh.HoanchinhimGGGGGGGG(false, true);
            addActor(nhomanh);

        } else {
            nhomanh.setdebugtext(false);
            nhomanh.remove();
            nhomanh.HoanchinhimGGGGGGGG(false, true);
            addActor(nhomanh);

        }
        // Width and height are truncated to int, so a picture 1080.6 wide gives a buffer 1080
        // pixels wide.
        mybuf = new Mybuffer((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight(), true);
        vp.setWorldSize((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight());
        vp.apply();
        taoanhchinhmoi = false;
        this.sharenap = sharenap;
        this.savenap = savenap;
        idle = false;
    }

    public void updatevp(int w, int h) {
        vp.update(w, h);
    }

    public void resetall(boolean isreco) {
        // If a caption group exists, only its fonts and layout are reset. Otherwise the fonts are
        // reset and loaded synchronously with finishLoading before the group contents are
        // recreated.
        if (nhomanh.Gettext() != null) {
            nhomanh.Gettext().resetall(isreco);
            nhomanh.Kiemsoatanh();
        } else {
            ASManager.getInstance().aset.resetfont(true);
            ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
            nhomanh.Taomoimoithu();
            nhomanh.Kiemsoatanh();


        }
    }
    /**
     * Same two paths as resetall, but the caption group gets the lighter reset that keeps its size
     * and position.
     */
    public void resetkhicoloi(boolean isreco) {
        if (nhomanh.Gettext() != null) {
            nhomanh.Gettext().resetkhicoloi( isreco);
            nhomanh.Kiemsoatanh();
        } else {
            ASManager.getInstance().aset.resetfont(true);
            ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
            nhomanh.Taomoimoithu();
            nhomanh.Kiemsoatanh();


        }
    }
}
