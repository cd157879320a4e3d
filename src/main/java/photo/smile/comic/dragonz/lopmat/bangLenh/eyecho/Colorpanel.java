/*
 * Builds a window of eye color controls: a hue slider and a black-and-white slider, each armed by
 * its own checkbox, plus Left Eye and Right Eye checkboxes, a reset image and an exit image. Every
 * effect change goes through the abstract Adjcolorpaneeye with a mode (4 for B&W, 5 for hue, 0
 * when neither is checked), the slider value divided by 100 and the two eye flags, and a subclass
 * turns these into the actual effect. Checking one effect clears the other, so at most one is
 * active. Runoutto(false) adds the window and fades it in, Runoutto(true) fades it out and
 * detaches it, and couldpress tracks whether the fade-in has finished.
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

public abstract class Colorpanel extends Window {

    /**
     * Cancels any touch-down it sees. ADD and the fade-out sequence both remove it from the
     * capture listeners, so while it is present it stops touches before they reach this window's
     * children.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    /**
     * False from the start of a fade-out until a fade-in completes. Callers read it through
     * CheckCouldPressadjpanen.
     */
    private boolean couldpress = false;
    private Stage stage;
    private Table tablecheck;
    private CheckBox lefte;
    private CheckBox righte;
    private Image btreset;
    private Image btexit;
    private CheckBox checkbw;
    private CheckBox checkhue;
    private Image gachngang;
    private Slider bwSlider;
    private Slider hueSlider;
    private Table tableadj;

    public Colorpanel(Stage stage) {
        // Window with an empty title. This skin and the atlas below come from the shared asset
        // manager and supply every drawable, region and widget style.
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        // Fixed height of 220. The slider area's height below is derived from it through
        // getHeight().
        setSize(Config.detectngang, 220);
        // Offsetting by half the width puts the window's center at x = 0 in the parent's
        // coordinates.
        setPosition(-getWidth() / 2, Config.Adshigh + 70 + Config.spaceactor - 400);
        setMovable(false);
        align(Align.top);
        // Children are clipped to the window bounds, so rows that overflow the 220 height are cut
        // off.
        setClip(true);
        tablecheck = new Table();
        lefte = new CheckBox("Left Eye", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        righte = new CheckBox("Right Eye", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        btreset = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"));
        btexit = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("exit"));
        btreset.setScaling(Scaling.fit);
        btexit.setScaling(Scaling.fit);
        // Both eyes start selected, and Resetalltableback restores the same state.
        lefte.setChecked(true);
        righte.setChecked(true);
        // Bottom row: each eye checkbox and the reset image take a third of the width.
        tablecheck.add(lefte).size(Config.detectngang / 3, Config.Bamuoi * 2);
        tablecheck.add(righte).size(Config.detectngang / 3, Config.Bamuoi * 2);
        tablecheck.add(btreset).size(Config.detectngang / 3, Config.Bamuoi).pad(10, 0, 10, 0);
        checkbw = new CheckBox("B&W", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        checkhue = new CheckBox("HUE", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        checkbw.align(Align.topLeft);
        checkhue.align(Align.topLeft);
        checkbw.pad(10, 0, 0, 0);
        checkhue.pad(10, 0, 0, 0);
        gachngang = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));
        gachngang.setColor(0.6f, 0.6f, 0.6f, 1);
        // B&W strength runs from 0 to 80 in whole steps and is sent divided by 100, so the effect
        // gets 0 to 0.8. The hue slider's -100 to 100 becomes -1 to 1 in the same way.
        bwSlider = new Slider(0, 80, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        hueSlider = new Slider(-100, 100, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        // The checkbox's own click handling, registered in its constructor, has already toggled
        // it, so isChecked reads the new state. Checking B&W enables its slider, clears and
        // disables hue, and sends mode 4 with the current value (a slider at 50 sends 0.5).
        // Unchecking disables the B&W slider and sends mode 0.
        checkbw.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Datsetchochackbox(checkbw, checkhue, hueSlider, bwSlider);
                if (checkbw.isChecked()) {
                    Adjcolorpaneeye(4, bwSlider.getValue() / 100f, lefte.isChecked(), righte.isChecked());
                } else {
                    Adjcolorpaneeye(0, bwSlider.getValue() / 100f, lefte.isChecked(), righte.isChecked());
                }
                super.clicked(event, x, y);
            }
        });

        // Mirror of the B&W handler. Checking hue enables the hue slider, clears B&W and sends
        // mode 5, so a hue slider at -30 sends -0.3.
        checkhue.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Datsetchochackbox(checkhue, checkbw, bwSlider, hueSlider);
                if (checkhue.isChecked()) {
                    Adjcolorpaneeye(5, hueSlider.getValue() / 100f, lefte.isChecked(), righte.isChecked());
                } else {
                    Adjcolorpaneeye(0, hueSlider.getValue() / 100f, lefte.isChecked(), righte.isChecked());
                }
                super.clicked(event, x, y);
            }
        });

        // Dragging only reaches the effect while B&W is checked. The setValue(50) in
        // Resetalltableback fires this listener while B&W is unchecked, so the reset value is
        // stored but not sent.
        bwSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //chedo 4, trang den
                if (checkbw.isChecked()) {
                    Adjcolorpaneeye(4, bwSlider.getValue() / 100f, lefte.isChecked(), righte.isChecked());
                }
            }
        });
        // Same gate for hue. With hue unchecked the slider moves silently, and its value is sent
        // the next time the hue box is checked.
        hueSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //chedo s=5, hue
                if (checkhue.isChecked()) {
                    Adjcolorpaneeye(5, hueSlider.getValue() / 100f, lefte.isChecked(), righte.isChecked());
                }
            }
        });

        // at least one eye always stays checked
        lefte.addListener(new ChangeListener() {
            // Forcing the other box on fires that box's own listener, which sees it checked and
            // does nothing, so the two listeners never loop.
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (!lefte.isChecked()) {
                    righte.setChecked(true);
                }
            }
        });

        righte.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (!righte.isChecked()) {
                    lefte.setChecked(true);
                }
            }
        });

        // Restores the defaults and sends mode 0 for both eyes.
        btreset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Resetalltableback();
            }
        });

        // Starts the fade-out. The window detaches itself once the fade finishes.
        btexit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Runoutto(true);
            }
        });

        tableadj = new Table();
        tableadj.pad(10, 0, 0, 0);
        tableadj.align(Align.top);

        Table sliderTable = new Table();
        sliderTable.pad(0, 10, 0, 10);
        sliderTable.align(Align.top);

        // While the slider is enabled, this stops the touch from bubbling to ancestors such as
        // this window's own listener. Returning false leaves the drag to the slider's own handler.
        // A disabled slider lets the touch propagate.
        bwSlider.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!bwSlider.isDisabled()) {
                    event.stop();
                }
                return false;
            }
        });
        hueSlider.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!hueSlider.isDisabled()) {
                    event.stop();
                }
                return false;
            }
        });

        // Two rows of checkbox then slider, with hue above B&W. Each slider is detectngang minus
        // five Bamuoi wide, which leaves room for the Bamuoi*3 checkbox column and the right pad.
        sliderTable.add(checkhue).size(Config.Bamuoi * 3, Config.spacepoint);
        sliderTable.add(hueSlider).size(Config.detectngang - Config.Bamuoi * 5, Config.spacepoint).padRight(Config.Bamuoi / 3).row();
        sliderTable.add(checkbw).size(Config.Bamuoi * 3, Config.spacepoint);
        sliderTable.add(bwSlider).size(Config.detectngang - Config.Bamuoi * 5, Config.spacepoint).padRight(Config.Bamuoi / 3).row();
        tableadj.add(sliderTable).expand().fill();
        // Window rows from top to bottom: the slider area (the window height minus two
        // spacepoint), a one-unit gray divider, then the eye and reset row.
        add(tableadj).size(Config.detectngang, getHeight() - Config.spacepoint * 2).pad(1, 0, 1, 0).row();
        add(gachngang).size(Config.detectngang - Config.Bamuoi, 1).pad(Config.Bamuoi / 5, 0, Config.Bamuoi / 5, 1).row();
        add(tablecheck).size(Config.detectngang, Config.spacepoint);
        // Starts the controls in their default state and tells the subclass mode 0 with value 0
        // for both eyes.
        Resetalltableback();
        // Stops every touch-down on the window from bubbling to its parent, so presses on the
        // panel don't reach handlers further up.
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Defaults are both eyes selected, no effect, and both sliders enabled at B&W 50 and hue 0.
     * The sliders stay enabled even though neither box is checked, so their moves are stored but
     * not sent until a box is checked.
     */
    private void Resetalltableback() {
        lefte.setChecked(true);
        righte.setChecked(true);
        checkbw.setChecked(false);
        checkhue.setChecked(false);
        bwSlider.setDisabled(false);
        hueSlider.setDisabled(false);
        bwSlider.setValue(50);
        hueSlider.setValue(0);
        Adjcolorpaneeye(0, 0, lefte.isChecked(), righte.isChecked());
    }

    /**
     * check is the box just clicked, uncheck is its rival, anhdis is the rival's slider and
     * anhdisbw is the clicked box's slider. The clicked box's slider is enabled only while that
     * box is checked, and the rival is always cleared and its slider disabled. setChecked on the
     * rival fires no ClickListener, so the rival's click handler does not run again.
     */
    private void Datsetchochackbox(CheckBox check, CheckBox uncheck, Slider anhdis, Slider anhdisbw) {
        if (check.isChecked()) {
            anhdisbw.setDisabled(false);
        } else {
            anhdisbw.setDisabled(true);
        }
        uncheck.setChecked(false);
        anhdis.setDisabled(true);

    }

    /**
     * With true, couldpress is cleared, the window fades to transparent over half of
     * Config.timeuout, ignoreTouchDown is removed from the capture listeners, and Remo then
     * detaches the window. With false, ADD re-adds the window, it fades to full alpha over the
     * same time, and only then does couldpress become true.
     */
    public void Runoutto(boolean i) {
        if (i) {
            couldpress = false;
            this.addAction(Actions.sequence(Actions.fadeOut(Config.timeuout / 2f, Interpolation.pow2Out), Actions.removeListener(ignoreTouchDown, true), new Action() {
                @Override
                public boolean act(float delta) {
                    Remo(stage);
                    return true;
                }
            }));
        } else {
            // ADD clears pending actions first, so a fade-out that is still running cannot detach
            // the window after it has been shown again.
            ADD(stage);
            this.addAction(Actions.sequence(Actions.alpha(1, Config.timeuout / 2f, Interpolation.pow2Out), new Action() {
                @Override
                public boolean act(float delta) {
                    couldpress= true;
                    return true;
                }
            }));
        }
    }

    /**
     * Adding an actor that already has a parent first removes it from that parent, so re-adding
     * also moves the window to the top of the stage's draw order.
     */
    public void ADD(Stage stage) {
        this.clearActions();
        this.removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    /**
     * Detaches the window from its parent, which ends the fade-out sequence.
     */
    public void Remo(Stage stage) {
        this.remove();
    }

    /**
     * Lets callers ignore input aimed at the panel until its fade-in has completed.
     */
    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }

    /**
     * Applies the color effect. The calls here pass curent as 0, 4 or 5, valuehue as the slider
     * value over 100, and flags for which eyes to change. Toggling an eye box alone does not call
     * this, so new eye flags take effect on the next mode or slider change.
     */
    public abstract void Adjcolorpaneeye(int curent, float valuehue,boolean lefteyecheck,boolean righteyecheck);
}
