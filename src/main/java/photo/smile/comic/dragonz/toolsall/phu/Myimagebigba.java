/*
 * Draws one Sprite as a scene2d Image, optionally through one of ASManager's shared shader
 * programs, using whatever blend mode the batch already has. Setters only store the shader code
 * and the hue, contrast, brightness and colour values. When datshahayko is on, draw flushes the
 * batch, resolves the code to a program, installs it and writes its uniforms. It then draws the
 * sprite at the actor's transform and flushes again. Afterwards only the shader is put back to the
 * batch default.
 */
package photo.smile.comic.dragonz.toolsall.phu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Myimagebigba extends Image {
    private Sprite sprite;
    private ShaderProgram shaderim;
    private float hue = 0;
    private float contra = 1;
    private float bright = 0;
    private float color = 0;
    private int sosha = 0;
    /**
     * Captured once from the sprite, so later resizing keeps the original reciprocals in "wh".
     */
    private float w, h;
    private boolean datshahayko = false;


    public Myimagebigba(Sprite texture) {
        super(texture);
        this.sprite = texture;
        shaderim = ASManager.getInstance().frnomal;
        w = sprite.getWidth();
        h = sprite.getHeight();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Flushes sprites queued by earlier actors before this one's shader is installed.
        batch.end();
        batch.begin();
        if (datshahayko) {
            Setesh(sosha, hue);
            batch.setShader(shaderim);
            Setallesh(sosha, hue, contra, bright, color);
        }

        batch.setColor(getColor());
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
                getRotation());
        // Flushing here renders this sprite with its program before the shader is reset. Blending
        // is left as the batch had it.
        batch.end();
        batch.begin();

        batch.setShader(null);

    }

    private void Setevaluesh(float contra, float bright, float color) {

        // For example, a 1024 × 768 sprite gives (1/1024, 1/768) ≈ (0.00098, 0.0013).
        shaderim.setUniformf("wh", 1f / w, 1f / h);
        shaderim.setUniformf("ccc", contra);
        shaderim.setUniformf("bbb", bright);
        shaderim.setUniformf("ddd", color);
    }

    /**
     * Maps the shader code to a shared program. Codes 1 to 21 each name one, but 3 resolves to
     * frnomal like the fallback, so 0, 3 and out-of-range codes all draw with frnomal.
     */
    private void Setesh(int sosh, float hue) {
        if (sosh == 1) {
            shaderim = ASManager.getInstance().frgray;
        } else if (sosh == 2) {
            shaderim = ASManager.getInstance().frsepia;
        } else if (sosh == 3) {
            shaderim = ASManager.getInstance().frnomal;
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
        // This is the same code draw just used, so the uniforms go to the program already on the
        // batch.
        Setesh(sosh, hue);
        shaderim.setUniformf("aaa", hue);
        Setevaluesh(contra, bright, color);
    }


    /**
     * Read on each draw, but only while Setshahaykoi(true) is in effect.
     */
    public void Setsoshai(int sosh) {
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

}
