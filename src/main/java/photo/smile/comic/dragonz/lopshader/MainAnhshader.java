/*
 * A stage that draws the edited photo and, on request, renders it once at full size into an
 * offscreen buffer. chup lays the image group out flipped at its texture size, creates a Mybuffer
 * of that size and clears needRender. The next ve call then does the one-off render, restores the
 * 800-high world and hands the result on. After that, ve acts and draws as it does every frame.
 * The viewport is a FillViewport whose world size is switched to the image size only for the
 * capture.
 */
package photo.smile.comic.dragonz.lopshader;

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

public class MainAnhshader extends Stage {

    private Mybuffer mybuf;
    public static Vector2 psTH = new Vector2();
    private boolean isTouch = false;
    private Vector2 touchPoint = new Vector2();

    /**
     * Stays true between captures; chup sets it to false to ask the next ve call to render into
     * the buffer.
     */
    private boolean needRender = true;

    private Nhomanhshader nhomanh;

    private boolean savenap = false;
    private boolean sharenap = false;
    private boolean loaif = true;

    private int exportWidth = 0;
    private int exportHeight = 0;

    private IGoogleservice googleservice;

    private FillViewport viewport;

    public MainAnhshader(IGoogleservice googleService, Gamescreen gamescreen) {

        this.googleservice = googleService;

        {
            viewport = new FillViewport(Config.detectngang, 800f);
            setViewport(viewport);
            viewport.apply();
        }
        nhomanh = new Nhomanhshader(this);
        nhomanh.setColor(1f, 1f, 1f, 0f);

    }

    public Nhomanhshader GetMainanh() {
        return nhomanh;
    }

    public void ve(float delta) {
        if (needRender == false) {
            needRender = true;
            if(!savenap) {
                // render the image into the framebuffer, then reload it as the current photo
                mybuf.getbufer().begin();
                Gdx.gl.glClearColor(0f, 0f, 0f, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                nhomanh.Setshaderochedodacbietkhidattrongframebuffer(true);
                act(delta);
                draw();
                // Ending with the viewport's screen rectangle restores the GL viewport for the
                // normal draw that follows.
                mybuf.getbufer().end(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
                viewport.setWorldSize(Config.detectngang,800f);viewport.apply();

                // Current assets are released, then the buffer's colour texture becomes the new
                // photo and is passed to the first screen. The buffer itself is disposed only
                // later, in the runnable, because its texture is still in use until then.
                ASManager.getInstance().diposet();
                ASManager.getInstance().Loadt(mybuf.getbufer().getColorBufferTexture());
                ASManager.getInstance().gamescreen.getquanlybandau().SET( ASManager.getInstance().anh.getTexture(), false);
                ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                    @Override
                    public void run() {
                        mybuf.dispose();
                        ASManager.getInstance().dautienservise.luuanh( false,false,true,false);
                    }
                });
            }
            else {
                // The buffer is not read when saving, so it is released here.
                mybuf.dispose();
                viewport.setWorldSize(Config.detectngang,800f);viewport.apply();
            }

        }
        // The ordinary per-frame act and draw run after any capture, with the world already back
        // at 800 high.
        act(delta);


        draw();
    }

    public void chup(boolean savenap, boolean sharenap, boolean loaif) {
        this.loaif = loaif;
        if(savenap) {
            nhomanh.remove();

            nhomanh.Changeanh(ASManager.getInstance().anh);
            nhomanh.HoanchinhimGGGGGGGG(false, true);//lat vi save
            addActor(nhomanh);

        }
        else{
            nhomanh.remove();
            // Both paths draw the image at its texture size and flipped vertically, since a libGDX
            // framebuffer's colour texture comes out bottom-up.
            nhomanh.HoanchinhimGGGGGGGG(false, true);
            addActor(nhomanh);
        }
        // A needRender that is still false means an earlier capture was requested and never
        // rendered, so its buffer is disposed before being replaced.
        if (!needRender) mybuf.dispose();
        mybuf = new Mybuffer((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight(), true);
        // Matches the world to the buffer, which is created at the same image size just above.
        viewport.setWorldSize((int) nhomanh.GetmainAnh().getWidth(), (int) nhomanh.GetmainAnh().getHeight());
        viewport.apply();
        this.sharenap = sharenap;
        this.savenap = savenap;
        needRender=false;
    }

    public void Begineverything(Sprite photoSprite) {
        nhomanh.Changeanh(photoSprite);
    }

    public void updatevp(int width, int height) {
        viewport.update(width,height);
    }
}
