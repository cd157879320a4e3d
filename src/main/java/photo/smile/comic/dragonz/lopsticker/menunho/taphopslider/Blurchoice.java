/*
 * Builds a two-row panel of blur settings. The top row holds a slider for the blur amount, from 2
 * to 30, and an OK image. The bottom row holds three direction labels and a back image. A release
 * on the slider or on a direction label sets Config.loading, updates the direction flags and hands
 * stickerservice.setblursticker, wrapped in a Runnable, to ASManager's srv.ShowWWWnotforsave. OK
 * and back pass the subclass's setokblur and setback to that same method. The panel is shown and
 * hidden through Runoutto, ADD and Remo.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.taphopslider;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Blurchoice extends Window {


    /**
     * When registered, this listener cancels the touch-down and declines it, so the actor gets no
     * touchUp for that press. ADD removes it as a capture listener before adding the panel.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    private Stage stage;

    private boolean couldpress = false;
    private Table tbshader;
    private Label doc, ngang, cong;
    /**
     * Both flags start true, matching cong, which starts with the outline.
     */
    private boolean docblur = true, ngangblur = true;
    private float chinhheso = 1f;
    private int loaishader = 0;

    private Slider slshadergray;
    private Image setokblur, setback;

    public Blurchoice(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        getTitleLabel().setAlignment(1);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));

        // The panel is the full detectngang wide and 120 high. Clipping is on, so rows taller than
        // 120 would be cut off.
        setSize(Config.detectngang, 120);
        setPosition(
                -getWidth() / 2f,
                Config.Adshigh - 400);

        setMovable(false);
        align(Align.top);
        setClip(true);
        // Stopping the touch-down keeps it from travelling to the panel's ancestors. Returning
        // super's result still lets this ClickListener follow the press.
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The inner table holds the three direction labels on a background drawable and fills the
        // bottom-left cell of the panel.
        tbshader = new Table();
        tbshader.setSize(Config.detectngang, Config.Menuopthigh);
        tbshader.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
        doc = new Label("[l]\nVer", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        ngang = new Label("[-]\nHor", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        cong = new Label("[+]\nBox", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        doc.setAlignment(1);
        ngang.setAlignment(1);
        cong.setAlignment(1);
        cong.setDebug(true);
        // Each label is a third of detectngang - 70 wide; for example (480 - 70) / 3 ≈ 136.7. The
        // three together line up with the slider above.
        tbshader.add(doc).size((Config.detectngang - 70) / 3f, Config.Menuopthigh);
        tbshader.add(ngang).size((Config.detectngang - 70) / 3f, Config.Menuopthigh);
        tbshader.add(cong).size((Config.detectngang - 70) / 3f, Config.Menuopthigh).row();

        // The range is 2 to 30 with step 1, starting at 5, so the later int cast keeps the exact
        // value.
        slshadergray = new Slider(2, 30, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        slshadergray.setValue(5);

        setokblur = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("end"));
        setback = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"));
        setokblur.setScaling(Scaling.fit);
        setback.setScaling(Scaling.fit);
        // OK does not call setokblur directly. It hands setokblur to ShowWWWnotforsave as a
        // Runnable, and back does the same with setback.
        setokblur.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                    @Override
                    public void run() {
                        setokblur();
                    }
                });

            }
        });
        setback.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                    @Override
                    public void run() {
                        setback();
                    }
                });

            }
        });

        // Overriding touchUp instead of clicked means the blur is re-applied when the finger lifts
        // after a drag, using the slider's final value.
        slshadergray.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Config.loading is set before the call is queued, and this class never clears it.
                // Every later release on the slider or a direction label is ignored until the flag
                // is false again.
                if (!Config.loading) {
                    Config.loading = true;
                    ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                        @Override
                        public void run() {
                            ASManager.getInstance().stickerservice.setblursticker(docblur, ngangblur, (int)slshadergray.getValue());
                        }
                    });
                }
            }
        });
        doc.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!Config.loading) {
                    Config.loading = true;
                    // The direction flags change before the Runnable is queued, so setblursticker
                    // receives the new direction with the current slider value.
                    thaydoishader(doc);
                    ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                        @Override
                        public void run() {
                            ASManager.getInstance().stickerservice.setblursticker(docblur, ngangblur, (int)slshadergray.getValue());
                        }
                    });
                }
            }
        });
        ngang.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!Config.loading) {
                    Config.loading = true;
                    // Choosing ngang makes the blur horizontal only: docblur is false and
                    // ngangblur is true.
                    thaydoishader(ngang);
                    ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                        @Override
                        public void run() {
                            ASManager.getInstance().stickerservice.setblursticker(docblur, ngangblur, (int)slshadergray.getValue());
                        }
                    });
                }
            }
        });
        cong.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!Config.loading) {
                    Config.loading = true;
                    // Choosing cong turns on both directions.
                    thaydoishader(cong);
                    ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                        @Override
                        public void run() {
                            ASManager.getInstance().stickerservice.setblursticker(docblur, ngangblur, (int)slshadergray.getValue());
                        }
                    });
                }
            }
        });


        // The first row is the slider, detectngang - 70 wide, then a Menuopthigh square for OK.
        // row() ends that row so the direction table and back image form the second row.
        add(slshadergray).size(Config.detectngang - 70, Config.Menuopthigh);
        add(setokblur).size(Config.Menuopthigh, Config.Menuopthigh).row();

        add(tbshader).size(Config.detectngang - 70, Config.Menuopthigh);
        add(setback).size(Config.Menuopthigh, Config.Menuopthigh);

    }

    /**
     * Moves the outline to the chosen label and sets the flags. doc gives vertical only, ngang
     * gives horizontal only, and any other label, which here can only be cong, gives both.
     */
    private void thaydoishader(Label label) {
        doc.setDebug(false);
        ngang.setDebug(false);
        cong.setDebug(false);
        label.setDebug(true);
        if (label.equals(doc)) {
            docblur = true;
            ngangblur = false;
        } else if (label.equals(ngang)) {
            docblur = false;
            ngangblur = true;
        } else {
            docblur = true;
            ngangblur = true;
        }

    }

    /**
     * Hiding clears couldpress and then removes the panel; showing re-adds it and then sets
     * couldpress to true.
     */
    public void Runoutto(boolean out) {
        if (out) {
            couldpress = false;
            Remo(stage);
        } else {
            ADD(stage);
            couldpress = true;
        }
    }

    public abstract void setokblur();

    public abstract void setback();

    /**
     * Clears pending actions and drops the ignoreTouchDown capture listener before adding the
     * panel back to the stage.
     */
    public void ADD(Stage stage) {
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    /**
     * The stage argument is not used; remove() detaches the panel from its parent.
     */
    public void Remo(Stage stage) {
        remove();
    }
}
