/*
 * A libGDX stage that shows a top bar with help, rate and share items, a touch-blocking bottom
 * bar, a "please wait" panel and a spinning wait icon; the constructor builds them through
 * TaoSubmenu and ads. Runoutto and Runouttodacbietsticker slide the bars in and out, and ADD and
 * Remo move the top bar between stages. The shared couldpress flag and the global Config.loading
 * gate every tap, so a new action can start only when no other one is running and no wait panel is
 * showing. Showwating and Showwatingnotforsave raise Config.loading, run their work behind the
 * panel, then fade the panel out and lower the flag.
 */
package photo.smile.comic.dragonz.screenall;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.manager.ScoreManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public class Lopnoi extends Stage implements InputProcessor {
    private FillViewport vp;
    private Table Phumenu, tSave, adsmenu;
    private ScoreManager scoremana;
    private Stack stack;
    private Image nhay,QuayTime;
    private IGoogleservice googleservice;

    /**
     * Cancels the touch-down event and returns false, so the actor it is attached to never starts
     * handling the touch.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private Anime game;
    /**
     * This one flag is shared by all four tap handlers and by the slide animations; a handler
     * clears it on tap and sets it again in the last step of its action sequence.
     */
    private boolean couldpress = true;

    public Lopnoi(IGoogleservice googleservice, Anime game) {
        this.game = game;
        this.googleservice = googleservice;
        // The world is Config.detectngang wide and 800 high; FillViewport scales this to cover the
        // whole screen and crops whatever overflows.
        vp = new FillViewport(Config.detectngang, 800);
        setViewport(vp);
        TaoSubmenu();
        ads();
//menu save 
        tSave = new Table(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        tSave.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
        tSave.setSize(Config.detectngang / 2, 100);
        // x = -width/2 centres the panel horizontally, because the camera stays at the origin. For
        // example, a 480-wide world gives a 240-wide panel at x = -120.
        tSave.setPosition(-tSave.getWidth() / 2, 230);
        tSave.addListener(new ClickListener());
        tSave.add(new Label(Configtext.lopnoicalcu, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)));
        // The panel starts fully transparent; Showwating sets alpha back to 1 as the first step of
        // its sequence.
        tSave.setColor(1, 1, 1, 0);
        QuayTime=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
        QuayTime.setSize(100, 100);
        QuayTime.setPosition(-QuayTime.getWidth()/2, -QuayTime.getHeight()/2);
        // With the origin at the centre, the endless rotateBy spins the icon in place, one full
        // turn every 0.5 s.
        QuayTime.setOrigin(QuayTime.getWidth()/2,QuayTime.getHeight()/2);
        QuayTime.addAction(Actions.forever(Actions.rotateBy(360,0.5f)));
        // apply() without centring leaves world (0,0) at the middle of the screen, so the visible
        // y range is -400 to 400 and every actor here is placed relative to that.
        vp.apply();

    }

    public void TaoSubmenu() {
        Phumenu = new Table(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        Phumenu.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("default-pane"));
        Phumenu.setSize(Config.detectngang, Config.Subhigh);
        // Puts the bar's top edge at y = 400, the top of the view. For example, Subhigh 80 gives y
        // = 320.
        Phumenu.setPosition(-Phumenu.getWidth() / 2, 400 - Config.Subhigh);
        nhay = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));
        nhay.setSize(Config.detectngang / 3, Config.Subhigh);
        // Blinks forever: alpha snaps to 0, then rises to 1 over 0.5 s with pow5In, so the image
        // stays nearly invisible until the end of each cycle.
        nhay.addAction(Actions.forever(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f, Interpolation.pow5In))));
        final Label help = new Label(Configtext.lopnoiHelp, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        final Image rate = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("rate"));
        final Label share = new Label(Configtext.lopnoishare, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stack = new Stack();
        stack.add(help);
        scoremana = new ScoreManager();
        // Copies the stored volume setting from ScoreManager into the global Config.phachinh when
        // the menu is built.
        Config.phachinh = scoremana.getVolumen();
        rate.setScaling(Scaling.fillX);
        rate.setAlign(Align.center);
        share.setAlignment(Align.center);
        help.setAlignment(Align.center);
        help.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Clearing couldpress makes any tap during the 0.2 s flash (0.1 s red, then 0.1 s
                // white) do nothing. The custom Action returns true, so it runs once and ends the
                // sequence.
                if (couldpress&&!Config.loading) {
                    couldpress = false;
                    help.addAction(Actions.sequence(Actions.color(Color.RED, 0.1f), Actions.color(Color.WHITE, 0.1f), new Action() {
                        @Override
                        public boolean act(float delta) {
                            // Picks the showcredit code from the current screen: A or THOAICHON3
                            // gives 1, C1 gives 2, C2 gives 3, CBA1 or CBA2 gives 6, and any other
                            // screen gives 5.
                            if (game.getCurrent() == Anime.Ty.A || game.getCurrent() == Anime.Ty.THOAICHON3) {
                                googleservice.showcredit(1);
                            } else if(game.getCurrent() == Anime.Ty.C1) {
                                googleservice.showcredit(2);
                            }
							else if(game.getCurrent() == Anime.Ty.C2) {
                                googleservice.showcredit(3);
                            }
							else if(game.getCurrent() == Anime.Ty.CBA1||game.getCurrent() == Anime.Ty.CBA2) {
                                googleservice.showcredit(6);
                            }
							else {
                                googleservice.showcredit(5);
                            }
                                couldpress = true;
                            return true;
                        }
                    }));
                }
                // Returns ClickListener's result even when the guard blocked the tap, so the click
                // tracking still follows the pointer.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        nhay.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Unlike the other handlers, this one does not clear couldpress, so other taps
                // still work during the 0.3 s delay. After the delay it turns volume off in both
                // ScoreManager and Config.phachinh, then uses the same credit mapping as the help
                // label.
                if (couldpress&&!Config.loading) {
                    nhay.addAction(Actions.sequence(Actions.delay(0.3f), new Action() {
                        @Override
                        public boolean act(float delta) {
                            scoremana.setVolumen(false);
                            Config.phachinh = false;
                            if (game.getCurrent() == Anime.Ty.A || game.getCurrent() == Anime.Ty.THOAICHON3) {
                                googleservice.showcredit(1);
                            } else if(game.getCurrent() == Anime.Ty.C1) {
                                googleservice.showcredit(2);
                            }
							else if(game.getCurrent() == Anime.Ty.C2) {
                                googleservice.showcredit(3);
                            }
							else if(game.getCurrent() == Anime.Ty.CBA1||game.getCurrent() == Anime.Ty.CBA2) {
                                googleservice.showcredit(6);
                            }
							else {
                                googleservice.showcredit(5);
                            }
                            couldpress = true;
                            return true;
                        }
                    }));
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        rate.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress&&!Config.loading) {
                    couldpress = false;
                    rate.addAction(Actions.sequence(Actions.color(Color.RED, 0.1f), Actions.color(Color.WHITE, 0.1f), new Action() {
                        @Override
                        public boolean act(float delta) {
                            googleservice.rateGame(true);
                            couldpress = true;
                            return true;
                        }
                    }));
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        share.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress&&!Config.loading) {
                    couldpress = false;
                    share.addAction(Actions.sequence(Actions.color(Color.RED, 0.1f), Actions.color(Color.WHITE, 0.1f), new Action() {
                        @Override
                        public boolean act(float delta) {
                            googleservice.shareGame(true);
                            couldpress = true;
                            return true;
                        }
                    }));
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // Each cell takes a third of the world width; the rate cell is 15 units shorter than the
        // bar.
        Phumenu.add(stack).size(Config.detectngang / 3, Config.Subhigh);
        Phumenu.add(rate).size(Config.detectngang / 3, Config.Subhigh - 15);
        Phumenu.add(share).size(Config.detectngang / 3, Config.Subhigh);

        addActor(Phumenu);
    }

    /**
     * With out true, taps are blocked, the bottom bar slides to y = -500 and the top bar to y =
     * 405, just above the view, over Config.timeuout seconds, and then the top bar is detached.
     * With out false, the bar is re-attached and slides back to 400 - Subhigh, and taps are
     * allowed again only once the slide has finished.
     */
    public void Runoutto(boolean out) {
        if (out) {
            couldpress = false;
            adsmenu.addAction(Actions.sequence(Actions.moveTo(adsmenu.getX(), -500, Config.timeuout, Interpolation.pow2Out), Actions.removeListener(ignoreTouchDown, true)));
            Phumenu.addAction(Actions.sequence(Actions.moveTo(Phumenu.getX(), 400 + 5, Config.timeuout, Interpolation.pow2Out), Actions.removeListener(ignoreTouchDown, true), new Action() {
                @Override
                public boolean act(float delta) {
                    Remo(Lopnoi.this);
                    return true;
                }
            }));
        } else {
            // ADD clears the bar's pending actions first, so an unfinished slide-out cannot run
            // Remo after the bar has been added again.
            ADD(this);
            runadszone();
            Phumenu.addAction(Actions.sequence(Actions.moveTo(Phumenu.getX(), 400 - Config.Subhigh, Config.timeuout, Interpolation.pow2Out), new Action() {
                @Override
                public boolean act(float delta) {
                    couldpress = true;
                    return true;
                }
            }));
        }
    }

    /**
     * Hides the top bar the same way Runoutto(true) does, but moves the bottom bar to -400 rather
     * than off screen. couldpress stays false until a later Runoutto(false) finishes its slide-in.
     */
    public void Runouttodacbietsticker() {
        couldpress = false;
        runadszone();
        Phumenu.addAction(Actions.sequence(Actions.moveTo(Phumenu.getX(), 400 + 5, Config.timeuout, Interpolation.pow2Out), Actions.removeListener(ignoreTouchDown, true), new Action() {
            @Override

            public boolean act(float delta) {
                Remo(Lopnoi.this);
                return true;
            }
        }));

    }

    private void runadszone() {
        adsmenu.addAction(Actions.sequence(Actions.moveTo(adsmenu.getX(), -400, Config.timeuout, Interpolation.pow2Out)));
    }

    public void Showwating(final boolean share, final boolean loaiff) {
        // Config.loading blocks every tap handler while the panel is shown. clearActions cancels
        // an earlier fade that is still running, so its removal step cannot detach this new panel.
        Config.loading = true;
        tSave.clearActions();
        addActor(tSave);
        // A sequence moves to its next action only on the following frame, so the opaque panel is
        // drawn at least once before Luu runs. After that the panel fades out over 0.4 s and is
        // removed, and loading is cleared.
        tSave.addAction(Actions.sequence(Actions.alpha(1), new Action() {
            @Override
            public boolean act(float delta) {
                ASManager.getInstance().srv.Luu(share,loaiff);
                return true;
            }
        }, Actions.fadeOut(0.4f, Interpolation.fade), new Action() {
            @Override
            public boolean act(float delta) {
                tSave.remove();
                Config.loading = false;
                return true;
            }
        }));
    }

    /**
     * Uses the same flow as Showwating, but runs the given Runnable instead of saving and fades
     * out in 0.2 s.
     */
    public void Showwatingnotforsave( 	final Runnable run) {
        Config.loading = true;
        tSave.clearActions();
        addActor(tSave);
        tSave.addAction(Actions.sequence(Actions.alpha(1), new Action() {
            @Override
            public boolean act(float delta) {
                run.run();
                return true;
            }
        }, Actions.fadeOut(0.2f, Interpolation.fade), new Action() {
            @Override
            public boolean act(float delta) {
                tSave.remove();
                Config.loading = false;
                return true;
            }
        }));
    }

    public void ADD(Stage stage) {
        Phumenu.clearActions();
        // Removes the capture listener from this stage before the bar is added to the target
        // stage.
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(Phumenu);

    }

    public void Remo(Stage stage) {
        // The bar is removed from whichever stage currently holds it.
        Phumenu.remove();
    }

    public void ads() {
        adsmenu = new Table(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        adsmenu.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("default-pane"));
        adsmenu.setSize(Config.detectngang, Config.Adshigh);
        // The bottom bar starts at y = -500, below the view's bottom edge at -400; runadszone
        // later lifts its bottom edge to exactly -400.
        adsmenu.setPosition(-adsmenu.getWidth() / 2, -500);
        adsmenu.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // stop() marks the touch as handled and keeps it from moving further up the actor
                // hierarchy.
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        addActor(adsmenu);
    }

    public void updatevp(int width, int height) {
        // Call this when the window is resized; it recomputes the screen mapping while keeping the
        // camera at the origin.
        vp.update(width, height);
    }

    public void Showquay(boolean show) {
        if(show) {
            // Adding the icon again while it is already shown puts it on top of the stage's
            // drawing order.
            addActor(QuayTime);
        }else{
            QuayTime.remove();
        }
    }
}
