/*
 * Draws one Sprite as a scene2d Image, optionally through one of the shared shader programs held
 * by ASManager and with one of several blend modes. Setters only store values. draw flushes the
 * batch, turns the shader code into a program, installs it and writes its uniforms, applies the
 * blend mode and draws the sprite with the actor's transform. It then flushes again and restores
 * the default shader and standard alpha blending. The special alpha blend flag lasts for a single
 * draw.
 */
package photo.smile.comic.dragonz.toolsall.phu;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Myimagebig extends Image {
    private Sprite sprite;
    private ShaderProgram shaderim;
    private float hue = 0;
    private float contra = 1;
    private float bright = 0;
    private float color = 0;
    private int sosha = 0;
    /**
     * Blend code: 2 to 5 choose the modes in draw, and any other value falls through to the
     * one-shot flag or to standard alpha blending.
     */
    private int soblending = 0;
    /**
     * Captured once in the constructor, so resizing the actor later leaves "wh" at the original
     * reciprocals.
     */
    private float w, h;
    private boolean datshahayko = false;
    /**
     * One-shot: draw clears it after each draw, even when a blend code of 2 to 5 took precedence,
     * so it must be set again before every draw that needs it.
     */
    private boolean dieuchinhshaderochedodacbiet = false;


    public Myimagebig(Sprite texture) {
        super(texture);
        this.sprite = texture;
        shaderim = ASManager.getInstance().frnomal;
        w = sprite.getWidth();
        h = sprite.getHeight();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Restarting the batch flushes sprites queued by earlier actors, so they render with their
        // own state and not with the shader and blend set below.
        batch.end();
        batch.begin();
        if (datshahayko) {
            Setesh(sosha, hue);
            batch.setShader(shaderim);
            // Uniforms are written after the program is installed on the batch, so they land on
            // the program in use.
            Setallesh(sosha, hue, contra, bright, color);
        }
        if (soblending == 2) {
            batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA);
        } else if (soblending == 3) {
            batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE);
        } else if (soblending == 4) {
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

        } else if (soblending == 5) {
            batch.setBlendFunction(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);

        } else if (dieuchinhshaderochedodacbiet) {
            batch.setBlendFunction(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_ONE,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
        } else {
            batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            batch.setBlendFunction(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);


        }
        batch.setColor(getColor());
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
                getRotation());
        // Flushing here renders this sprite before its shader and blend are reset.
        batch.end();
        batch.begin();
        if (dieuchinhshaderochedodacbiet) {
            dieuchinhshaderochedodacbiet = false;
        }
        // Without this, later actors in the same batch would inherit this image's shader and
        // blending.
        batch.setShader(null);
        batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.setBlendFunction(GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA);
    }

    private void Setevaluesh(float contra, float bright, float color) {

        // For example, a sprite 512 pixels wide gives 1/512 ≈ 0.00195. A zero size yields float
        // Infinity, not an exception.
        shaderim.setUniformf("wh", 1f / w, 1f / h);
        shaderim.setUniformf("ccc", contra);
        shaderim.setUniformf("bbb", bright);
        shaderim.setUniformf("ddd", color);
    }

    /**
     * Codes 1 to 21 select a program, and anything else falls back to frnomal. "aaa" is set on
     * whichever program was chosen, by Setallesh.
     */
    private void Setesh(int sosh, float hue) {
        if (sosh == 1) {
            shaderim = ASManager.getInstance().frgray;
        } else if (sosh == 2) {
            shaderim = ASManager.getInstance().frsepia;
        } else if (sosh == 3) {
            shaderim = ASManager.getInstance().frvong;
        } else if (sosh == 4) {
            shaderim = ASManager.getInstance().frbw;
        } else if (sosh == 5) {
            shaderim = ASManager.getInstance().frhue;
        } else if (sosh == 6) {
            shaderim = ASManager.getInstance().frcrosshatch;
        } else if (sosh == 7) {
            shaderim = ASManager.getInstance().frembosstrang;
        } else if (sosh == 8) {
            shaderim = ASManager.getInstance().frembossxam;
        } else if (sosh == 9) {
            shaderim = ASManager.getInstance().frembossvang;
        } else if (sosh == 10) {
            shaderim = ASManager.getInstance().frgama;
        } else if (sosh == 11) {
            shaderim = ASManager.getInstance().frinvert;
        } else if (sosh == 12) {
            shaderim = ASManager.getInstance().frposter;
        } else if (sosh == 13) {
            shaderim = ASManager.getInstance().frsepia2;
        } else if (sosh == 14) {
            shaderim = ASManager.getInstance().frsepia3;
        } else if (sosh == 15) {
            shaderim = ASManager.getInstance().frsepia4;
        } else if (sosh == 16) {
            shaderim = ASManager.getInstance().frmix6;
        } else if (sosh == 17) {
            shaderim = ASManager.getInstance().frmix1;
        } else if (sosh == 18) {
            shaderim = ASManager.getInstance().frmix2;
        } else if (sosh == 19) {
            shaderim = ASManager.getInstance().frmix3;
        } else if (sosh == 20) {
            shaderim = ASManager.getInstance().frmix4;
        } else if (sosh == 21) {
            shaderim = ASManager.getInstance().frmix5;
        } else {
            shaderim = ASManager.getInstance().frnomal;
        }
    }

    private void Setallesh(int sosh, float hue, float contra, float bright, float color) {
        // This is the same code draw just used, so it resolves to the program already installed on
        // the batch.
        Setesh(sosh, hue);
        shaderim.setUniformf("aaa", hue);
        Setevaluesh(contra, bright, color);
    }

    public void Setsoblending(int bo) {
        this.soblending = bo;
    }

    public void Setsoshader(int sosh) {
        this.sosha = sosh;
    }

    public void Sethuei(float hu) {
        this.hue = hu;

    }

    public void Setcontri(float con) {
        this.contra = con;

    }

    public void Setbrighi(float bri) {
        this.bright = bri;
    }


    public void Setcolori(float col) {
        this.color = col;

    }

    public void Setshahaykoi(boolean dung) {
        this.datshahayko = dung;

    }

    public void Setshaderochedodacbietkhidattrongframebuffer(boolean dat) {
        dieuchinhshaderochedodacbiet = dat;

    }
}
