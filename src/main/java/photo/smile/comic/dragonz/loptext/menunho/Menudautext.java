/*
 * Builds a horizontal bar of six image buttons for the text tools and sends each click to an
 * abstract handler that the subclass fills in. A static flag shared by every instance lets clicks
 * through only while a bar is shown or sliding in. Runoutto slides the bar to a target y. On hide
 * it clears the flag first and, once the slide ends, calls the cut manager and detaches the bar.
 * On show it re-adds the bar and cancels any unfinished hide.
 */
package photo.smile.comic.dragonz.loptext.menunho;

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
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Menudautext extends Table {

    /**
     * Cancels the touch-downs it sees; a hide sequence removes it from the capture listeners once
     * the slide finishes, and ADD removes it again before re-adding the bar.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    /**
     * Static, so one value is shared by all Menudautext instances: hiding any bar blocks clicks on
     * every bar until one is shown again.
     */
    private static boolean couldpress = true;
    private Stage stage;
    private Mybutton2 btback, bttext, btadjust, btok, btcolor, btreset;


    public Menudautext(Stage st) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage = st;
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
        // The bar spans the configured width and is 70 high to match its buttons; its left edge at
        // minus half the width centres it on x = 0.
        setSize(Config.detectngang, 70);
        setPosition(-getWidth() / 2, Config.VITRIMENU);
        btback = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));
        // Text, adjust, color and reset take a caption from Configtext as well as an icon; back
        // and ok show only an icon.
        bttext = new Mybutton2(Configtext.buton_text, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bttext"))));
        btadjust = new Mybutton2(Configtext.buton_abj, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("adjust"))));
        btok = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        btcolor = new Mybutton2(Configtext.buton_color, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("color"))));
        btreset = new Mybutton2(Configtext.buton_reset, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));


        // Each click runs its handler only while couldpress is true, so taps made during a hide
        // slide are ignored.
        btback.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress) Tumenutexttoback();
                super.clicked(event, x, y);
            }
        });

        btadjust.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress) Tumenutexttoadjust();
                super.clicked(event, x, y);
            }
        });
        bttext.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) Tumenutextctoedit();
            }
        });
        btok.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) Tumenutexttook();
            }
        });
        btcolor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) Tumenutexttocolor();
            }
        });
        btreset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) Tumenutexttoreset();
            }
        });


        // Six cells, each a sixth of the width, fill the bar: with a width of 600 each button is
        // 100 by 70. They run left to right in add order: back, reset, text, adjust, color, ok.
        add(btback).size(Config.detectngang / 6, 70);
        add(btreset).size(Config.detectngang / 6, 70);

        add(bttext).size(Config.detectngang / 6, 70);
        add(btadjust).size(Config.detectngang / 6, 70);
        add(btcolor).size(Config.detectngang / 6, 70);
        add(btok).size(Config.detectngang / 6, 70);

        // The bar puts itself on the stage as soon as it is built, without any call to Runoutto.
        stage.addActor(this);
    }

    /**
     * Slides to y = vitri over Config.timeuout with a pow2Out ease and keeps x unchanged; hide
     * selects which path runs.
     */
    public void Runoutto(final float vitri, boolean hide) {
        if (hide) {//out=true
            couldpress = false;
            // The last action runs once after the slide and the listener removal. It calls
            // xacnhancatxong(1), detaches the bar and returns true so the sequence finishes.
            addAction(Actions.sequence(Actions.moveTo(getX(), vitri, Config.timeuout, Interpolation.pow2Out), Actions.removeListener(ignoreTouchDown, true), new Action() {
                @Override
                public boolean act(float delta) {
                    ASManager.getInstance().cut.xacnhancatxong(1);
                    Remo(stage);
                    return true;
                }
            }));

        } else {
            // ADD clears actions first, so a hide sequence still in progress is cancelled and
            // cannot detach the bar after it has been shown again.
            ADD(stage);
            couldpress = true;
            addAction(Actions.sequence(Actions.moveTo(getX(), vitri, Config.timeuout, Interpolation.pow2Out)));
        }

    }

    /**
     * Handlers for the back, adjust, text, ok, color and reset buttons, in that order; each runs
     * only while couldpress is true.
     */
    public abstract void Tumenutexttoback();

    public abstract void Tumenutexttoadjust();

    public abstract void Tumenutextctoedit();

    public abstract void Tumenutexttook();

    public abstract void Tumenutexttocolor();

    public abstract void Tumenutexttoreset();

    /**
     * Re-adding moves the bar to the end of the stage's actors, so it draws over anything added
     * since.
     */
    public void ADD(Stage stage) {
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    public void Remo(Stage stage) {
        remove();
    }

}
