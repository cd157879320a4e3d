/*
 * An Image actor that lets the user paint into a CPU-side Pixmap and displays the result through a
 * Texture. Touch down, drag and up stamp filled circles into the pixmap through the inner
 * Pixvecoban, which marks itself dirty. On each draw, the pixmap is uploaded when dirty, the
 * sprite is drawn with a blend mode picked by sosha, and then a translucent circle is drawn for
 * each point in mangdiem. Batdauve must run before any painting or drawing, since it creates the
 * Pixvecoban. draw ends and restarts the batch it is given.
 */
package photo.smile.comic.dragonz.lopve.toolpix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Pixve extends Image {
    private int width, height;
    private Pixvecoban pixvecoban;
    /**
     * diemvetruoc is the previous stroke point. A drag draws from it to diemve; touch up resets
     * both to (0,0).
     */
    public Vector2 diemve = new Vector2(0, 0), diemvetruoc = new Vector2(0, 0);
    private float hue = 0;

    Vector3 mau = new Vector3(1, 1, 1);
    private int brushCount = 1;
    private float contra = 1, bright = 0, color = 0;
    private int sosha = 0;
    private boolean datmono = false;
    private float blurScale = 2f;
    private int blur = 8;
    private boolean rendertrongkhungve = true,
            hienduongve = false,
            datshahayko = true;

    /**
     * Radius of the overlay circles; setsizebut keeps it equal to the brush radius.
     */
    private int cobut = 20;

    private Sprite sprite, sprite2;
    private ShapeRenderer shapeRenderer;
    private ShaderProgram shaderim, shadersauve;
    /**
     * Points relative to the actor's position; Setkiemtra draws a circle at each one.
     */
    private ArrayList<Vector2> mangdiem = new ArrayList<>();
    private OrthographicCamera camera;
    private SpriteBatch spritebatch;
    private Viewport viewport;

    private boolean veduonggoc = false, chaytoibc2 = false;
    public boolean thaydoibtachblendtrckhichucpixmap = false;
    public boolean dieuchinhshaderochedodacbiet = false;

    public Pixve(Sprite s, Viewport vp) {
        super(s);
        shapeRenderer = new ShapeRenderer();
        sprite = s;
        viewport = vp;
        sprite2 = new Sprite();
        shaderim = ASManager.getInstance().frblur;
        shadersauve = ASManager.getInstance().frnomalcochinhmau;

        // If the blur shader did not compile, its log is printed and the process exits.
        if (!shaderim.isCompiled()) {
            System.err.println(shaderim.getLog());
            System.exit(0);
        }
        if (shaderim.getLog().length() != 0)
            System.out.println(shaderim.getLog());
        // The program must be bound before setUniform calls. The texture sampler uses unit 0 and
        // the mask uses unit 1, which is the unit Batdauve binds the paint texture to.
        shaderim.bind();

        shaderim.setUniformf("texelWidthOffset", 0f);
        shaderim.setUniformf("texelHeightOffset", 0f);
        shaderim.setUniformf("ak", blurScale);
        shaderim.setUniformi("blurSize", blur);
        shaderim.setUniformi("u_texture", 0);
        shaderim.setUniformi("u_mask", 1);
        // width and height are still 0 here, but setToOrtho(false) then sizes the camera to the
        // screen.
        camera = new OrthographicCamera(width, height);
        camera.setToOrtho(false);
        spritebatch = new SpriteBatch();
    }

    /**
     * Stamps a dot only when gr is true, but always records the start point used by the next drag.
     */
    public void pixtuochdown(float x, float y, boolean gr) {
        if(rendertrongkhungve) {
            diemve.set(x, y);
            if (gr) vecham(diemve);
            diemvetruoc.set(diemve.x, diemve.y);
        }
    }

    public void pixtuochup(float x, float y, boolean gr) {
        if(rendertrongkhungve) {
            diemve.set(x, y);
            if (gr) vecham(diemve);
            diemvetruoc.set(0, 0);
            diemve.set(0, 0);
        }
    }

    /**
     * Draws a segment from the last point. If no touch down came first, the segment starts at
     * (0,0).
     */
    public void pixtuochdrag(float x, float y) {
        if(rendertrongkhungve) {
            diemve.set(x, y);
            veDuong(diemvetruoc, diemve);
            diemvetruoc.set(diemve.x, diemve.y);
        }
    }


    /**
     * Creates a fresh pixmap and texture of the given size. Blending None makes each circle
     * replace pixels, alpha included, so painting with a transparent color erases.
     */
    public void Batdauve(int widht, int height) {
        this.width = widht;
        this.height= height;

        pixvecoban = new Pixvecoban(new Pixmap(widht, height, Pixmap.Format.RGBA8888), 1);
        pixvecoban.getPix().setBlending(Pixmap.Blending.None);
        sprite.setTexture(pixvecoban.getTexture());
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setSize(pixvecoban.getTexture().getWidth(), pixvecoban.getTexture().getHeight());
        hienduongve = false;
        rendertrongkhungve = true;
    }
    /**
     * Ending the batch flushes its queued sprites before the texture upload in update and before
     * the blend changes.
     */
    @Override
    public void draw(Batch batch, float scl) {
        batch.end();
        if(rendertrongkhungve) {
            update(rendertrongkhungve);
            batch.begin();
            batch.setShader(null);
            // sosha 2 and 3 multiply by the destination color, 4 is additive, and any other value
            // gives normal alpha blending.
            if (sosha == 2)
                batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA);
            else if (sosha == 3)
                batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_CONSTANT_COLOR);
            else if (sosha == 4)
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

            else
            if(dieuchinhshaderochedodacbiet) {
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                // The separate call sets the alpha factors last. With the flag on, destination
                // alpha becomes srcA + dstA * (1 - srcA) instead of being scaled by source alpha.
                batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,
                        GL20.GL_ONE,GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
            else
            {
                batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,
                        GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);

                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
            // hienduongve hides only the painted sprite; the overlay circles are still drawn.
            if (!hienduongve) {
                batch.setColor(getColor());
                batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(),
                        getHeight(), getScaleX(), getScaleY(), getRotation());
            }
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            batch.end();

        }
        else{
            // When rendering is off, this frame draws nothing from the sprite, but the next frame
            // renders again with the sprite hidden.
            hienduongve = true;
            rendertrongkhungve = true;
        }


        // The flag only lasts one draw, so it has to be set again before every draw that needs it.
        if(dieuchinhshaderochedodacbiet){
            dieuchinhshaderochedodacbiet = false;
        }
        batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,
                GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        // Restarts the batch with the default shader so the stage can keep drawing after this
        // actor.
        batch.begin();
        batch.setShader(null);
        Setkiemtra(batch);

    }

    public void Setshaderochedodacbietkhidattrongframebuffer(boolean d){
        dieuchinhshaderochedodacbiet = d;

    }


    public void setsoshai(int i) {
        sosha = i;
    }
    public void hienduongve(boolean c){
        hienduongve = c;
    }

    public void clear1(boolean xoadong) {
        pixvecoban.clearpix1();
    }


    public void vecham(Vector2 p) {
        pixvecoban.vecham(p);
    }

    public void veDuong(Vector2 p0, Vector2 p1) {
        pixvecoban.veDuong(p0, p1);
    }

    /**
     * setRegion resets the sprite's texture coordinates, so the vertical flip is applied again
     * each frame instead of toggling. Nearest filtering replaces the Linear filter set in
     * Batdauve.
     */
    public void update(boolean b) {
        if (b) {

            pixvecoban.update();
            sprite.setRegion(pixvecoban.getTexture());
            sprite.getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            sprite.flip(false, true);
        }
    }

    public void setsizebut(int but) {
        cobut = but;
        pixvecoban.setsize(but);
    }
    public void setmaubut(float r, float g, float b, boolean xoadong) {
        pixvecoban.setmau(r, g, b, xoadong);
    }
    public void setalpha(float alpha, boolean xoadong) {
        pixvecoban.setalpha(alpha, xoadong);
    }
    public void chinhalpha() {
        pixvecoban.chinhalpha();
    }
    public Pixvecoban getpixve() {
        return pixvecoban;
    }
    /**
     * Owns the pixmap and its texture. cove is the dirty flag: each paint call sets it, and update
     * clears it after uploading.
     */
    public class Pixvecoban implements Disposable {
        private Pixmap pixmap;
        private Texture texture;
        private boolean cove = false;


        private int sizebut = 50, width, height;
        /**
         * maunen is transparent black, used for clearing; mauve is the brush color and starts as
         * opaque red.
         */
        private Color maunen = new Color(0, 0, 0, 0),
                mauve = new Color(1, 0, 0, 1);

        public Pixvecoban(Pixmap pm, int texturenumber) {
            width = pm.getWidth();
            height = pm.getHeight();

            pixmap = pm;
            texture = new Texture(pixmap, Pixmap.Format.RGBA8888, false);
            cove = false;
            pixmap.setColor(mauve);

            // Binds the texture to unit texturenumber, then makes unit 0 active again so later
            // binds by the batch go to unit 0.
            texture.bind(texturenumber);
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
        }

        public Texture getTexture() {
            return texture;
        }
        public Pixmap getPix() {
            return pixmap;
        }

        public void update() {
            if (cove) {
                texture.draw(pixmap, 0, 0);
                texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                cove = false;
            }
        }

        public void clearpix1() {
            pixmap.setColor(maunen);
            pixmap.fill();
            pixmap.setColor(mauve);
            cove = true;
        }
        private void vediem(Vector2 p, int r) {
            pixmap.fillCircle((int) (p.x), (int) (p.y), r);
        }

        public void vecham(Vector2 p) {
            vediem(p, sizebut);
            cove = true;
        }

        /**
         * The step is sizebut / (distance * 8). For example, size 50 over 100 px gives 0.0625: 16
         * stamps 6.25 px apart, then one at p1. At distance 0 the step is infinite, so only p0 and
         * p1 are stamped.
         */
        public void veDuong(Vector2 p0, Vector2 p1) {
            float distance = p1.dst(p0);
            float sl = (sizebut / (distance * 8));

            for (float i = 0; i < 1; i += sl) {
                vediem(p0.cpy().lerp(p1, i), sizebut);

            }
            vediem(p1, sizebut);

            cove = true;
        }

        public void setsize(int but) {
            sizebut = but;
        }
        public void setmau(float r, float g, float b, boolean xoadong) {
            if(veduonggoc&&xoadong){
                mauve.r = r;
                mauve.g = g;
                mauve.b = b;
            }
            else {
                mauve.r = r;
                mauve.g = g;
                mauve.b = b;
            }
            pixmap.setColor(mauve);
        }

        public void chinhalpha(){
            // Reports the alpha after scaling to the service, then scales color and alpha by the
            // same factor, for example 1 becomes 0.929. The pixmap picks up the new color only at
            // the next setmau or setalpha call.
            ASManager.getInstance().tocservice.datgiatrichislideralpha(mauve.a*0.92941177f);
            mauve.r*=0.92941177f;
            mauve.g*=0.92941177f;
            mauve.b*=0.92941177f;
            mauve.a*=0.92941177f;
        }
        public void setalpha(float alpha, boolean xoadong) {
            // Alpha changes only on the TOC_DRAW screen, but the pixmap color is re-applied in
            // every case.
            if(ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_DRAW) {
                mauve.a = alpha;
            }

            pixmap.setColor(mauve);
        }

        @Override
        public void dispose() {
            disposepix();
            disposetext();

        }
        public void disposepix() {
            // Errors are caught and printed so that texture disposal still runs.
            try {
                if (pixmap != null) pixmap.dispose();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        public void disposetext() {
            try {
                texture.dispose();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    public void disposebufvatexxt() {

        remove();
        // The null check covers the case where Batdauve was never called.
        if (pixvecoban != null) {
            try {
                pixvecoban.dispose();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    private void Setkiemtra(Batch batch){
        // Blending is enabled because the circles are drawn at 0.09 alpha. The batch's matrices
        // are reused so the circles line up with the sprite.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(1, 1, 1, 0.09f);
        for (int i = 0; i < mangdiem.size(); i++) {
            shapeRenderer.circle(getX()+mangdiem.get(i).x, getY() + mangdiem.get(i).y, cobut);
        }
        shapeRenderer.end();
    }

}
