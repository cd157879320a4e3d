/*
 * Builds a fixed, clipped dialog window with a slider row above an embedded Optshader thumbnail
 * strip. Picking a thumbnail runs thaydoishader, which stores the pick in loaishader, puts the
 * matching slider in the row when that thumbnail's flag is on or empties the row when it is off,
 * and reports to the subclass. Each slider reports through datmaustickerdacbiet with loaishader,
 * its thumbnail's flag and its raw value. Picks are ignored until Runoutto(false) shows the
 * window, and Runoutto(true) hides it again.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.taphopslider;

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

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Shaderscroll extends Window {
    /**
     * When installed as a capture listener, it cancels every touch-down; ADD removes it so the
     * window takes input again.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    /**
     * Guards thumbnail picks through the anonymous Optshader; it is true only between
     * Runoutto(false) and Runoutto(true).
     */
    private boolean couldpress = false;
    private float sosh = 1;
    /**
     * Holds the last accepted pick, 1..4; it stays 0 until then, so a slider moved before any pick
     * reports type 0.
     */
    private int loaishader = 0;
    private Stage stage;
    private Table tbshader;
    private Slider slshadergray;
    private Slider slposter, sliderpix;
    private Slider sliderinvert;
    private Optshader optshader;

    public Shaderscroll(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));

        setSize(Config.detectngang, 200);
        setPosition(-getWidth() / 2, Config.Adshigh + ConfigSticker.Menuhigh  + Config.spaceactor + Config.Menuopthigh - 400);
        setMovable(false);
        align(Align.top);
        setClip(true);
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stopping the event keeps touches on the window from bubbling up to its
                // ancestors.
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });


        tbshader = new Table();
        // A single-row holder whose one slider is swapped by thaydoishader.
        tbshader.setSize(Config.detectngang, Config.spacepoint);

        // Ranges: gray 0.1..0.9 (start 0.3), poster 1..30 in whole steps (start 1), pix 0.01..0.5
        // (start 0.06), invert 0..1 (start 1); the values are passed on unscaled.
        slshadergray = new Slider(0.1f, 0.9f, 0.01f, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slshadergray.setValue(0.3f);

        slposter = new Slider(1, 30, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slposter.setValue(1f);
        sliderpix = new Slider(0.01f, 0.5f, 0.01f, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        sliderpix.setValue(0.06f);
        sliderinvert = new Slider(0f, 1f, 0.01f, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        sliderinvert.setValue(1);

        // The gray slider fills the row at first, before any pick.
        tbshader.add(slshadergray).size(Config.detectngang, Config.spacepoint).pad(0, 15, 0, 15).row();


        // Each slider is tied to one thumbnail's flag (pix to e1, poster to e2, invert to e3, gray
        // to e4) but sends the current loaishader. thaydoishader only shows the slider of the
        // picked thumbnail, so after a pick the two agree.
        sliderpix.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                    // optshader is assigned further down the constructor; these listeners run only
                    // on later value changes, when it is already set.
                    datmaustickerdacbiet(loaishader, optshader.e1.getDebug(), sliderpix.getValue());
        
            }
        });
        slposter.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                    datmaustickerdacbiet(loaishader, optshader.e2.getDebug(), slposter.getValue());

            }
        });
        sliderinvert.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
 
                    datmaustickerdacbiet(loaishader, optshader.e3.getDebug(), sliderinvert.getValue());
          
            }
        });
        slshadergray.addListener(new ChangeListener() {

            @Override
            public void changed(ChangeEvent event, Actor actor) {
            
              datmaustickerdacbiet(loaishader, optshader.e4.getDebug(), slshadergray.getValue());
                  
            }
        });

        // Created after the slider listeners that read its flags; its own constructor adds it to
        // the stage, and the add further down moves it into this window.
        optshader = new Optshader(stage) {

            @Override
            public void ChoicePane(int index) {
                // This reads the window's couldpress, not the strip's own flag.
                if (couldpress) {
                	setshaderbyvalue(index);
                }
            }
        };
        // The slider row sits on top at spacepoint height, with the thumbnail strip below it.
        add(tbshader).size(Config.detectngang, Config.spacepoint).row();
        add(optshader).pad(0, 15, 0, 15);

    }

    private void setshaderbyvalue(int shaderIndex) { 
    	thaydoishader(shaderIndex);
    
    }

    // shows the slider of the chosen shader while it is switched on
    private void thaydoishader(int shaderIndex) {
        this.loaishader = shaderIndex;
        // Example: a first pick of thumbnail 2 turns e2 on, so the poster slider replaces the row
        // and the subclass gets (2, true, 1); a second pick turns e2 off, empties the row and
        // reports type 2 with false.
        if (shaderIndex == 1) {
            if (optshader.e1.getDebug()) {
                // clearChildren drops the previous slider before the new one is added, so the row
                // holds one slider at most.
                tbshader.clearChildren();
                tbshader.add(sliderpix).size(Config.detectngang, Config.spacepoint).row();
                datmaustickerdacbiet(loaishader, optshader.e1.getDebug(), sliderpix.getValue());
        
            } else {
                tbshader.clearChildren();
                datmaustickerdacbiet(loaishader, optshader.e1.getDebug(), sliderpix.getValue());
     }


        } else if (shaderIndex == 2) {
            if (optshader.e2.getDebug()) {
                tbshader.clearChildren();
                tbshader.add(slposter).size(Config.detectngang, Config.spacepoint).row();
                datmaustickerdacbiet(loaishader, optshader.e2.getDebug(), slposter.getValue());
   
            } else {
                tbshader.clearChildren();
                datmaustickerdacbiet(loaishader, optshader.e2.getDebug(), sliderpix.getValue());
      }
        } else if (shaderIndex == 3) {
            if (optshader.e3.getDebug()) {
                tbshader.clearChildren();
                tbshader.add(sliderinvert).size(Config.detectngang, Config.spacepoint).row();
                datmaustickerdacbiet(loaishader, optshader.e3.getDebug(), sliderinvert.getValue());
   
            } else {
                tbshader.clearChildren();
                datmaustickerdacbiet(loaishader, optshader.e3.getDebug(), sliderpix.getValue());
        
            }

        } else if (shaderIndex == 4) {
            if (optshader.e4.getDebug()) {
                tbshader.clearChildren();
                tbshader.add(slshadergray).size(Config.detectngang, Config.spacepoint).row();
                datmaustickerdacbiet(loaishader, optshader.e4.getDebug(), slshadergray.getValue());
            
            } else {
                tbshader.clearChildren();
                datmaustickerdacbiet(loaishader, optshader.e4.getDebug(), sliderpix.getValue());
              }
        }


    }

    /**
     * Implemented by the owner; it receives a shader type from 0 to 4, whether that thumbnail is
     * on, and a raw slider value.
     */
    public abstract void datmaustickerdacbiet(int loai, boolean ck, float proshader);


    /**
     * true hides the window and blocks picks, false shows it and allows them; couldpress is set
     * only after the window is added.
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

    /**
     * Clears pending actions and the blocking capture listener before putting the window on the
     * stage.
     */
    public void ADD(final Stage staj) {
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        staj.addActor(this);

    }

    /**
     * Detaches the window from whichever parent holds it; the argument is not used.
     */
    public void Remo(Stage stag) {
        remove();
    }

    /**
     * Tells the owner whether the window is accepting thumbnail picks.
     */
    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }

}
