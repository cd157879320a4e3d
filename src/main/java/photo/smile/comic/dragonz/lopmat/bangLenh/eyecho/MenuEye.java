/*
 * Builds a five-button bar (back, eye list, color, adjust, show) that the constructor adds to the
 * stage at y = -500. Each button forwards its click to an abstract hook, but only while couldpress
 * is true. Runoutto(y, false) sets couldpress once the slide to y finishes, and Runoutto(y, true)
 * clears it before sliding the bar out and detaching it. Subclasses supply the hooks and choose
 * where the bar slides.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.eyecho;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class MenuEye extends Table {
    /**
     * Capture listener that cancels touch-downs. ADD and the slide-out sequence both remove it, so
     * while it is present it keeps touches from reaching the bar's buttons.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    /**
     * Gates every button. It is false until a slide-in completes and again from the moment a
     * slide-out starts.
     */
    private boolean couldpress = false;
    private Stage stage;
    private Mybutton btoute;
    private Mybutton btchoicee;
    private Mybutton btabj;
    private Mybutton bthidden;
    private Mybutton btcolore;
    public MenuEye(Stage stage) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
        setSize(Config.detectngang, 70);
        // Centered on x = 0 and parked at y = -500 until Runoutto moves it.
        setPosition(-getWidth() / 2, -500);
        btoute =new Mybutton(Configtext.buton_back,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
        btchoicee =new Mybutton(Configtext.button_list,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("elist"))));
        btabj =new Mybutton(Configtext.buton_abj,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("adjust"))));
        bthidden =new Mybutton(Configtext.buton_show,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("show"))));
        btcolore =new Mybutton(Configtext.buton_color,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("color"))));
        // Each button gets the same top pad of twice Config.spaceactor.
        btoute.pad(Config.spaceactor*2,0,0,0);
        btchoicee.pad(Config.spaceactor*2,0,0,0);
        btabj.pad(Config.spaceactor*2,0,0,0);
        bthidden.pad(Config.spaceactor*2,0,0,0);
        btcolore.pad(Config.spaceactor*2,0,0,0);

        // Clicks made during a slide, or before the first slide-in, are dropped. The same gate
        // guards all five buttons.
        btoute.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress)
                    Runexite();
            }
        });
        btchoicee.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    Choice();
                }
            }
        });
        btabj.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress)
                    abj();
            }
        });
        bthidden.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    // hid runs only when Config.CATHAI is set. Otherwise the tap only shows a
                    // toast through ASManager's googleServices.
                    if (Config.CATHAI) {
                        hid();
                    } else {
                        ASManager.getInstance().googleServices.showToast("Not necessary for 3rd eye");
                    }
                }
            }
        });
        btcolore.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress)
                    Colore();
            }
        });
        // The on-screen order differs from the creation order: color sits third, before adjust.
        // Each cell is a fifth of the width and the bar's full height of 70.
        add(btoute).size(Config.detectngang/5,70);
        add(btchoicee).size(Config.detectngang/5,70);
        add(btcolore).size(Config.detectngang/5,70);
        add(btabj).size(Config.detectngang/5,70);
        add(bthidden).size(Config.detectngang/5,70);
        // The bar is added right away, so it exists at y = -500 before any call to Runoutto. A
        // later ADD re-parents it, which moves it to the top of the stage's draw order.
        stage.addActor(this);
    }
    /**
     * StaspyY is the target y in both directions, and x is kept. With true, the buttons are
     * disabled, running moves are cancelled, the bar slides over Config.timeuout, ignoreTouchDown
     * is removed, and the bar is then detached. With false, the bar is re-added and slides to
     * StaspyY, and the buttons are enabled only when the move ends.
     */
    public void Runoutto(float StaspyY,boolean i){
        if(i) {
            couldpress = false;
            this.clearActions();
            this.addAction(Actions.sequence(Actions.moveTo(this.getX(), StaspyY, Config.timeuout, Interpolation.pow2Out), Actions.removeListener(ignoreTouchDown,true), new Action() {
                @Override
                public boolean act(float delta) {
                    Remo(stage);
                    return true;
                }
            }));
        }else {
            // ADD clears actions, so a pending slide-out cannot detach the bar after it reappears.
            ADD(stage);
            this.addAction(Actions.sequence(Actions.moveTo(this.getX(), StaspyY, Config.timeuout, Interpolation.pow2Out), new Action() {
                @Override
                public boolean act(float delta) {
                    couldpress= true;
                    return true;
                }
            }));
        }
    }
    public void ADD(Stage stage){
        this.clearActions();
        this.removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }
    public void Remo(Stage stage){
        this.remove();
    }

    /**
     * Hooks called by the gated buttons: Runexite for back, Choice for list, abj for adjust, hid
     * for show (only when CATHAI is set) and Colore for color.
     */
    public abstract void Runexite();

    public abstract void Choice();
    public abstract void abj();
    public abstract void hid();
    public abstract void Colore();
}
