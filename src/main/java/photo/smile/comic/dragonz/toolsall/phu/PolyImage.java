/*
 * Draws a texture clipped to a closed outline made of two cubic Bézier curves, using its own
 * PolygonSpriteBatchZ in place of the stage batch. ChangeCut maps six stage points into a 130-unit
 * region space, samples the curves into vertices, triangulates them and rebuilds the polygon
 * region. ScaleEyeinsidepoly later resizes around the centre that ChangeCut saved. draw suspends
 * the outer batch, copies its matrices, applies the blend mode and optional shader chosen by
 * sosha, draws the region and resumes the outer batch. ChangeEyeinsidepoly swaps the texture
 * between a file and a shared one from ASManager.
 */
package photo.smile.comic.dragonz.toolsall.phu;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ShortArray;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.zzzzzz.PolygonRegionZ;
import photo.smile.comic.dragonz.toolsall.zzzzzz.PolygonSpriteBatchZ;

public class PolyImage extends Image {
    private Sprite texture;
    private PolygonRegionZ regionz;
    private PolygonSpriteBatchZ pbz;
    private float hue = 0;
    private float contra = 1;
    private float bright = 0;
    private float color = 0;
    /**
     * One value drives two choices: draw treats 2, 3 and 4 as blend modes, and Setesh treats 1 to
     * 5 as shader choices.
     */
    private int sosha = 0;
    public boolean dieuchinhshaderochedodacbiet = false;
    private ShaderProgram shadereye;
    /**
     * The Bézier paths hold these very objects, so ChangeCut must update them with set and never
     * replace them, or the curves would stop following the new points.
     */
    private Vector2 pa1 = new Vector2(0, 0);
    private Vector2 pa2 = new Vector2(0, 0);
    private Vector2 pt1a = new Vector2(0, 0);
    private Vector2 pt1b = new Vector2(0, 0);
    private Vector2 pt2a = new Vector2(0, 0);
    private Vector2 pt2b = new Vector2(0, 0);
    /**
     * ChangeCut writes indices 0 to 203 (2 curves × 51 points × 2 coordinates), so
     * Config.sodiemtrenmimat must be at least 204.
     */
    private float[] vertices = new float[Config.sodiemtrenmimat];
    private float sizex = 0;
    private float sizey = 0;
    private float orix = 0;
    private float oriy = 0;


    private Array<Path<Vector2>> paths;
    private int SAMPLE_POINTS = 50;
    private Vector2 tmpV = new Vector2();
    private boolean datshahayko = false;
    /**
     * True while the texture is ASManager's shared eouteout one, which this actor must not
     * dispose.
     */
    private boolean dangdunganhbenngoai = false;


    public PolyImage(Sprite texture) {
        super(texture);
        paths = new Array<Path<Vector2>>();
        paths.add(new Bezier<Vector2>(pa1, pt1a, pt1b, pa2));
        // Runs from pa2 back to pa1 with its controls reversed, closing the outline. tc is
        // therefore the control next to pa1 and td the one next to pa2.
        paths.add(new Bezier<Vector2>(pa2, pt2b, pt2a, pa1));

        this.texture = texture;

        // placeholder triangle until the real cut is set
        float ver[] = {2, 2, 10, 2, 2, 10};
        regionz = new PolygonRegionZ(this.texture, ver, new short[]{0, 1, 2}, 6);

        pbz = new PolygonSpriteBatchZ();
        shadereye = ASManager.getInstance().frnomal;
        setColor(1f, 1f, 1f, 0.5f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // pbz is a separate batch, so the stage batch must end first. It restarts at the bottom
        // once pbz has drawn.
        batch.end();
        // Copying both matrices makes pbz draw in the same coordinate space as the surrounding
        // actors.
        pbz.setProjectionMatrix(batch.getProjectionMatrix());
        pbz.setTransformMatrix(batch.getTransformMatrix());
        if (sosha == 2) {
            pbz.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA);
        } else if (sosha == 3) {
            pbz.setBlendFunction(GL20.GL_DST_COLOR,
                    GL20.GL_ONE_MINUS_CONSTANT_COLOR);
        } else if (sosha == 4) {
            pbz.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

        } else if (dieuchinhshaderochedodacbiet) {
            pbz.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_ONE,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);

        } else {
            pbz.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            pbz.setBlendFunction(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);

        }
        pbz.begin();
        if (datshahayko) {
            pbz.setShader(shadereye);
            Setallesh(sosha, hue, contra, bright, color);
        } else {
            pbz.setShader(null);
        }
        pbz.setColor(getColor());
        pbz.draw(regionz, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
                getRotation());
        pbz.end();
        if (dieuchinhshaderochedodacbiet) {
            dieuchinhshaderochedodacbiet = false;

        }

        // Returns pbz to standard alpha blending so the next draw starts from it.
        pbz.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA);
        pbz.setBlendFunction(GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.begin();
        batch.setShader(null);


    }

