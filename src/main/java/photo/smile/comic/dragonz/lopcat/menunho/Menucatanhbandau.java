/*
 * Shows the first editing bar, with five buttons: back, rotate, flip, crop and confirm. Each
 * button forwards a counted press to one abstract hook, so this class only lays out the bar and
 * gates presses while the subclass decides what happens. The static couldpress starts true and the
 * constructor already adds the bar to the given stage, so it responds at once. Runoutto later
 * hides and reshows it, clearing couldpress before removal and setting it after adding.
 */
package photo.smile.comic.dragonz.lopcat.menunho;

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
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Menucatanhbandau extends Table {
    private Mybutton2 btcat;
    private Mybutton2 rotateButton;
    private Mybutton2 btflip;

    /**
     * Static and initially true, so presses count from construction; because it is shared, hiding
     * any one instance through Runoutto disables every Menucatanhbandau.
     */
    private static boolean couldpress = true;
    private Mybutton2 btok;
    private Mybutton2 btback;
    private Stage stage;
    /**
     * Cancels each touch-down it captures and returns false; ADD detaches it before putting the
     * bar on the stage.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    public Menucatanhbandau(Stage stage) {
        super((ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)));

        this.stage = stage;
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
        setSize(Config.detectngang, 70);
        // Centred on x = 0 by placing the left edge at minus half the width; a 600-wide bar starts
        // at x = -300.
        setPosition(-getWidth() / 2, Config.VITRIMENU);
        // The three feature buttons carry a Configtext label along with their icon, while confirm
        // and back are icon only.
        btcat = new Mybutton2(Configtext.buton_cat, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btcrop"))));
        rotateButton = new Mybutton2(Configtext.buton_rotate, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));
        btflip = new Mybutton2(Configtext.buton_flip, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btflip"))));
        btok = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        btback = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));
        // Only confirm and back get padding, three spaceactor units above and below.
        btok.pad(Config.spaceactor * 3, 0, Config.spaceactor * 3, 0);
        btback.pad(Config.spaceactor * 3, 0, Config.spaceactor * 3, 0);
        btcat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress)
                    Tumenucatbdtocat();
                super.clicked(event, x, y);
            }
        });

        btflip.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress)
                    Tumenucatbdtoflip();
                super.clicked(event, x, y);
            }
        });
        rotateButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) Tumenucatbdtoxoay();
            }
        });
        btok.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress)
                    Tumenucatbdtook();
            }
        });
        btback.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress)
                    Tumenucatbdtoback();
            }
        });
        // Five equal cells, left to right: back, rotate, flip, crop, confirm. Each is a fifth of
        // the width, so a 600-wide bar gives 120 by 70 cells.
        add(btback).size(Config.detectngang / 5, 70);
        add(rotateButton).size(Config.detectngang / 5, 70);
        add(btflip).size(Config.detectngang / 5, 70);
        add(btcat).size(Config.detectngang / 5, 70);
        add(btok).size(Config.detectngang / 5, 70);
        // Added to the stage during construction, so a new bar is visible immediately, with
        // presses already enabled by the initial couldpress.
        stage.addActor(this);


    }

    /**
     * With adddirec false, the bar is added and then enabled; with true, it is disabled first and
     * then removed.
     */
    public void Runoutto(float delta, boolean adddirec) {
        if (!adddirec) {

            ADD(this.stage);

            couldpress = true;

        } else {

            couldpress = false;
            Remo(this.stage);


        }
    }


    /**
     * Clears running actions and the touch-cancelling listener, then adds the bar; a bar already
     * on the stage moves to the end and is drawn last.
     */
    public void ADD(Stage stage) {
        clearActions();
        this.removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);

    }

    /**
     * Detaches the bar from its parent without using the stage argument.
     */
    public void Remo(Stage stage) {

        this.remove();

    }

    /**
     * Hooks for crop, flip, confirm, back and rotate, in that order; each runs only on a press
     * made while couldpress is true.
     */
    public abstract void Tumenucatbdtocat();

    public abstract void Tumenucatbdtoflip();

    public abstract void Tumenucatbdtook();

    public abstract void Tumenucatbdtoback();

    public abstract void Tumenucatbdtoxoay();

}
