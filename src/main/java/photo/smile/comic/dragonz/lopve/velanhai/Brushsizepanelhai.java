/*
 * Holds a clipped panel with a 10-100 slider that sends the chosen size to ASManager's tocservice,
 * above an Optglhai row exposed through getscrollfilter. Unlike the toolbar, the constructor does
 * not add the panel to the stage, and couldpress starts false. The panel therefore stays hidden
 * and sends nothing until Runoutto(false) shows it; Runoutto(true) hides it again.
 */
package photo.smile.comic.dragonz.lopve.velanhai;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Brushsizepanelhai extends  Table {
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private boolean couldpress=false;
    private Stage stage;
    private  Slider slsizebr;
    private Optglhai scrollFilter;

    public Brushsizepanelhai(Stage stages) {
        super(  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage=stages;
        this.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        this.setSize( Config.detectngang,  160);

        // Sits 70 plus Config.spaceactor above the toolbar's y of Config.Adshigh - 400, that is,
        // just over the 70-high bar, centred on x = 0.
        this.setPosition((-this.getWidth() / 2),  (70+ Config.spaceactor+Config.Adshigh) - 400);
        this.setClip(true);
        // Stopping touchDown here keeps touches on the panel from bubbling up to ancestor actors
        // while the ClickListener still handles them.
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });


        scrollFilter = new Optglhai(stages) {

        };
        // Range 10 to 100 in steps of 1, starting at 20; the listener is attached after setValue,
        // so this starting value is not sent to the service.
        slsizebr = new Slider(10, 100, 1, false,ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
             slsizebr.setValue(20);
            slsizebr.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    if(couldpress){
                        // With a step of 1 the value is whole, so the int cast loses nothing; for
                        // example 37.0 becomes 37.
                        ASManager.getInstance().tocservice.chinhsizebut((int)slsizebr.getValue());
                    }
                }
            });



        add(slsizebr).size(Config.detectngang-Config.Bamuoi,Config.spacepoint).pad(5).row();

        add(scrollFilter).size(Config.detectngang-Config.Bamuoi,Config.spacepoint).pad(20,5,20,5);
    }

    public void Runoutto(boolean i){

        if (i){
            couldpress=false;
            Remo(stage);
        }else {
            ADD(stage);
            couldpress=true;
        }
    }
    public void ADD(Stage stage) {
        this.clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }
    public void Remo(Stage stage) {
        this.remove();
    }
    /**
     * Reports whether the panel is currently shown, since Runoutto sets couldpress to match.
     */
    public boolean CheckCouldPressShowpanen(){
        return couldpress;
    }
    public Optglhai getscrollfilter(){
        return scrollFilter;
    }
}
