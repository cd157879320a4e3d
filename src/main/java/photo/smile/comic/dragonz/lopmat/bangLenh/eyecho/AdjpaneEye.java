/*
 * Shows a fading window with opacity, darkness and size sliders, left and right eye check boxes
 * and a reset button, and reports changes through the abstract Adjpaneeye callback. Slider changes
 * reach Adjpaneeye only while couldpress is true. Runoutto sets couldpress once the fade-in ends
 * and clears it as the fade-out starts. Setvaluekhitao loads either saved or default values and
 * then fires the callback once directly. The check boxes keep at least one eye selected but do not
 * fire the callback themselves.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.eyecho;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class AdjpaneEye extends Window {
    private Stage stage;
    private Table tablecheck;
    private CheckBox lefte,righte;
    private Image btreset,btexit;

    private Table tableadj;
    private Label labelalpha,labelbright,labelsize;
    private Slider slalpha,slbright,slsize;
    private Image gachngang;
    public AdjpaneEye(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        this.stage=stage;
        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class).getDrawable("dialogmoi"));
        setSize(Config.detectngang, 250);
        // Centred horizontally on the parent's origin, at a height taken from Config.Adshigh.
        // Clipping keeps the content inside the 250-unit-high window.
        setPosition(-getWidth() / 2, Config.Adshigh + 70 + Config.spaceactor - 400);
        setMovable(false);
        align(Align.top);
        setClip(true);

        // Stopping the touch-down here keeps taps on the window from propagating further to other
        // actors.
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float X, float Y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, X, Y, pointer, button);
            }
        });

        tablecheck = new Table();
        lefte = new CheckBox("Left Eye", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        righte = new CheckBox("Right Eye", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        btreset=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"));
        btexit=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("exit"));
        Scaling scal=Scaling.fit;
        btreset.setScaling(scal);
        btexit.setScaling(scal);
        lefte.setChecked(true);
        righte.setChecked(true);
        // Each of the three cells is a third of Config.detectngang wide. The reset button is half
        // as tall as the check boxes and is padded 10 above and below.
        tablecheck.add(lefte).size(Config.detectngang / 3, Config.Bamuoi * 2);
        tablecheck.add(righte).size(Config.detectngang / 3, Config.Bamuoi * 2);
        tablecheck.add(btreset).size(Config.detectngang / 3, Config.Bamuoi).pad(10, 0, 10, 0);

        labelalpha = new Label("Opacity", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        labelbright = new Label("Darkness", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        labelsize = new Label("Size", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        gachngang=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class).getDrawable("white"));
        gachngang.setColor(0.5f,0.5f,0.5f,1f);
        // Size runs from 80 to 120 in half steps. Opacity and darkness run from 0 to 100 in whole
        // steps.
        slsize = new Slider(80, 120, 0.5F, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slalpha = new Slider(0, 100, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slbright = new Slider(0, 100, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        // These starting values are set before any listener is attached, so they never reach
        // Adjpaneeye.
        slalpha.setValue(50);
        slbright.setValue(100);
        slsize.setValue(100);
        slsize.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Each slider sends all three values and both eye flags together, so the subclass
                // always gets the full state. Nothing is sent before the fade-in finishes or after
                // a fade-out begins.
                if (couldpress) {
                    Adjpaneeye(slsize.getValue(), slalpha.getValue(), slbright.getValue(), lefte.isChecked(), righte.isChecked());
                }
            }
        });
        slalpha.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (couldpress) {
                    Adjpaneeye(slsize.getValue(), slalpha.getValue(), slbright.getValue(), lefte.isChecked(), righte.isChecked());
                }
            }
        });
        slbright.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (couldpress) {
                    Adjpaneeye(slsize.getValue(), slalpha.getValue(), slbright.getValue(), lefte.isChecked(), righte.isChecked());
                }
            }
        });
        lefte.addListener(new ChangeListener() {
              @Override
              public void changed(ChangeEvent event, Actor actor) {
                  // Unchecking one eye re-checks the other, so at least one stays selected. For
                  // example, if Right is off and Left is cleared, Right is switched back on.
                  if(!lefte.isChecked()){
                      righte.setChecked(true);
                  }
              }
          });
        righte.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if(!righte.isChecked()){
                    lefte.setChecked(true);
                }
            }
        });
        btreset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Slider.setValue fires a change event only when the value actually differs. A
                // reset therefore reaches Adjpaneeye once per slider that changes, and sends
                // nothing if every slider is already at the target value.
                if(couldpress) {
                    lefte.setChecked(true);
                    righte.setChecked(true);
                    // Config.CATHAI selects 50/100/100, which matches the constructor's starting
                    // values; otherwise 100/75/100 is used, the same as the default fields.
                    if (Config.CATHAI) {
                        slalpha.setValue(50);
                        slbright.setValue(100);
                        slsize.setValue(100);
                    }    else{
                        slalpha.setValue(100);
                        slbright.setValue(75);
                        slsize.setValue(100);
                    }
                }
            }
        });
        btexit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Exit fades the window out instead of removing it at once.
                Runoutto(true);
            }
        });

        tableadj = new Table();
        tableadj.align(Align.top);
        // Labels get a column 3*Bamuoi wide. Sliders take detectngang minus 4*Bamuoi, leaving room
        // for the label column and the Bamuoi/3 right padding.
        tableadj.add(labelalpha).size(Config.Bamuoi * 3, Config.spacepoint);
        tableadj.add(slalpha).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint).padRight(Config.Bamuoi/3).row();
        tableadj.add(labelbright).size(Config.Bamuoi * 3, Config.spacepoint);
        tableadj.add(slbright).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint).padRight(Config.Bamuoi/3).row();
        tableadj.add(labelsize).size(Config.Bamuoi * 3, Config.spacepoint);
        tableadj.add(slsize).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint).padRight(Config.Bamuoi/3).row();

        // The window content stacks top-down: the slider rows, a one-unit grey separator, then the
        // check-box row.
        add(tableadj).row();
        add(gachngang).size(Config.detectngang-Config.Bamuoi,1f).pad(Config.Bamuoi/3,0,Config.Bamuoi/5,1f).row();
        add(tablecheck).row();

    }

    /**
     * Cancels any touch-down it receives and returns false, so it gets no further events from that
     * touch.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    public void Runoutto(boolean a) {
        if (a) {
            // Input is disabled before the fade starts, so no slider change fires while the window
            // disappears.
            couldpress = false;
            // Fades over half of Config.timeuout, drops ignoreTouchDown as a capture listener,
            // then removes the window from the stage as the last step.
            addAction(Actions.sequence(Actions.fadeOut(Config.timeuout/2, Interpolation.pow2Out), Actions.removeListener(ignoreTouchDown, true), new Action() {
                @Override
                public boolean act(float delta) {
                    Remo(stage);
                    return true;
                }
            }));
        } else {
            // ADD runs first so the window is on the stage with no pending removal. The alpha
            // action starts from the current alpha, so reopening in the middle of a fade-out
            // resumes from the partial opacity.
            ADD(stage);
            addAction(Actions.sequence(Actions.alpha(1, Config.timeuout/2, Interpolation.pow2Out), new Action() {
                @Override
                public boolean act(float delta) {
                    // Input opens only once the fade-in completes.
                    couldpress = true;
                    return true;
                }
            }));
        }
    }
    public void ADD(Stage st) {
        // Clearing actions stops a running fade-out sequence, whose last step would otherwise
        // remove the window right after it is added back.
        this.clearActions();
        this.removeCaptureListener(ignoreTouchDown);
        st.addActor(this);
    }

    public void Remo(Stage st) {
        remove();
    }
    private boolean couldpress = false;

    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }
    /**
     * Values that Setvaluekhitao(true) restores: opacity 50, darkness 100, size 100.
     */
    private float savedAlpha = 50f;
    private float bhai = 100f;
    private float chai = 100f;

    /**
     * If couldpress is set, the slider listeners may already report the new values. The direct
     * call afterwards makes sure Adjpaneeye runs at least once, even when input is blocked or no
     * value changed.
     */
    public void Setvaluekhitao(boolean a) {
        if (a) {
            slalpha.setValue(savedAlpha);
            slbright.setValue(bhai);
            slsize.setValue(chai);
        } else {
            slalpha.setValue(defaultAlpha);
            slbright.setValue(defaultBright);
            slsize.setValue(defaultSize);
        }
        Adjpaneeye(slsize.getValue(), slalpha.getValue(), slbright.getValue(), lefte.isChecked(), righte.isChecked());
    }

    /**
     * Values that Setvaluekhitao(false) applies. They equal the reset values used when
     * Config.CATHAI is false.
     */
    private float defaultAlpha = 100f;
    private float defaultBright = 75f;
    private float defaultSize = 100f;

    /**
     * Gets size in 80 to 120, alpha and bright in 0 to 100, and the two eye flags.
     */
    public abstract void Adjpaneeye(float size, float alpha, float bright, boolean left, boolean right);

}
