/*
 * Draws a sprite through a shared color-adjustment shader with a blend mode chosen per draw. The
 * public adjustment fields are set directly or through the setters and Setshaderdacbiet, and draw
 * pushes all of them as uniforms each time while datshahayko is set. draw flushes the batch before
 * and after its own sprite, so its shader and blend changes reach only that sprite. Afterward it
 * leaves the batch with no shader and standard alpha blending.
 */
package photo.smile.comic.dragonz.lopsticker.phusticker;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Myimagebigsticker  extends Image{
    /**
     * The four effect fields use -200 to mean off. Setshaderdacbiet writes -200 to disable one,
     * and draw treats dkpixel above -99 as on.
     */
    public float dkmausac = 0,hue=0,contra=1,bright=0,color=0,dkpixel = -200,dkposter = -200,dkinvert = -200,dkgrayscale = -200;
    public int sosha =0;
    public boolean datshahayko = true;
    /**
     * One-shot flag that selects separate alpha-channel blending for the next draw only; draw sets
     * it back to false after drawing.
     */
    public boolean dieuchinhshaderochedodacbiet = false;

    public boolean sudungtexturedacbietkocosan;
    private Sprite sprite;
    private ShaderProgram shaderim;

    private float w,h;


    public Myimagebigsticker(Sprite sprite,boolean sudungtextuedacbiet) {
        super(sprite);
        this.sprite = sprite;
        sudungtexturedacbietkocosan = sudungtextuedacbiet;
        // The program comes from the ASManager singleton and may be shared, so draw rewrites every
        // uniform each time instead of relying on values left from an earlier draw.
        shaderim = ASManager.getInstance().frsticker;
        w = this.sprite.getWidth();
        h = this.sprite.getHeight();
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Ending and restarting the batch flushes sprites already queued, so they keep the shader
        // and blend state they were queued with.
        batch.setShader(null);
        batch.end();
        batch.begin();

        // sosha is checked before the one-shot flag, so a value of 2, 3 or 4 wins over it; any
        // other value falls through to the flag or to standard alpha blending.
        if(sosha == 2) {batch.setBlendFunction(GL20.GL_DST_COLOR,GL20.GL_ONE_MINUS_SRC_ALPHA);}
        else  if(sosha == 3) {batch.setBlendFunction(GL20.GL_DST_COLOR,GL20.GL_ONE_MINUS_CONSTANT_COLOR);}
        else  if(sosha == 4) {batch.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE);}
        else if(dieuchinhshaderochedodacbiet){
            batch.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
            batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,  GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }else {
            batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            batch.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        }
        // Uniforms are set after setShader so they go to this program rather than to whatever
        // program was bound before.
        if(datshahayko) {
            batch.setShader(shaderim);

            Setallesh(dkmausac, hue, contra, bright, color);
            Setvaluehonhop(dkposter, dkpixel, dkinvert, dkgrayscale);
            // The height-to-width ratio is sent only when the pixel effect is on; for example, a
            // 200×100 sprite sends 0.5.
            if( dkpixel > -99f){///chi dùng pixel
                shaderim.setUniformf("tylecaotrenrong", sprite.getHeight() / (float) sprite.getWidth());
            }
        }
        batch.setColor(getColor());
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

        // This flush draws the sprite with its own shader and blend before the reset below would
        // change them.
        batch.end();
        batch.begin();
        batch.setShader(null);

        if(dieuchinhshaderochedodacbiet){ dieuchinhshaderochedodacbiet = false;}


        batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA,GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);



    }


    private void Setevaluesh(float contra,float bright,float color){shaderim.setUniformf("ccc", contra);shaderim.setUniformf("bbb", bright);shaderim.setUniformf("ddd", color);}
    private void Setvaluehonhop(float poster,float pixel,float invert,float grayscale){

        shaderim.setUniformf("dkpixel", pixel);shaderim.setUniformf("dkposter", poster );shaderim.setUniformf("dkinvert", invert);shaderim.setUniformf("dkgrayscale", grayscale);

    }
    private void Setesh(float dokhacmau,float hue){shaderim.setUniformf("dkmausac", dokhacmau);shaderim.setUniformf("aaa", hue);}
    private void Setallesh(float dokhacmau,float hue,float contra,float bright,float color){Setesh(dokhacmau,hue);Setevaluesh(contra,bright,color);}
    public void Setsoblending(int so){sosha = so;}
    public void Sethuei(float value){
        hue = value;
    }
    public void Setcontri(float value){
        contra = value;
    }
    public void Setbrighi(float value){
        bright = value;
    }
    public void Setcolori(float value){
        color = value;
    }
    public void Setdkmausac(float value){
        dkmausac = value;
    }

    public void Setshaderochedodacbietkhidattrongframebuffer(boolean duyet){
        dieuchinhshaderochedodacbiet = duyet;
    }


    public Sprite getSprite() {
        return sprite;
    }

    /**
     * id 1 to 4 picks the effect; duyet true stores value and false writes the -200 off marker. id
     * 0 turns all four off, and any other id leaves them unchanged.
     */
    public void Setshaderdacbiet(int id,boolean duyet,float value) {
        if(id == 1){
            if (duyet) { this.dkpixel = value;}else this.dkpixel = -200;
        }else  if(id == 2){
            if (duyet) { this.dkposter = value;}else this.dkposter = -200;
        }else  if(id == 3){
            if (duyet) { this.dkinvert = value;}else this.dkinvert = -200;
        }else  if(id == 4){
            if (duyet) { this.dkgrayscale = value;}else this.dkgrayscale = -200;
        }else  if(id == 0) {
            this.dkpixel = -200;
            this.dkposter = -200;
            this.dkinvert = -200;
            this.dkgrayscale = -200;

        }
    }
}
