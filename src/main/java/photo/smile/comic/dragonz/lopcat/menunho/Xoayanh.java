/*
 * Shows a fine-rotation bar. Its slider runs from -45 to 45 in steps of 1 and sends its value to
 * ASManager's cut object through roteagoc on each change. Back and confirm sit on either side and
 * hand control to the subclass through Xoayanhback and Xoayanhxn. The two buttons obey the static
 * couldpress that Runoutto sets on showing and clears on hiding, while the slider listener acts on
 * every change it receives.
 */
package photo.smile.comic.dragonz.lopcat.menunho;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Xoayanh extends Table {



    private Slider slquay;
    /**
     * Static and initially false, shared by all Xoayanh instances; only the two buttons check it.
     */
    static   private   boolean couldpress ;
    private Stage stage;
    private Mybutton2 btok;
    private Mybutton2 btback;


    /**
     * Cancels each touch-down it captures and returns false; ADD detaches it before showing the
     * bar.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            event.cancel();
            return false;
        }
    };



    public Xoayanh ( Stage stage) {
        super((ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class)));

        this.stage=stage;
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class).getDrawable("den"));

        setSize(Config.detectngang,70);
        setPosition(-getWidth()/2, Config.VITRIMENU);
        // Horizontal slider, since the vertical flag is false, built with the shared skin; until
        // it is set below, its value is the minimum, -45.
        slquay = new Slider(-45,45,1,false,ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        btok = new Mybutton2( new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"))));
        btback = new Mybutton2( new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("back"))));
        // This value is set before the change listener is attached, so moving to 0 here sends
        // nothing to roteagoc.
        slquay.setValue(0);
        btok.pad(Config.spaceactor*2,0,0,0);
        btback.pad(Config.spaceactor*2,0,0,0);
        slquay.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                {
                    // Each change sends the absolute slider value rather than a step, so dragging
                    // to 10 and then to -5 sends 10 and then -5.
                    ASManager.getInstance().cut.roteagoc(slquay.getValue());

                }
            }
        });

        btok.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
               if (couldpress) Xoayanhxn();
            }});
        btback.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                if (couldpress)      Xoayanhback();}
        });

       // Back and confirm take a sixth of the width each, and the slider takes the four sixths
       // between them; a 600-wide bar gives 100, 400 and 100.
       add(btback).size(Config.detectngang/6,70);
        add(slquay).size(Config.detectngang/6*4,70);
        add(btok).size(Config.detectngang/6,70);

    }


    /**
     * With adddirec false, the bar is added and then the buttons are enabled; with true, they are
     * disabled before the bar is removed.
     */
    public   void  Runoutto(float delta, boolean adddirec ){
        if (!adddirec){

            ADD(this.stage);

            couldpress=true;

        }else{

            couldpress=false;
            Remo(this.stage);


        }   }
    /**
     * Clears running actions and the touch-cancelling listener, then adds the bar, moving it to
     * the end of the stage's children if it is already there.
     */
    public void ADD(Stage stage) {
        clearActions();
        this.removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);

    }

    /**
     * Detaches the bar from its parent; the stage argument is not read.
     */
    public void Remo(Stage stage) {
        this.remove();
    }

    /**
     * Subclass hooks for confirm and back; the slider keeps its position between them, since
     * neither resets it.
     */
    public abstract void Xoayanhxn();


    public abstract void Xoayanhback();




}
