/*
 * Builds a bar of four image buttons (cancel, sticker list, reset, go) on a Table, and sends each
 * click to one of four abstract hooks that a subclass fills in. A static couldpress flag gates all
 * four hooks. Runoutto clears the flag when it takes the bar off the stage, and sets the flag
 * again only after adding the bar back.
 */
package photo.smile.comic.dragonz.lopsticker.menunho;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Menudausticker extends Table {
    private Stage stage;
    /**
     * Capture listener that cancels any touch-down it sees and returns false, so the touch is not
     * claimed; ADD detaches it before the bar rejoins the stage.
     */
    protected InputListener ignoreTouchDown = new InputListener(){
        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    private Mybutton2 btback,btsticker,btok,btreset;
    /**
     * Uses the skin from the shared asset manager both to style the Table and to supply the "den"
     * background. x is minus half the width, so a bar 800 wide starts at -400; y is Config.Adshigh
     * minus 400.
     */
    public Menudausticker(Stage ST) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage=ST;
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
        setSize(Config.detectngang, ConfigSticker.Menuhigh);
        setPosition(-getWidth()/2, Config.Adshigh-400);

        btback =new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));
        btsticker =new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("elist"))));
        btok =new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        btreset =new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));


        // Back runs its hook before the base ClickListener handling, and the other three run
        // theirs after it; all four skip the hook while couldpress is false.
        btback.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(couldpress){
                    Tumenusticktoback();
                }
                super.clicked(event, x, y);
            }
        });
        btsticker.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
if(couldpress){
    // Nothing in this class restarts the pulse, so the first accepted click ends the blinking for
    // good.
    btsticker.getImage().clearActions();
    btsticker.getImage().setColor(Color.WHITE);
    Tumenusticktosticker();
}
            }
        });
        btok.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    Tumenusticktook();
                }
            }
        });
        btreset.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    Tumenusticktoreset();
                }
            }
        });
// Pulses the sticker-list icon from black to white, 0.2 s each way, until a click clears it.
btsticker.getImage().addAction(Actions.forever(Actions.sequence(Actions.color(Color.BLACK,.2f),Actions.color(Color.WHITE,.2f))));
        // Each cell is a quarter of Config.detectngang wide, so the four cells together span the
        // bar's own width.
        add(btback).size(Config.detectngang/4,ConfigSticker.Menuhigh);
        add(btsticker).size(Config.detectngang/4,ConfigSticker.Menuhigh);
        add(btreset).size(Config.detectngang/4,ConfigSticker.Menuhigh);
        add(btok).size(Config.detectngang/4,ConfigSticker.Menuhigh);

    }
    /**
     * Static, so every instance of this class and its subclasses shares one flag; it starts as
     * true.
     */
    private static boolean couldpress=true;
    public void Runoutto(boolean cc){
        if(cc){
couldpress=false;

          Remo(stage);
        }else {
            ADD(stage);
            couldpress=true;
        }
    }
    public void ADD(final Stage ST){
        clearActions();

        removeCaptureListener(ignoreTouchDown);

                ST.addActor(Menudausticker.this);

    }
    /**
     * The Stage argument is not used; remove() detaches the bar from whatever parent holds it.
     */
    public void Remo(Stage ST){
        remove();
    }


    public abstract void Tumenusticktoback();
    public abstract void Tumenusticktook();
    public abstract void Tumenusticktoreset();
    public abstract void Tumenusticktosticker();



}
