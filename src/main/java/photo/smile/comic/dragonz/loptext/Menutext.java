/*
 * Runs the caption editor's menu stage: a top menu whose back and go actions each ask for
 * confirmation in one shared dialog. Each action records its state in the shared game object,
 * slides the menu to x = -500 and fades the dialog in; the dialog's answer reads that state back
 * to decide what to do. Choosing no restores the menu state and slides the menu back to
 * Config.VITRIMENU. Choosing yes either returns to the start screen with the current image or
 * hands the return to the text service. A second dialog is built with the same buttons but only
 * resets its press guard.
 */
package photo.smile.comic.dragonz.loptext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.cacloaidialog.Dialogcatanhko;
import photo.smile.comic.dragonz.lopmat.Edialog;
import photo.smile.comic.dragonz.loptext.menunho.Menutontext;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public abstract class Menutext extends Stage {

    private Textservices mainscreen;

    public Menutontext Getmenudau() {
        return menudau;
    }

    private Menutontext menudau;
    private FillViewport viewport;
    private Dialogcatanhko gohomeDialog;
    private Edialog dgex;
    /**
     * Passes a new screen size to the viewport; the world stays Config.detectngang by 800.
     */
    public void updatevp(int x, int y) {
        viewport.update(x, y);
    }


    private Anime game;

    private IGoogleservice googleservice;

    public Menutext(IGoogleservice googleservice, Textservices mainscreen, Anime game) {
        super();
        this.mainscreen = mainscreen;
        this.googleservice = googleservice;
        this.game = game;

        // create the viewport at your desired default resolution
        viewport = new FillViewport(Config.detectngang, 800);
        setViewport(viewport);
        // The menu is built before the dialogs, but its callbacks reach them only when run, after
        // construction has finished.
        Taomenudau();
        Taodiaback();
        TaodiaGohome();
        viewport.apply();
    }

    private void Taodiaback() {
        dgex = new Edialog("*", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            {
                // Fixed cell sizes: 50 for the title, 300 by 40 for the message and 150 by 40 for
                // each button; dragging is turned off.
                getTitleTable().defaults().size(50);
                getContentTable().defaults().size(300, 40);
                getButtonTable().defaults().size(150, 40);
                setMovable(false);
            }

            // Re-enable button handling each time the dialog is shown
            @Override
            public Dialog show(Stage stage, Action action) {
                setcouldpress(true);
                Dialog ss = super.show(stage, action);
                return ss;
            }

            @Override
            protected void result(Object object) {
                super.result(object);
                // The press guard lets only the first answer per showing through, so a double tap
                // cannot run the action twice.
                if (getcouldpress()) {
                    setcouldpress(false);
                    // "c" is the object attached to the no button below, and the current state
                    // tells which menu action opened the dialog.
                    if (object == "c") {
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TEXT_SURETHOAI1) {
                            ASManager.getInstance().g.Sett(Anime.Ty.TEXT_MENU);
                            // Undoes the slide done by RunBack or RunGo, moving the menu back to
                            // its normal spot.
                            menudau.Runoutto(Config.VITRIMENU, false);
                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TEXT_SURETHOAI2) {
                            ASManager.getInstance().g.Sett(Anime.Ty.TEXT_MENU);
                            menudau.Runoutto(Config.VITRIMENU, false);
                        } else {
                            // Any other state means the dialog was opened outside RunBack or
                            // RunGo; the case is only logged.
                            Gdx.app.debug("thoat", "loi");
                        }
                    } else {

                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TEXT_SURETHOAI1) {
                            // Yes after back: the current image goes to the start screen's
                            // manager, and the start mode is entered with an empty callback.
                            ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                            ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.TEXT_SURETHOAI2) {
                            // Yes after go: the text service handles the return.
                            ASManager.getInstance().textservice.luuxongquaylai();
                        } else {
                            Gdx.app.debug("thoat", "loi");
                        }
                    }
                }
            }
        };
        dgex.text(Configtext.diaexitsure);
        dgex.button(Configtext.diano, "c");
        dgex.button(Configtext.diayes, "b");
    }

    private void TaodiaGohome() {

        gohomeDialog = new Dialogcatanhko(Configtext.diaexitsure, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            {
                getTitleTable().defaults().size(50);
                getContentTable().defaults().size(300, 40);
                getButtonTable().defaults().size(150, 40);
                setMovable(false);
            }

            // Re-enable button handling each time the dialog is shown
            @Override
            public Dialog show(Stage stage, Action action) {
                setcouldpress(true);
                Dialog dd = super.show(stage, action);

                return dd;
            }

            @Override
            protected void result(Object object) {
                // Answers are only consumed here; no action follows.
                if (getcouldpress()) {
                    setcouldpress(false);
                }
            }
        };
        gohomeDialog.text(Configtext.diaexitsure);
        gohomeDialog.button(Configtext.diano, "c");
        gohomeDialog.button(Configtext.diayes, "b");
    }

    public void Taomenudau() {
        menudau = new Menutontext(this) {

            @Override
            public void RunBack() {
                // The state is set before the dialog opens, because result reads it to choose its
                // branch.
                ASManager.getInstance().g.Sett(Anime.Ty.TEXT_SURETHOAI1);
                menudau.Runoutto(-500, true);
                dgex.show(Menutext.this, Actions.sequence(Actions.alpha(0), Actions.alpha(.8f, 0.4f, Interpolation.fade)));
                // Centres the dialog on the world origin after show, since show places the dialog
                // itself.
                dgex.setPosition(-dgex.getWidth() / 2.0f, -dgex.getHeight() / 2.0f);
                gohomeDialog.dontshow();

            }

            @Override
            public void RunGo() {
                // Same flow as RunBack, but the state marks the go path, so yes goes through the
                // text service.
                ASManager.getInstance().g.Sett(Anime.Ty.TEXT_SURETHOAI2);
                menudau.Runoutto(-500, true);
                dgex.show(Menutext.this, Actions.sequence(Actions.alpha(0), Actions.alpha(.8f, 0.4f, Interpolation.fade)));
                dgex.setPosition(-dgex.getWidth() / 2.0f, -dgex.getHeight() / 2.0f);
            }
        };
    }


}
