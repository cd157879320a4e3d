/*
 * Wraps one image button in a small table and passes the button image's current colour to the
 * abstract Setmau hook when it is tapped. The couldpress flag starts true, but the table is not
 * added to the stage until Runoutto(false) calls ADD. Runoutto(true) removes it and clears the
 * flag.
 */
package photo.smile.comic.dragonz.lopve.velanhai;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Nutmau extends Table {
    private Stage stage;
    private boolean couldpress= true;
    private Mybutton btine;
    public Nutmau(Stage stages) {
        super(  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage=stages;
        this.setSize( Config.detectngang/5,  70);

        // Left edge at -Config.detectngang/2, the left end of a panel of that width centred on x =
        // 0, at the size panels' height.
        this.setPosition(-Config.detectngang / 2,  (70+ Config.spaceactor+Config.Adshigh) - 400);

        btine=new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("xn"))));

        btine.pad( Config.spaceactor,0, Config.spaceactor,0);
        btine.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    // Whatever tint the owner has set on the image is what Setmau receives, so the
                    // button acts as a colour swatch.
                    Setmau(btine.getImage().getColor());
                }
            }
        });
        // A fixed 70x70 cell matches the table's 70 height; the right padding of 4 separates it
        // from whatever sits to its right.
        this.add(btine).size((float) 70, (float) 70).pad(1,1,1,4);
    }
    public abstract void Setmau(Color c);

    public void Runoutto(boolean i){

        if (i){
            couldpress=false;
            Remo(stage);
        }else {
            ADD(stage);
            couldpress=true;
        }
    }
    public void ADD(Stage stage) {
        this.clearActions();
        stage.addActor(this);
    }
    public void Remo(Stage stage) {
        this.remove();
    }
}
