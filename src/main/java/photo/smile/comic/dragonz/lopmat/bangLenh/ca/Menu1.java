/*
 * A full-width bottom bar of five cells (back, mode, a mode-indicator image, reset, next) that
 * slides onto and off a stage and sends each click to an abstract hook chosen by the shared
 * animation state in ASManager's g. Next moves that state from C1 to C2 and from C2 to E, Back
 * returns from C2 to C1 or calls Goback while in C1, and Reset tells the subclass whether the
 * state is C2. Runoutto must bring the bar in before any button responds, because a static flag
 * gates every button and only the slide-in path sets it.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.ca;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopmat.Matheye;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Menu1 extends Table {
    private Stage stage;
    private Mybutton btNext, btBack, btMode, btreset;
    /**
     * Cancels any touch-down it receives and returns false, so the event is not handled here and
     * goes no further.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    public abstract void Goback();

    /**
     * Used by Back while in C2: puts the state back to C1, replays the first cut without the intro
     * animation and swaps the indicator to the "bcmot" region.
     */
    public void backtocut1() {
        ASManager.getInstance().g.Sett(Anime.Ty.C1);
        RuntoCut2(false);
        modeSprite.setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bcmot"));
    }

    public abstract void Goend();

    public abstract void RuntoCut2(boolean isimationin);

    public abstract void Reset(boolean inoriginalwindown);

    public abstract void Changemode(int newmode);

    /**
     * Static, so one flag is shared by every Menu1 instance. Runoutto clears it when the slide-out
     * starts and sets it after re-adding the bar, so buttons do nothing while the bar is leaving.
     */
    private static boolean couldpress;

    public Menu1(Stage stage) {
         super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;

        this.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
        // The bar is as wide as Config.detectngang and 70 high, and starts at y -500 with its
        // centre at x 0 until Runoutto moves it vertically.
        setSize(Config.detectngang, 70);
        setPosition(-getWidth() / 2f, -500);

        btNext = new Mybutton(Configtext.buton_next, new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));

        btBack = new Mybutton(Configtext.buton_back, new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
        btMode = new Mybutton(Configtext.buton_mode, new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("changemode"))));

        btreset = new Mybutton(Configtext.buton_reset, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));

        modeSprite = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bcmot"));
        modeImage = new Image(modeSprite);
        modeImage.setScaling(Scaling.fit);
        // Each button gets top padding of twice Config.spaceactor, which pushes its content down
        // inside the 70-high cell.
        btNext.pad(Config.spaceactor * 2, 0, 0, 0);
        btBack.pad(Config.spaceactor * 2, 0, 0, 0);
        btMode.pad(Config.spaceactor * 2, 0, 0, 0);
        btreset.pad(Config.spaceactor * 2, 0, 0, 0);


        btNext.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // When presses are disabled the click is ignored, but super.clicked still runs so
                // the listener's own press state stays consistent.
                if (couldpress) {

                    // C1 leads to C2 with RuntoCut2(true) and the "bchai" indicator, C2 leads to E
                    // through Goend, and any other state only logs an error.
                    if (ASManager.getInstance().g.getCurrent() == Anime.Ty.C1) {
                        ASManager.getInstance().g.Sett(Anime.Ty.C2);
                        RuntoCut2(true);
                        modeSprite.setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bchai"));

                        ASManager.getInstance().googleServices.showcredit(3);

                    } else {
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.C2) {
                            ASManager.getInstance().g.Sett(Anime.Ty.E);
                            Goend();
                            ASManager.getInstance().googleServices.showcredit(0);
                        } else
                            Gdx.app.error("khong di dc", String.valueOf(ASManager.getInstance().g.getCurrent()));
                    }
                }
                super.clicked(event, x, y);
            }
        });


        btMode.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (couldpress) {
                    // The new mode is whatever Matheye.khoang(3) returns; this class neither
                    // checks nor stores it.
                    Changemode(Matheye.khoang(3));
                }
                super.clicked(event, x, y);
            }

        });
        btreset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    // Reset gets false in C1 and true in C2, so the subclass learns which cut to
                    // reset; any other state only logs an error.
                    if (ASManager.getInstance().g.getCurrent() == Anime.Ty.C1) {
                        Reset(false);
                    } else {
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.C2) {
                            Reset(true);
                        } else
                            Gdx.app.error("khong di dc", "------------------------------------");
                    }
                }
            }


        });
        btBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    if (ASManager.getInstance().g.getCurrent() == Anime.Ty.C1) {
                        Goback();
                    } else {
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.C2) {
                            backtocut1();
                        } else
                            Gdx.app.error("khong di dc", "------------------------------------");
                    }
                }
            }
        });


        // Five cells each a fifth of Config.detectngang wide and 70 high fill the bar's set size
        // exactly, e.g. 800 wide gives five 160-wide cells.
        add(btBack).size(Config.detectngang / 5, 70);
        add(btMode).size(Config.detectngang / 5, 70);
        add(modeImage).size(Config.detectngang / 5, 70);
        add(btreset).size(Config.detectngang / 5, 70);
        add(btNext).size(Config.detectngang / 5, 70);


    }

    private Sprite modeSprite;
    private Image modeImage;

    /**
     * With outin true, presses are disabled first, the bar eases to y moyto over Config.timeuout,
     * the listener is removed, and a one-shot action, finishing because it returns true, takes the
     * bar off the stage. Otherwise the indicator is set from isimationin ("bchai" for true,
     * "bcmot" for false), the bar is added, presses are enabled and it eases to moyto. The x
     * position never changes.
     */
    public void Runoutto(float moyto, boolean outin, boolean isimationin) {
        if (outin) {

            couldpress = false;

            addAction(Actions.sequence(Actions.moveTo(getX(), moyto, Config.timeuout, Interpolation.pow2Out)
                    , Actions.removeListener(ignoreTouchDown, true),
                    new Action() {
                        @Override
                        public boolean act(float delta) {
                            // Runs only after the move has finished, so the bar leaves the stage
                            // once it reaches moyto.
                            Remo(stage);
                            return true;
                        }
                    }));
        } else {
            if (isimationin) {
                modeSprite.setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bchai"));
            } else {
                modeSprite.setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bcmot"));
            }
            ADD(stage);
            couldpress = true;
            addAction(Actions.sequence(Actions.moveTo(getX(), moyto, Config.timeuout, Interpolation.pow2Out)));
        }
    }


    public void ADD(Stage stage) {

        // Clearing actions first stops an unfinished slide-out from removing the bar after it has
        // just been added back, as would happen if Runoutto(…, false, …) quickly followed
        // Runoutto(…, true, …).
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    public void Remo(Stage stage) {

        // The stage argument is not used; remove() detaches the bar from whatever parent holds it.
        remove();
    }
}
