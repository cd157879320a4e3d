/*
 * Builds a fixed, clipped dialog window holding a HUE and a B&W check box, each beside its own
 * slider, plus reset and exit images, and passes every change to the subclass through
 * Adjcolorpaneeye. A check-box click first runs Datsetchochackbox so that at most one box stays
 * checked, then reports a mode code (5 for hue, -4 for B&W, 0 when unchecked) with the matching
 * slider's value divided by 100. Dragging a slider reports the same pair for its own box.
 * Runoutto(false) puts the window on the stage given to the constructor and allows presses;
 * Runoutto(true), which the exit image also runs, takes it off again.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.taphopslider;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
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

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Colorpanel extends Window {
    /**
     * When installed as a capture listener, it cancels every touch-down before the panel's
     * children see it; ADD removes it so the panel takes input again.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    /**
     * Set true only by Runoutto(false) and false by Runoutto(true); owners read it through
     * CheckCouldPressadjpanen.
     */
    private boolean couldpress = false;
    private Stage stage;
    private Table tablecheck;
    private Image btreset, btexit,gachngang;
    private CheckBox checkbw, checkhue;
    private Slider bwSlider, hueSlider;
    private Table tableadj;
    public Colorpanel(Stage stage) {
        // The title is empty and the skin comes from the shared asset manager; the same skin is
        // fetched again for each widget below.
        super("",  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        getTitleLabel().setAlignment(Align.center);
        setBackground( ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));

        // Width follows Config.detectngang and height is fixed at 200, which the two rows added at
        // the end share; x is minus half the width and y is 400 below the summed menu and ad
        // heights.
        setSize(Config.detectngang, 200);
        setPosition(-getWidth() / 2, Config.Adshigh + ConfigSticker.Menuhigh  + Config.spaceactor + Config.Menuopthigh - 400);
        setMovable(false);
        align(Align.top);
        setClip(true);

        tablecheck = new Table();

        btreset = new Image( ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"));
         
        btexit = new Image( ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("exit"));
       

        btreset.setScaling(Scaling.fit);
        btexit.setScaling(Scaling.fit);

 

        // Reset and exit each take a third of the width, so the bottom row is two thirds filled.
        tablecheck.add(btreset).size(Config.detectngang / 3, Config.Bamuoi);
        tablecheck.add(btexit).size(Config.detectngang / 3, Config.Bamuoi);
 
        checkbw = new CheckBox("B&W",  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        checkhue = new CheckBox("HUE",  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        checkbw.align(Align.topLeft);
        checkhue.align(Align.topLeft);
        checkbw.pad(10, 0, 0, 0);
        checkhue.pad(10, 0, 0, 0);

        gachngang=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));
        gachngang.setColor(0.6f,0.6f,0.6f,1);


        // B&W strength runs 0..80 in whole steps; the listeners divide by 100, so the reported
        // value stays within 0..0.8, and the default 50 gives 0.5.
        bwSlider = new Slider(0, 80, 1, false,  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
      
        // Hue runs -100..100 and is reported as -1..1; 0 is the neutral start.
        hueSlider = new Slider(-100, 100, 1, false,  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

 
        // This starting state is set before any listener is attached, so none of these calls
        // reaches Adjcolorpaneeye.
        checkbw.setChecked(false);
        checkhue.setChecked(false);
        bwSlider.setDisabled(false);
        hueSlider.setDisabled(false);
        bwSlider.setValue(50);

        hueSlider.setValue(0);
        checkbw.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The check box's own click handling, registered when it was built, has already
                // flipped its state, so the other box is unchecked and the sliders are enabled or
                // disabled before the subclass is told.
                Datsetchochackbox(checkbw, checkhue, hueSlider, bwSlider);
                // Worked case: checking B&W with its slider at 30 calls Adjcolorpaneeye(-4, 0.3),
                // and unchecking it calls Adjcolorpaneeye(0, 0.3).
                if (checkbw.isChecked()) {
                    Adjcolorpaneeye(-4, bwSlider.getValue() / 100f);
                } else {
                    Adjcolorpaneeye(0, bwSlider.getValue() / 100f);
                }

                super.clicked(event, x, y);
            }
        });
        checkhue.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Datsetchochackbox(checkhue, checkbw, bwSlider, hueSlider);
                if (checkhue.isChecked()) {
                    Adjcolorpaneeye(5, hueSlider.getValue() / 100f);
                } else {
                    Adjcolorpaneeye(0, hueSlider.getValue() / 100f);
                }

                super.clicked(event, x, y);
            }
        });


        // Reports on every value change with the current check state, so an enabled slider whose
        // box is unchecked sends mode 0 with its value.
        bwSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (checkbw.isChecked()) {
                    Adjcolorpaneeye(-4, bwSlider.getValue() / 100f);
                } else {
                    Adjcolorpaneeye(0, bwSlider.getValue() / 100f);
                }

            }
        });
        hueSlider.addListener(new ChangeListener() {

            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (checkhue.isChecked()) {
                    Adjcolorpaneeye(5, hueSlider.getValue() / 100f);
                } else {
                    Adjcolorpaneeye(0, hueSlider.getValue() / 100f);
                }

            }
        });

        // Puts the boxes and sliders back to the constructor's starting state.
        btreset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                 Resetalltableback();
            }
        });

        // Hides the panel and blocks presses, the same as an outside call to Runoutto(true).
        btexit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                 Runoutto(true);
            }
        });


        tableadj=new Table();
        tableadj.pad(10,0,0,0);
        tableadj.align(Align.top);

        final  Table table7 = new Table();
        table7.pad(0, 10, 0, 10);
        table7.align(Align.top);

        // keep slider drags from reaching the listeners behind the panel
         bwSlider.addListener(new InputListener(){
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                 // A disabled slider lets the touch go on to its parents. Returning false means
                 // this listener gets no later drag or release events, while the slider's own
                 // handling still runs.
                 if (!bwSlider.isDisabled()) {
                     event.stop();
                 }
                 return false;
             }
         });

        hueSlider.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!hueSlider.isDisabled()) {
                    event.stop();
                }
                return false;
            }
        });



        // Two rows follow: hue box and slider, then B&W box and slider; each box is three Bamuoi
        // wide and each slider is the width minus five Bamuoi.
        table7.add(checkhue).size(Config.Bamuoi*3, Config.spacepoint);
  
        table7.add(hueSlider).size(Config.detectngang-Config.Bamuoi*5, Config.spacepoint).padRight(Config.Bamuoi/3).row();

 table7.add(checkbw).size(Config.Bamuoi*3, Config.spacepoint);


        table7.add(bwSlider).size(Config.detectngang-Config.Bamuoi*5, Config.spacepoint).padRight(Config.Bamuoi/3).row();

        tableadj.add(table7).expand().fill();
         // The adjust area gets the 200 height minus two spacepoint, which leaves room for the
         // button row added next.
         add(tableadj).size(Config.detectngang, getHeight() - Config.spacepoint * 2).pad(1, 0, 1, 0).row();
        add(tablecheck).size(Config.detectngang, Config.spacepoint).pad(5, 0, 0, 1);

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Stopping the event keeps touches on the panel from bubbling up to the panel's
                // ancestors.
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });


    }

    private void Resetalltableback() {

             checkbw.setChecked(false);
        checkhue.setChecked(false);
        bwSlider.setDisabled(false);
        hueSlider.setDisabled(false);

        // Setting a slider value can fire its change listener, which reports mode 0 with that
        // value; the explicit call below then leaves the subclass at mode 0 with 0 whatever those
        // calls sent.
        bwSlider.setValue(50);

        hueSlider.setValue(0);

Adjcolorpaneeye(0,0);

    }

    // enables the chosen box's slider, unchecks the other box and disables its slider
    private void Datsetchochackbox(CheckBox chose, CheckBox kotthuchuc, Slider sliderk, Slider sliderk2) {
        // chose is the clicked box, kotthuchuc the other box, sliderk the other box's slider and
        // sliderk2 the clicked box's slider. Example: clicking B&W off disables both bwSlider and
        // hueSlider until a box is checked again or the panel is reset.
        if (chose.isChecked()) {
            sliderk2.setDisabled(false);
        } else {
            sliderk2.setDisabled(true);
        }
        kotthuchuc.setChecked(false);
        sliderk.setDisabled(true);
    }


    /**
     * Implemented by the owner; it receives the mode code (-4, 5 or 0 from this class) and a
     * slider value divided by 100.
     */
    public abstract void Adjcolorpaneeye(int gray, float bright);

    /**
     * true hides the panel and blocks presses, false shows it and allows them; couldpress is
     * cleared before removal and set only after adding.
     */
    public void Runoutto(boolean ck) {
        if (ck) {
            couldpress = false;
            Remo(stage);

        } else {
            ADD(stage);
            couldpress = true;
        }
    }

    public void ADD(final Stage staj) {
        clearActions();
        // Pending actions and the blocking capture listener are cleared before re-adding, so the
        // panel shows in its current state and takes input at once.
        removeCaptureListener(ignoreTouchDown);
        staj.addActor(this);

    }

    /**
     * Detaches the panel from whichever parent holds it; the argument is not used.
     */
    public void Remo(Stage stag) {
        remove();
    }

    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }
}
