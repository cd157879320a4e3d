/*
 * Shows a six-cell bar for choosing the crop ratio. Each ratio button writes a float into the
 * shared Config.tyledaocat and outlines itself through setmau: 1 for 1/1, 0.75 for 3:4, 0.5625 for
 * 16:9 and 0 for norm. Back and confirm hand control to the subclass through Catanhtoback and
 * Catanhxn. All presses need the static couldpress, which starts false and is set only when
 * Runoutto shows the bar, because the constructor does not add the bar to the stage.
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
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Tylecatanh extends Table {
    private Mybutton btfree;

    private Mybutton ratio11Button;

    private Mybutton ratio34Button;

    private Mybutton ratio169Button;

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
    /**
     * Static and initially false, so presses do nothing until Runoutto with adddirec false runs;
     * hiding any instance disables all of them.
     */
    static private boolean couldpress;
    private Stage stage;
    private Mybutton2 btok;
    private Mybutton2 btback;

    public Tylecatanh(Stage stage) {
        super((ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)));
        this.stage = stage;
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));

        setSize(Config.detectngang, 70);
        // Centred on x = 0: a 600-wide bar starts at x = -300, at height Config.VITRIMENU.
        setPosition(-getWidth() / 2, Config.VITRIMENU);
        // The ratio buttons are text only; norm is the button that stores 0 instead of a ratio.
        btfree = new Mybutton("norm");
        ratio11Button = new Mybutton("1/1");
        ratio34Button = new Mybutton("3:4");
        ratio169Button = new Mybutton("16:9");
        btok = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        btback = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));

        // Padding here is only on top, two spaceactor units, unlike the top-and-bottom padding of
        // the flip bar.
        btfree.pad(Config.spaceactor * 2, 0, 0, 0);
        ratio11Button.pad(Config.spaceactor * 2, 0, 0, 0);
        ratio34Button.pad(Config.spaceactor * 2, 0, 0, 0);
        ratio169Button.pad(Config.spaceactor * 2, 0, 0, 0);
        btok.pad(Config.spaceactor * 2, 0, 0, 0);
        btback.pad(Config.spaceactor * 2, 0, 0, 0);

        btfree.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress) {
                    setmau(btfree);
                    Config.tyledaocat = 0;
                }
                super.clicked(event, x, y);


            }
        });
        ratio34Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress) {
                    // The cast applies before the division, so this is float division giving 0.75;
                    // the integer expression 3 / 4 would give 0.
                    Config.tyledaocat = (float) 3 / 4;
                    setmau(ratio34Button);
                }
                super.clicked(event, x, y);


            }
        });
        ratio169Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    setmau(ratio169Button);
                    // Stores 9 over 16, which is 0.5625, so the smaller side is on top, in the
                    // same order as the 3:4 button's 0.75.
                    Config.tyledaocat = (float) 9 / 16;
                }


            }
        });

        ratio11Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    setmau(ratio11Button);
                    // A square crop stores exactly 1.
                    Config.tyledaocat = (float) 1;

                }


            }
        });
        btok.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                if (couldpress)
                    Catanhxn();
            }
        });
        btback.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                if (couldpress)
                    Catanhtoback();
            }
        });
        // Cells run left to right: back, 1/1, 3:4, 16:9, norm, confirm, each a sixth of the width;
        // a 600-wide bar gives 100 by 70 cells.
        add(btback).size(Config.detectngang / 6, 70);
        add(ratio11Button).size(Config.detectngang / 6, 70);
        add(ratio34Button).size(Config.detectngang / 6, 70);
        add(ratio169Button).size(Config.detectngang / 6, 70);
        add(btfree).size(Config.detectngang / 6, 70);
        add(btok).size(Config.detectngang / 6, 70);


    }

    // Marks the selected ratio button by showing its debug outline
    private void setmau(Mybutton btfree2) {
        // All four ratio buttons lose their outline first, so after any press only the chosen one
        // is outlined; confirm and back are never changed.
        btfree.setDebug(false);
        ratio11Button.setDebug(false);
        ratio34Button.setDebug(false);
        ratio169Button.setDebug(false);
        btfree2.debugTable();
    }

    /**
     * With adddirec false, the bar is added and then enabled; with true, it is disabled before
     * removal so no late press counts.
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
     * Clears running actions and the touch-cancelling listener, then adds the bar; re-adding moves
     * it to the end of the stage's children.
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
     * Subclass hooks for confirm and back; neither resets Config.tyledaocat, so the last ratio
     * chosen stays stored.
     */
    public abstract void Catanhxn();

    public abstract void Catanhtoback();


}
