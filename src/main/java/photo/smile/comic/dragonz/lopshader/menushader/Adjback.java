/*
 * Shows a fixed, non-movable panel with brightness, contrast and saturation sliders and reports
 * every slider change to the subclass through Adjbackground. Each slider change reads all three
 * current values, scales them and passes them together, so the subclass always gets a full set
 * rather than only the value that moved. Runoutto attaches the panel to or detaches it from the
 * stored stage and flips the couldpress flag that CheckCouldPressadjpanen exposes.
 */
package photo.smile.comic.dragonz.lopshader.menushader;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Adjback extends Window {


    /**
     * Cancels any touch-down when installed as a capture listener; ADD removes it from this window
     * so that touches reach the sliders again.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private Stage stage;
    private Slider slbright, slcontra, slsaturation;
    /**
     * Starts false, so the panel reports itself as not pressable until Runoutto(false) has shown
     * it.
     */
    private boolean couldpress = false;

    public Adjback(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;

        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        setSize(Config.detectngang, 180);
        // An x of minus half the width centers the panel horizontally on x = 0; the y offset is
        // built from shared Config values.
        setPosition(-getWidth() / 2, Config.Adshigh + 70 + Config.spaceactor - 400);
        setMovable(false);
        align(Align.top);
        setClip(true);
        // Stops each touch-down from bubbling to parent actors, so presses on the panel do not
        // reach what lies beneath it, while the ClickListener still tracks the press.
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });


        Label lbcontract = new Label(Configtext.buton_Contrast, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        Label lbbright = new Label(Configtext.buton_Brightness, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        Label lbsaturation = new Label(Configtext.buton_color, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        Image imAdj = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));
        imAdj.setColor(0.5f, 0.5f, 0.5f, 1f);

        // Ranges are brightness -50 to 50 in steps of 1, contrast 1 to 29 in steps of 0.2, and
        // saturation -100 to 100 in steps of 1.
        slbright = new Slider(-50, 50, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slcontra = new Slider(1, 29, 0.2f, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slsaturation = new Slider(-100, 100, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));


        // These defaults are set before any ChangeListener is attached, so they do not call
        // Adjbackground.
        slbright.setValue(0);
        slcontra.setValue(10);
        slsaturation.setValue(0);

        // Slider values are scaled: contrast around 1.0, brightness and saturation as fractions
        slbright.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Worked example: brightness 25, contrast 15 and saturation -40 give
                // Adjbackground(1.5, 0.25, -0.4), and the defaults give (1.0, 0, 0); dividing by
                // the int 100 still yields a float because getValue returns a float.
                Adjbackground(slcontra.getValue() / 10f, slbright.getValue() / 100, slsaturation.getValue() / 100);
            }

        });

        // Same call as the brightness listener, so every slider reports all three values, not only
        // its own.
        slcontra.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Adjbackground(slcontra.getValue() / 10f, slbright.getValue() / 100, slsaturation.getValue() / 100);
            }

        });

        slsaturation.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Adjbackground(slcontra.getValue() / 10f, slbright.getValue() / 100, slsaturation.getValue() / 100);
            }

        });

        Table tbadj = new Table();
        tbadj.align(Align.top);

        // Each row holds a label Bamuoi*3 wide, then a slider filling the rest of detectngang
        // minus one more Bamuoi, padded on the right by a third of Bamuoi.
        tbadj.add(lbbright).size(Config.Bamuoi * 3, Config.spacepoint);
        tbadj.add(slbright).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint).padRight(Config.Bamuoi / 3).row();

        tbadj.add(lbcontract).size(Config.Bamuoi * 3, Config.spacepoint);
        tbadj.add(slcontra).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint).padRight(Config.Bamuoi / 3).row();

        tbadj.add(lbsaturation).size(Config.Bamuoi * 3, Config.spacepoint);
        tbadj.add(slsaturation).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint).padRight(Config.Bamuoi / 3).row();

        add(tbadj).row();
        resetrvalue();
    }

    /**
     * Each setValue that changes a slider fires its ChangeListener, so a reset can call
     * Adjbackground up to three times with partly reset values; from brightness 20 and contrast
     * 15, the first call gets (1.5, 0, saturation/100).
     */
    public void resetrvalue() {
        slbright.setValue(0);
        slcontra.setValue(10);
        slsaturation.setValue(0);
    }

    /**
     * f1 is brightness, f2 is contrast and f3 is saturation, all in raw slider units (a contrast
     * of 10 means 1.0), not the scaled values passed to Adjbackground; out-of-range values are
     * clamped to the slider range.
     */
    public void setvalue(float f1, float f2, float f3) {
        slbright.setValue(f1);
        slcontra.setValue(f2);
        slsaturation.setValue(f3);
    }

    /**
     * true clears couldpress and then detaches the panel; false attaches the panel and only then
     * sets couldpress.
     */
    public void Runoutto(boolean b) {
        if (b) {
            couldpress = false;
            Remo(stage);
        } else {
            ADD(stage);
            couldpress = true;
        }

    }

    /**
     * clearActions drops pending actions before the window is re-added; addActor makes it the
     * stage's last child, so it draws above earlier actors.
     */
    public void ADD(Stage stage) {
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    /**
     * The stage argument is ignored; remove() detaches the window from whatever parent holds it.
     */
    public void Remo(Stage stage) {
        this.remove();
    }

    /**
     * Receives contrast as slider/10 (0.1 to 2.9), brightness as slider/100 (-0.5 to 0.5) and
     * saturation as slider/100 (-1 to 1).
     */
    public abstract void Adjbackground(float f, float f1, float f2);

    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }

}
