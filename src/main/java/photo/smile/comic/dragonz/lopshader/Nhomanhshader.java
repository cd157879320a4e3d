/*
 * A group holding one image actor that shows the current photo through a shader. Chinhbandau fits
 * the image into the screen area and records in Wim how many source pixels each shown unit covers.
 * HoanchinhimGGGGGGGG instead lays the image out at its texture size, for capture or placement,
 * and uses Wim to shrink it back when asked. Changeanh copies a new photo into the sprite and fits
 * it again.
 */
package photo.smile.comic.dragonz.lopshader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Nhomanhshader extends Group {
    private Stage stage;
    private Myimagebig shaderImage;

    public static float Wim = 1;//rato after resize


    private Sprite sptexture;
    public Nhomanhshader(Stage st) {
        stage=st;

        {
            // Lets shader uniforms be set without an exception even when the compiled shader does
            // not use them.
            com.badlogic.gdx.graphics.glutils.ShaderProgram.pedantic=false;

            sptexture=new Sprite(ASManager.getInstance().anh);
            shaderImage=new Myimagebig(sptexture);
            shaderImage.Setshahaykoi(true);

            st.addActor(this);

            Chinhbandau();
        }


    }
    public void Chinhbandau() {

        this.setPosition(0, (Config.Adshigh + 70f- Config.Subhigh) / 2);
        this.setOrigin(0,0); this.setScale(1);

        shaderImage.setScale(1);
        // fit the image to the available height or to the screen width, keeping its aspect ratio
        if (Config.detectngang / (730 - Config.Adshigh - Config.Subhigh) > (sptexture.getWidth() / (sptexture.getHeight()))) {
            shaderImage.setSize( ((730 - Config.Adshigh - Config.Subhigh)*sptexture.getWidth()/sptexture.getHeight()) , (730 - Config.Adshigh - Config.Subhigh));
        }
        else{
            shaderImage.setSize( Config.detectngang, Gdx.graphics.getWidth()*800/Gdx.graphics.getHeight()*sptexture.getHeight()/sptexture.getWidth());
        }

        shaderImage.setPosition(-shaderImage.getWidth()/2,-shaderImage.getHeight()/2);
        shaderImage.setOrigin(shaderImage.getWidth()/2,shaderImage.getHeight()/2);
        // For that 400-wide photo shown 290 wide, Wim = 400/290 ≈ 1.38.
        Wim = (float) (sptexture.getWidth())/shaderImage.getWidth();
        addActor(shaderImage);
    }

    public void HoanchinhimGGGGGGGG(boolean checkvitri, boolean lamflip) {

        shaderImage.setSize( (sptexture.getTexture().getWidth()), sptexture.getTexture().getHeight());

        shaderImage.setPosition(-shaderImage.getWidth()/2,-shaderImage.getHeight()/2);
        shaderImage.setOrigin(shaderImage.getWidth()/2,shaderImage.getHeight()/2);
        shaderImage.setScale(1f);
        if(checkvitri==true){
            this.setPosition(0,Config.TOADOTAMYMOI);
            // Scaling by 1/Wim shows the full-size image at its fitted size.
            this.setScale(1/Wim);
        }else if(lamflip==true){//save flip
            // The vertical flip is taken about the group's origin at 0,0.
            this.setPosition(0, 0);
            this.setOrigin(0, 0); this.setScale(1, -1);
        }else{
            this.setPosition(0, 0);
            this.setScale( 1);
        }
    }

    public void Changeanh(Sprite photoSprite) {
        sptexture.set(photoSprite);
        Chinhbandau();
    }

    public Myimagebig GetmainAnh(){
        return shaderImage;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void Setshaderochedodacbietkhidattrongframebuffer(boolean in) {
        shaderImage.Setshaderochedodacbietkhidattrongframebuffer(in);
    }
}
