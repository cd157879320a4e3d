/*
 * A window with a value slider above an Optshader option picker lets the user choose an adjustment
 * mode and tune its strength. Each change is reported through the abstract adjpaneeye as the mode
 * number and the slider value times a per-mode multiplier. Choosing a mode calls setshaderbyvalue,
 * which shows or hides the slider row, loads that mode's range, step, start value and multiplier,
 * and reports once straight away. Dragging the slider then reports again with the stored mode and
 * multiplier. Runoutto adds the window to the stage or removes it, and couldpress follows that
 * state.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.backcho;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Shaderscroll extends Window {
    private Slider slshader;
    private Optshader optshader;
    private Table tbshader;
    private Stage stage;
    /**
     * Set true only after the window is added in Runoutto(false) and cleared before removal, so
     * Optshader choices are ignored while the window is off stage.
     */
    private boolean couldpress = false;
    /**
     * Multiplier applied to the slider value before reporting; it starts at 1, so drags before any
     * mode is chosen report the raw 0..100 value.
     */
    private float chinhheso = 1;
    /**
     * Mode number passed to adjpaneeye; it stays 0 until a mode is chosen.
     */
    private int loaishader = 0;

    public Shaderscroll(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;

        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        setSize(Config.detectngang, 200);
        // x = -width/2 puts the window's horizontal center at x = 0.
        setPosition(-getWidth() / 2, Config.Adshigh + 70f + Config.spaceactor - 400f);
        setMovable(false);
        align(Align.top);
        setClip(true);

        this.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stopping the event keeps touches on this window from reaching listeners on its
                // parent actors.
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        tbshader = new Table();
        tbshader.setSize(Config.detectngang, Config.spacepoint);

        slshader = new Slider(0, 100, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slshader.setValue(50);
        tbshader.add(slshader).size(Config.detectngang, Config.spacepoint).pad(0, 15, 0, 15).row();

        slshader.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Example: in mode 3 with the slider at 45, this reports adjpaneeye(3, 45 * 0.005)
                // = (3, 0.225).
                adjpaneeye(loaishader, slshader.getValue() * chinhheso);
            }
        });

        optshader = new Optshader(stage) {
            @Override
            public void ChoicePane(int mode) {
                // Choices made while the window is hidden are dropped.
                if (couldpress) {
                    setshaderbyvalue(mode);
                }
            }
        };

        add(tbshader).size(Config.detectngang, Config.spacepoint).row();
        add(optshader).pad(0, 15, 0, 15);
    }

    public abstract void adjpaneeye(int loai, float value);

    private void setshaderbyvalue(int mode) {
        // Modes 7 to 9 use a 0.5 step, so the slider moves in half units before scaling.
        // Slider.setValue clamps to the new range, so mode 6 (range 1..100, start 0) starts at 1
        // and reports 0.001. Mode 12 uses a factor of 1, so it reports whole numbers from 1 to 30.
        // Any unlisted mode, 0 included, reports as mode 0 with a start of 50, which gives 0.5.
        layslider(mode);
        if (mode == 1) {
            thaydoishader(10, 90, 1, 30, 0.01f, mode);
        } else if (mode == 2) {
            thaydoishader(10, 90, 1, 30, 0.01f, mode);
        } else if (mode == 3) {
            thaydoishader(20, 100f, 1, 45, 0.005f, mode);
        } else if (mode == 4) {
            thaydoishader(0, 80, 1, 50f, 0.01f, mode);
        } else if (mode == 5) {
            thaydoishader(-100, 100, 1, 0, 0.01f, mode);
        } else if (mode == 6) {
            thaydoishader(1, 100, 1, 0, 0.001f, mode);
        } else if (mode == 7) {
            thaydoishader(0, 50, 0.5f, 20, 0.1f, mode);
        } else if (mode == 8) {
            thaydoishader(0, 50, 0.5f, 20, 0.1f, mode);
        } else if (mode == 9) {
            thaydoishader(0, 50, 0.5f, 20, 0.1f, mode);
        } else if (mode == 10) {
            thaydoishader(0, 50, 0.5f, 5, 0.1f, mode);
        } else if (mode == 11) {
            thaydoishader(0, 100, 1, 100, 0.01f, mode);
        } else if (mode == 12) {
            thaydoishader(1, 30, 1, 1, 1, mode);
        }
        else if (mode == 13) {
            thaydoishader(10, 90, 1, 30, 0.01f, mode);
        }
        else if (mode == 14) {
            thaydoishader(10, 90, 1, 30, 0.01f, mode);
        }
        else if (mode == 15) {
            thaydoishader(10, 90, 1, 30, 0.01f, mode);
        }
        else if (mode == 16) {
            thaydoishader(0, 100, 1, 30, 0.01f, mode);
        }
        else if (mode == 17) {
            thaydoishader(0, 100, 1, 30, 0.01f, mode);
        }
        else if (mode == 18) {
            thaydoishader(0, 100, 1, 30, 0.01f, mode);
        }
        else if (mode == 19) {
            thaydoishader(0, 100, 1, 30, 0.01f, mode);
        }
        else if (mode == 20) {
            thaydoishader(0, 100, 1, 30, 0.01f, mode);
        }
        else if (mode == 21) {
            thaydoishader(0, 100, 1, 30, 0.01f, mode);
        }
        else {
            thaydoishader(0, 100, 1, 50, 0.01f, 0);
        }
    }

    private void thaydoishader(float min, float max, float step, float val, float chinhheso, int loaishader) {
        // The mode and multiplier are stored before setRange and setValue because those calls can
        // fire the slider's ChangeListener, and that callback must already use the new mode.
        this.loaishader = loaishader;
        this.chinhheso = chinhheso;
        // The range is set before the value so the start value is clamped against the new bounds.
        // The report below reads getValue after that clamp.
        slshader.setRange(min, max);
        slshader.setStepSize(step);
        slshader.setValue(val);
        adjpaneeye(loaishader, slshader.getValue() * chinhheso);
    }

    private void layslider(int mode) {
        // Only mode 0 hides the slider row; every other mode, unknown ones included, shows it.
        if (mode == 0) {
            tbshader.setVisible(false);
        } else {
            tbshader.setVisible(true);
        }
    }

    public void Runoutto(boolean flag) {
        // couldpress is cleared before removal and set only after adding, so no choice is handled
        // while the window is off stage.
        if (flag) {
            couldpress = false;
            Remo(stage);
        } else {
            ADD(stage);
            couldpress = true;
        }
    }


    public void ADD(Stage stage) {
        // Pending actions are cleared and the ignoreTouchDown capture listener is dropped before
        // the window is re-added to the stage.
        clearActions();
        removeCaptureListener(ignoreTouchDown);

        stage.addActor(this);
    }

    public void Remo(Stage stage) {
        remove();
    }
    public boolean CheckCouldPressadjpanen(){
        return couldpress;
    }
    /**
     * Cancels any touchDown it captures and returns false, so the touch is not taken by this
     * listener.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
}
