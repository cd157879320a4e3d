/*
 * Shows a clipped window holding a slider above a row of shader options, and turns the slider into
 * a value for the chosen shader. Picking an option through Optshader calls setshaderbyvalue, which
 * sets the slider's range, step, start value and scale factor. The scaled value and the shader
 * type are then sent to the subclass through adjpaneeye. Each later slider move sends them again
 * using the shared fields loaishader and chinhheso. Runoutto(false) puts the window on the stage
 * and enables option picks; Runoutto(true) disables picks and removes the window.
 */
package photo.smile.comic.dragonz.lopshader.menushader;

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
    private Stage stage;
    private Table tbshader;
    private Slider slshader;
    private Optshader optshader;
    /**
     * Gate for option picks: stays false until Runoutto(false) shows the window, and picks made
     * while it is false are ignored.
     */
    private boolean couldpress = false;
    /**
     * Factor applied to the slider value before it is reported; with value 30 and factor 0.01 the
     * shader gets 0.3.
     */
    private float chinhheso = 1.0f;
    /**
     * Shader type sent with every slider change; the default and fallback settings reset it to 0.
     */
    private int loaishader = 0;
    /**
     * Cancels a touch-down; ADD removes it as a capture listener before the window is put back on
     * the stage.
     */
    protected InputListener ignoreTouchDown = new InputListener() {

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    public Shaderscroll(Stage st) {

        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage = st;
        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)
                .getDrawable("dialogmoi"));
        setSize(Config.detectngang, 180);
        // The left edge sits at minus half the width.
        setPosition(-getWidth() / 2, Config.Adshigh + 70 + Config.spaceactor - 400);
        setMovable(false);
        align(Align.top);
        setClip(true);
        // Stopping the touch-down keeps touches on the window from propagating to its parent
        // actors.
        addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        tbshader = new Table();
        tbshader.setSize(Config.detectngang, Config.spacepoint);
        // Start settings only; every option pick replaces the range, step and value through
        // thaydoishader.
        slshader = new Slider(0, 100, 1, false,
                ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slshader.setValue(50);
        tbshader.add(slshader).size(Config.detectngang, Config.spacepoint).pad(0, 15, 0, 15).row();

        slshader.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                adjpaneeye(loaishader, slshader.getValue() * chinhheso);
            }
        });


        // Picks are forwarded only while couldpress is true, so a hidden window does not change
        // the shader.
        optshader = new Optshader(stage) {
            @Override
            public void ChoicePane(int index) {
                if (couldpress == true) {
                    setshaderbyvalue(index);
                }
            }

        };


        add(tbshader).size(Config.detectngang, Config.spacepoint).row();
        add(optshader).size(Config.detectngang, 120).pad(0, 15, 0, 15);
    }

    /**
     * Index 0 hides the slider and reports type 0 with 50 × 0.01 = 0.5, then resets the option
     * row.
     */
    public void resetvalue() {
        setshaderbyvalue(0);
        optshader.resetanh();
    }


    /**
     * Maps an option index to slider settings (min, max, step, start, factor, type). Any index
     * outside 0–21 falls back to the same settings as 0. For example, index 3 gives range 20–100
     * with start 45, so 45 × 0.005 = 0.225 is reported.
     */
    private void setshaderbyvalue(int index) {
        layslider(index);

        if (index == 0) {
            thaydoishader(0, 100, 1, 50, 0.01f, 0);
        } else if (index == 1) {
            thaydoishader(10, 90, 1, 30, 0.01f, index);
        } else if (index == 2) {
            thaydoishader(10, 90, 1, 30, 0.01f, index);
        } else if (index == 3) {
            thaydoishader(20, 100, 1, 45, 0.005f, index);
        } else if (index == 4) {
            thaydoishader(0, 80, 1, 50, 0.01f, index);
        } else if (index == 5) {
            // The range is centred on zero, so the start value reports 0.
            thaydoishader(-100, 100, 1f, 0, 0.01f, index);
        } else if (index == 6) {
            thaydoishader(1, 100, 1f, 0, 0.001f, index);
        } else if (index == 7) {
            thaydoishader(0, 50, 0.5f, 20, 0.1f, index);
        } else if (index == 8) {
            thaydoishader(0, 50, 0.5f, 20, 0.1f, index);
        } else if (index == 9) {
            thaydoishader(0, 50, 0.5f, 20, 0.1f, index);
        } else if (index == 10) {
            thaydoishader(0, 50, 0.5f, 5, 0.1f, index);
        } else if (index == 11) {
            thaydoishader(0, 100, 1, 100, 0.01f, index);
        } else if (index == 12) {
            // Factor 1 sends the whole number 1–30 unscaled.
            thaydoishader(1, 30, 1, 1, 1, index);
        } else if (index == 13) {
            thaydoishader(10, 90, 1, 30, 0.01f, index);
        } else if (index == 14) {
            thaydoishader(10, 90, 1, 30, 0.01f, index);
        } else if (index == 15) {
            thaydoishader(10, 90, 1, 30, 0.01f, index);
        } else if (index == 16) {
            thaydoishader(0, 100, 1, 30, 0.01f, index);
        } else if (index == 17) {
            thaydoishader(0, 100, 1, 30, 0.01f, index);
        } else if (index == 18) {
            thaydoishader(0, 100, 1, 30, 0.01f, index);
        } else if (index == 19) {
            thaydoishader(0, 100, 1, 30, 0.01f, index);
        } else if (index == 20) {
            thaydoishader(0, 100, 1, 30, 0.01f, index);
        } else if (index == 21) {
            thaydoishader(0, 100, 1, 30, 0.01f, index);
        } else {
            thaydoishader(0, 100, 1, 50, 0.01f, 0);
        }
    }


    /**
     * The type and factor are stored before the range and value change, because Slider.setRange
     * and setValue fire a ChangeEvent when the value moves, and the listener reads these fields.
     * The explicit call at the end covers the case where the value did not change and no event
     * fired. The callback can therefore run twice for one pick.
     */
    private void thaydoishader(float mi, float ma, float sp, float va, float hesoad, int loai) {

        loaishader = loai;
        chinhheso = hesoad;
        slshader.setRange(mi, ma);
        slshader.setStepSize(sp);
        slshader.setValue(va);
        adjpaneeye(loai, slshader.getValue() * hesoad);
    }

    /**
     * Type 0 has nothing to adjust, so the slider table is hidden.
     */
    private void layslider(int loai) {


        if (loai == 0) {
            tbshader.setVisible(false);
        } else {
            tbshader.setVisible(true);

        }
    }


    //xet su kien tung nut
    public void Runoutto(boolean up) {

        // When hiding, picks are disabled before the window is removed; when showing, they are
        // enabled only after it is added.
        if (up == true) {
            couldpress = false;
            Remo(stage);
        } else {//hien len
            ADD(stage);
            couldpress = true;
        }
    }

    /**
     * Receives the shader type and the slider value already multiplied by the current factor.
     */
    public abstract void adjpaneeye(int valuesha, float eye);

    /**
     * Clears any running actions before showing. Adding an actor that is already on the stage
     * moves it to the end of the children, so it draws on top.
     */
    public void ADD(Stage stage) {
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    /**
     * The stage argument is not needed; remove() detaches the window from whatever parent holds
     * it.
     */
    public void Remo(Stage stage) {
        remove();
    }

    /**
     * True while the window is shown, which is how callers toggle it.
     */
    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }

}
