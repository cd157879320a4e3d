/*
 * Builds a skinned bottom toolbar of five image buttons and sends each click to an abstract hook
 * that a subclass implements: Brush(true), Erase, Vongsize, Xacnhquaylaive or
 * tienlenkethuctuvehai. One couldpress flag gates all five handlers, so clicks are ignored while
 * the bar is hidden. The constructor adds the bar to the given stage, so it is shown and active as
 * soon as it exists. Runoutto then removes and re-adds it, switching the flag in step.
 */
package photo.smile.comic.dragonz.lopve.velanhai;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Brushmenuhai extends Table {
    /**
     * Cancels any touchDown it receives and declines the touch; ADD detaches it from the capture
     * listeners before showing the bar.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private Stage stage;
    /**
     * True while the bar is on the stage; every button handler checks it before calling its hook.
     */
    private boolean couldpress= true;
    public Mybutton2 btbrush,btera,btsize,btback,xacnhan;
    public Brushmenuhai(Stage stages) {
        super(  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage=stages;
        this.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        pad(10);
        // Width scales the screen aspect ratio to an 800-unit height using int arithmetic: on a
        // 1080x1920 screen, 1080*800/1920 = 450; on 1000x1920 the 416.67 truncates to 416. Height
        // is fixed at 70.
        this.setSize( Gdx.graphics.getWidth()*800/Gdx.graphics.getHeight(),  70);

        // A negative x of half the width centres the bar on x = 0; the panels above it use this y
        // plus 70 and a gap.
        this.setPosition(-this.getWidth() / 2,  Config.Adshigh-400);

        addListener(new InputListener());

        btbrush=new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("xn"))));
        btera = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bterase"))));
        btsize= new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("elist"))));
        btback= new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));
        xacnhan= new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        // The brush button starts tinted red; setcolorchonutxn replaces this tint later.
        btbrush.getImage().setColor(Color.RED);
        btbrush.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        btera.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        btsize.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        btback.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        xacnhan.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        btbrush.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    Brush(true);
                }
            }
        });
        btera.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    Erase();
                }
            }
        });
        btsize.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    Vongsize();
                }
            }
        });
        btback.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    Xacnhquaylaive();
                }
            }
        });
        xacnhan.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    tienlenkethuctuvehai();
                }
            }
        });
        // One row, left to right: back, brush, erase, size, confirm, each a fifth of
        // Config.detectngang wide and 70 high to match the bar height.
        add(btback).size(Config.detectngang/5,70);
        add(btbrush).size(Config.detectngang/5,70);
        add(btera).size(Config.detectngang/5,70);
        add(btsize).size(Config.detectngang/5,70);
        add(xacnhan).size(Config.detectngang/5,70);
        stage.addActor(this);
    }
    public abstract void Brush( boolean u);
    public abstract void Erase();
    public abstract void Vongsize();
    public abstract void Xacnhquaylaive();
    public abstract void tienlenkethuctuvehai();
    /**
     * Passing true clears couldpress before removing the bar, and false re-adds it before setting
     * couldpress, so clicks are only acted on while the bar is shown.
     */
    public void Runoutto(float delay,boolean i){

        if (i){
            couldpress=false;
            Remo(stage);
        }else {
            ADD(stage);
            couldpress=true;
        }
    }

    private void Remo(Stage stage) {
        this.remove();
    }

    private void ADD(Stage stage) {
        // Stops any actions still running on the bar before it is shown again, then drops the
        // touch-blocking capture listener.
        this.clearActions();
        removeCaptureListener(ignoreTouchDown);
         stage.addActor(this);
    }
    public void setcolorchonutxn(float red,float green,float blue){
        // Alpha is forced to 1, so the tint is always opaque whatever colour the caller passes.
        btbrush.getImage().setColor(red,green,blue,1);
    }
}
