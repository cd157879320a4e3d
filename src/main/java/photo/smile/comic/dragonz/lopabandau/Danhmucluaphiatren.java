/*
 * Builds a top bar of four equal-width buttons (home, undo, redo, save). A subclass gives each
 * button its action by implementing the four abstract hooks. The bar adds itself to the given
 * stage when it is built, and Runoutto either slides it into view or takes it off the stage. A
 * press runs its hook only when three things hold: the slide-in has finished (the static
 * couldpress flag, which all instances share), nothing is loading, and the app's current state is
 * BANDAU_MENU.
 */
package photo.smile.comic.dragonz.lopabandau;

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

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Danhmucluaphiatren extends Table {
    private Stage stage;
    /**
     * Static, so one bar's state gates presses on every bar. It stays false until the first
     * slide-in completes and goes back to false whenever a bar is pulled off.
     */
    private static boolean couldpress = false;
    private Mybutton2 btback, btundo, btredo, btsave;

    public Danhmucluaphiatren(Stage stage) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        // The width is the full detectngang and the height of 90 matches each button cell below.
        // An x of minus half the width centres the bar on x 0, and it starts at y 450.
        setSize(Config.detectngang, 90);
        setPosition(-getWidth() / 2, 450);
        btback = new Mybutton2(Configtext.buton_home, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("nut"))));
        btundo = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
        btredo = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        btsave = new Mybutton2(Configtext.buton_save, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("save"))));
        // Only top padding is added, which pushes each button's content down inside its 90-high
        // cell.
        btback.pad(Config.spaceactor * 2, 0, 0, 0);
        btundo.pad(Config.spaceactor * 2, 0, 0, 0);
        btredo.pad(Config.spaceactor * 2, 0, 0, 0);
        btsave.pad(Config.spaceactor * 2, 0, 0, 0);
        btback.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A press that arrives while the bar is sliding in, while loading, or in any other
                // state (such as BANDAU_SAVEDIALOG) is ignored.
                if (couldpress && !Config.loading && ASManager.getInstance().g.getCurrent() == Anime.Ty.BANDAU_MENU) {
                    menubandautrentohome();
                }
                super.clicked(event, x, y);
            }
        });
        btredo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress && !Config.loading && ASManager.getInstance().g.getCurrent() == Anime.Ty.BANDAU_MENU) {
                    menubandautrentoredo();
                }
                super.clicked(event, x, y);
            }
        });
        btundo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading && ASManager.getInstance().g.getCurrent() == Anime.Ty.BANDAU_MENU) {
                    menubandautrentoundo();
                }
            }
        });
        btsave.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading && ASManager.getInstance().g.getCurrent() == Anime.Ty.BANDAU_MENU) {
                    menubandautrentosave();
                }
            }
        });
        // Each cell is a quarter of detectngang, so the four buttons together span the bar's full
        // width.
        add(btback).size(Config.detectngang / 4, 90);
        add(btundo).size(Config.detectngang / 4, 90);
        add(btredo).size(Config.detectngang / 4, 90);
        add(btsave).size(Config.detectngang / 4, 90);
        // The bar is on the stage from the moment it is built, sitting at y 450 before any
        // Runoutto call.
        stage.addActor(this);
    }

    /**
     * With out true, presses are disabled at once, the bar leaves the stage, and y resets to 450
     * so the next slide-in always starts from the same height. With out false, it re-attaches and
     * animates down.
     */
    public void Runoutto(float time, boolean out) {
        if (out) {
            couldpress = false;
            ASManager.getInstance().cut.xacnhancatxong(1);
            Remo(stage);
            setPosition(getX(), 450);
        } else {
            ADD(stage);
            // The target y is 400 minus Config.Subhigh minus the bar height. For example, a
            // Subhigh of 20 gives 290. The trailing action runs only after the move ends and
            // returns true, so it fires once and the sequence finishes, enabling presses.
            addAction(Actions.sequence(Actions.moveTo(getX(), 400 - Config.Subhigh - 90, Config.timeuout, Interpolation.pow2Out), new Action() {
                @Override
                public boolean act(float delta) {
                    couldpress = true;
                    return true;
                }
            }));
        }
    }

    /**
     * Cancels any touch-down it sees and returns false, so that touch goes no further.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    public void ADD(Stage stage) {
        // Clearing actions first stops a slide still in progress, so it cannot fight with the new
        // one. If an earlier slide-in is cut short this way, couldpress is not set by it.
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    public void Remo(Stage stage){
        remove();
    }

    public abstract void menubandautrentoredo();

    public abstract void menubandautrentohome();

    public abstract void menubandautrentoundo();

    public abstract void menubandautrentosave();

}
