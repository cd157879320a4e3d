/*
 * Builds a short fixed window with a size slider, an alpha slider and two image buttons, which
 * adjusts settings on ASManager's stickerservice while it is open. Runoutto(false) places the
 * window on the stage and then sets couldpress, and only after that do slider changes reach the
 * service. Either button closes the panel first and then calls one of two abstract hooks,
 * Setokdraw or Setbackdraw, which subclasses supply.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.taphopslider;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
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

public abstract class Bangerase extends Window {

    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    /**
     * Set and cleared by Runoutto; while false, slider changes are not sent to the service.
     */
    private boolean couldpress =false;

    private Stage stage;

    private Table tablecheck;
    private Image btreset,btexit;

    private Slider slalpha,slsize;
    private Table tableadj;

    public Bangerase(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;

        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        setSize(Config.detectngang,150);
        setPosition(-getWidth()/2,Config.Adshigh-400);

        setMovable(false);
        align(Align.top);
        setClip(true);

        tablecheck = new Table();

        btreset = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("end"));
        btexit = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"));

        btreset.setScaling(Scaling.fit);
        btexit.setScaling(Scaling.fit);

        tablecheck.add(btreset).size(Config.Menuopthigh,Config.Menuopthigh).pad(10,0,10,0).row();
        tablecheck.add(btexit).size(Config.Menuopthigh,Config.Menuopthigh).pad(10,0,10,0);

        // Alpha runs from 0 to 10 in steps of 0.1 and size from 10 to 100 in steps of 1, both
        // horizontal.
        slalpha = new Slider(0, 10,0.1f, false,ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slsize = new Slider(10, 100,1f, false,ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        slalpha.setValue(0f);
        slsize.setValue(50);

        slalpha.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                // Scales the slider value to the range 0 to 1 for the service; for example, 2.5
                // becomes 0.25.
                if(couldpress) ASManager.getInstance().stickerservice.setalphabut(slalpha.getValue() /10f);
            }
        });

        slsize.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                // Truncates to an int, so a value of 37.0 is sent as 37.
                if(couldpress) ASManager.getInstance().stickerservice.setsizebut((int) slsize.getValue());
            }
        });

        btreset.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Closing first means couldpress is already false while Setokdraw runs; the exit
                // button follows the same order with Setbackdraw.
                Runoutto(true);
                Setokdraw();
            }
        });

        btexit.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Runoutto(true);
                Setbackdraw();
            }
        });

        tableadj = new Table();
        tableadj.pad(10,0,0,0);
        tableadj.align(Align.top);

        Table table3 = new Table();
        table3.pad(0,10,0,10);
        table3.align(Align.top);

        // The slider's own listener was added in its constructor and has already handled the
        // touch. Stopping the event here keeps an enabled slider's touch-down from reaching its
        // ancestors, and returning false claims no touch focus.
        slalpha.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!slalpha.isDisabled()) {
                    event.stop();
                }
                return false;
            }
        });

        slsize.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!slsize.isDisabled()) {
                    event.stop();
                }
                return false;
            }
        });

        tableadj.add(slsize).size(Config.detectngang - Config.Bamuoi*4,Config.Menuopthigh).row();
        tableadj.add(slalpha).size(Config.detectngang-Config.Bamuoi*4,Config.Menuopthigh);

        // The slider column takes the full width minus four Bamuoi units, and the button column
        // sits to its right with a 10-unit left gap; both are 2.5 button heights tall.
        add(tableadj).size(Config.detectngang - Config.Bamuoi*4,Config.Menuopthigh*2.5f);
        add(tablecheck).size(Config.Menuopthigh,Config.Menuopthigh*2.5f).pad(1,10,1,1);

        Resetalltableback();

        addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Re-enables both sliders and restores alpha 0 and size 50; setValue fires change listeners
     * only when the value changes, so a call while open can forward these values to the service.
     */
    public void Resetalltableback() {
        slalpha.setDisabled(false);
        slsize.setDisabled(false);

        slalpha.setValue(0f);
        slsize.setValue(50);
    }

    /**
     * Passing true clears couldpress and removes the window, while false adds it to the stage and
     * only then sets couldpress.
     */
    public void Runoutto(boolean couldout) {
        if (couldout){
            couldpress =false;
            Remo(stage);
        }
        else {
            ADD(stage);
            couldpress=true;
        }
    }

    public void ADD(Stage stage) {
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
     * Each hook is called by its button after the panel has closed: Setokdraw by the reset image
     * and Setbackdraw by the exit image.
     */
    public abstract void Setokdraw();
    public abstract void Setbackdraw();
}