public void ChangeEyeinsidepoly(String path, boolean tamg) {
    if (!dangdunganhbenngoai) {
        // This check uses the flag's old value. A texture loaded from a file is disposed, while
        // the shared one is kept. That includes the constructor sprite's texture on the first
        // call, because the flag starts false.
        texture.getTexture().dispose();

    }
    dangdunganhbenngoai = tamg;
    if (dangdunganhbenngoai == false) {

        texture.setRegion(new Texture(path));

    } else {

        texture.setRegion(ASManager.getInstance().eouteout.getTexture());
    }
    texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    // Code 0 means standard blending in draw and frnomal in Setesh.
    sosha = 0;
}

    public void ScaleEyeinsidepoly(float donvi) {
        setSize(sizex * donvi, sizey * donvi);
        // Keeps the centre fixed: sizex 200 with donvi 1.5 gives width 300, and orix 200 puts x at
        // 200 − 150 = 50.
        setPosition(orix - getWidth() / 2, oriy - getHeight() / 2);


    }

    private void Setevaluesh(float contra, float bright, float color) {


        shadereye.setUniformf("ccc", contra);
        shadereye.setUniformf("bbb", bright);
        shadereye.setUniformf("ddd", color);
    }

    /**
     * Codes 1, 2, 4 and 5 pick distinct programs, and 3 or any other value gives frnomal.
     */
    private void Setesh(int sosh, float hue) {
        if (sosh == 1) {
            shadereye = ASManager.getInstance().frgray;
        } else if (sosh == 2) {
            shadereye = ASManager.getInstance().frsepia;
        } else if (sosh == 3) {
            shadereye = ASManager.getInstance().frnomal;
        } else if (sosh == 4) {
            shadereye = ASManager.getInstance().frbw;
        } else if (sosh == 5) {
            shadereye = ASManager.getInstance().frhue;
        } else {
            shadereye = ASManager.getInstance().frnomal;
        }
        pbz.setShader(shadereye);
        shadereye.setUniformf("aaa", hue);
    }

    public void Setallesh(int sosh, float hu, float con, float bri, float col) {
        Setesh(sosh, hu);
        Setevaluesh(con, bri, col);
    }

    public void ChangeCut(ShaderImage screenshot, Vector2 a, Vector2 b, Vector2 ta, Vector2 tb, Vector2 tc, Vector2 td) {

        setSize(screenshot.getWidth(), screenshot.getHeight());
        setPosition(screenshot.getX(), screenshot.getY());
        // The origin is relative to the actor's corner, so (−x, −y) puts the rotation and scale
        // pivot at the parent's (0, 0). For example, position (100, 50) gives origin (−100, −50).
        setOrigin(-getX(), -getY());
        sizex = screenshot.getWidth();
        sizey = screenshot.getHeight();
        orix = screenshot.getX() + screenshot.getWidth() / 2;
        oriy = screenshot.getY() + screenshot.getHeight() / 2;
        // These scale stage offsets into 130 units. A width of 260 gives 0.5, so a.x 165 with x
        // 100 maps to (165 − 100) × 0.5 = 32.5.
        float denisy = 130f / getWidth();
        float libi = 130f / getHeight();
        pa1.set((a.x - getX()) * denisy, (a.y - getY()) * libi);
        pa2.set((b.x - getX()) * denisy, (b.y - getY()) * libi);
        pt1a.set((ta.x - getX()) * denisy, (ta.y - getY()) * libi);
        pt1b.set((tb.x - getX()) * denisy, (tb.y - getY()) * libi);
        pt2a.set((tc.x - getX()) * denisy, (tc.y - getY()) * libi);
        pt2b.set((td.x - getX()) * denisy, (td.y - getY()) * libi);
        for (int i = 0; i < SAMPLE_POINTS + 1; i++) {
            paths.get(0).valueAt(tmpV, (float) i / SAMPLE_POINTS);

            vertices[i << 1] = tmpV.x;
            vertices[(i << 1) + 1] = tmpV.y;
        }
        for (int i = 0; i < SAMPLE_POINTS + 1; i++) {
            paths.get(1).valueAt(tmpV, (float) i / SAMPLE_POINTS);

            // Offset 102 places the second curve right after the first curve's 51 points, so it
            // fills 102 to 203.
            vertices[(i << 1) + 102] = tmpV.x;
            vertices[(i << 1) + 103] = tmpV.y;
        }
        EarClippingTriangulator triangulator = new EarClippingTriangulator();
        // Ear clipping turns the outline into triangle indices. The new region replaces the old
        // one from the next draw onward.
        ShortArray triangles = triangulator.computeTriangles(vertices);
        regionz = new PolygonRegionZ(texture, vertices, triangles.toArray(), Config.sodiemtrenmimat);


    }

    public void Setsoshae(int sosh) {
        this.sosha = sosh;
    }

    public void Sethuee(float hu) {
        this.hue = hu;

    }

    public void Setcontre(float con) {
        this.contra = con;

    }

    public void Setbrighe(float bri) {
        this.bright = bri;
    }


    public void Setcolore(float col) {
        this.color = col;

    }

    public void Setshahaykoe(boolean dung) {
        this.datshahayko = dung;

    }

    public void Setshaderochedodacbietkhidattrongframebuffer(boolean dat) {
        dieuchinhshaderochedodacbiet = dat;

    }


}
