/*
 * Abstract stage that holds the overlay menu and an exit confirmation dialog. RunBack and RunGo
 * each set a state, OVERLAY_SURETHOAI1 or OVERLAY_SURETHOAI2. They then slide the menu out to -500
 * and fade the dialog in to 0.8 alpha. The dialog's result reads that state back. No returns the
 * state to OVERLAY_MENU and slides the menu back to Config.VITRIMENU. Yes in the first state goes
 * back to the start mode and unloads all overlays; yes in the second state calls luuvaotrong. The
 * couldpress flag, set on show and cleared on the first result, makes sure each showing acts at
 * most once.
 */
package photo.smile.comic.dragonz.lopoverlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopmat.Edialog;
import photo.smile.comic.dragonz.lopoverlay.menuoverlay.Tongoverlaymenu;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public abstract class Menuoverlay extends Stage {

    private Tongoverlaymenu menudau;
    private Anime game;
    private IGoogleservice googleservice;
    private FillViewport viewport;
    private Overlayservices mainscreen;
    private Edialog dgex;

    public Menuoverlay(IGoogleservice googleservice, final Overlayservices mainscreen, final Anime game) {
        this.mainscreen = mainscreen;
        this.googleservice = googleservice;
        this.game = game;
        viewport = new FillViewport(Config.detectngang, 800);
        this.setViewport(viewport);
        // The menu is built before the dialog, which is safe because its RunBack and RunGo read
        // dgex only when they are called.
        Taomenudau();
        Taodiaback();

        viewport.apply();

    }

    private void Taodiaback() {
        dgex = new Edialog("*", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {

            {
                this.getTitleTable().defaults().size(50);
                this.getContentTable().defaults().size(300, 40);
                this.getButtonTable().defaults().size(150, 40);
                this.setMovable(false);
            }

            @Override
            public Dialog show(Stage stage, Action action) {
                // Showing arms the flag again, so every new display can accept one answer.
                setcouldpress(true);
                return super.show(stage, action);
            }

            @Override
            protected void result(Object object) {
                super.result(object);
                if (getcouldpress()) {
                    // The flag is cleared before acting, so a second click during the fade-out is
                    // ignored.
                    setcouldpress(false);
                    // "c" is the value of the No button, set below; any other value is taken as
                    // Yes.
                    if (object == "c") {
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.OVERLAY_SURETHOAI1) {
                            ASManager.getInstance().g.Sett(Anime.Ty.OVERLAY_MENU);
                            menudau.Runoutto(Config.VITRIMENU, false);
                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.OVERLAY_SURETHOAI2) {

                            ASManager.getInstance().g.Sett(Anime.Ty.OVERLAY_MENU);
                            menudau.Runoutto(Config.VITRIMENU, false);
                        } else {
                            // A state other than the two confirm states only writes a debug log,
                            // and the dialog is left closed with the menu still slid out.
                            Gdx.app.debug("thoat", "loi");
                        }

                    } else {
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.OVERLAY_SURETHOAI1) {
                            ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(),false);
                            // The runnable runs when the start mode is entered, and it unloads all
                            // overlays.
                            ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                                @Override
                                public void run() {
                                    ASManager.getInstance().osv.unloadAlloverlay();

                                }
                            });//tra ve

                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.OVERLAY_SURETHOAI2) {

                            ASManager.getInstance().osv.luuvaotrong();
                        } else {
                            Gdx.app.debug("thoat", "loi");
                        }

                    }
                }
            }
        };
        // Button order is No then Yes, with No reporting "c" and Yes reporting "b".
        dgex.text(Configtext.diaexitsure);
        dgex.button(Configtext.diano, "c");
        dgex.button(Configtext.diayes, "b");
    }

    public Tongoverlaymenu Gettongmenudau() {

        return menudau;
    }


    public void Taomenudau() {
        menudau = new Tongoverlaymenu(Menuoverlay.this) {


            @Override
            public void RunBack() {
                ASManager.getInstance().g.Sett(Anime.Ty.OVERLAY_SURETHOAI1);
                // A target of -500 with true slides the menu off the left edge while the dialog is
                // shown.
                menudau.Runoutto(-500, true);
                dgex.show(Menuoverlay.this, Actions.sequence(Actions.alpha(0), Actions.alpha(.8f, .4f, Interpolation.fade)));
                // The position is set after show, overriding where show placed the dialog, so its
                // centre sits at the stage origin.
                dgex.setPosition(-dgex.getWidth() / 2, -dgex.getHeight() / 2);
            }

            @Override
            public void RunGo() {
                ASManager.getInstance().g.Sett(Anime.Ty.OVERLAY_SURETHOAI2);
                // Same sequence as RunBack, but the second state sends a Yes answer to luuvaotrong
                // instead of the start mode.
                menudau.Runoutto(-500, true);
                dgex.show(Menuoverlay.this, Actions.sequence(Actions.alpha(0), Actions.alpha(.8f, .4f, Interpolation.fade)));
                dgex.setPosition(-dgex.getWidth() / 2, -dgex.getHeight() / 2);
            }
        };
    }




    public void updatevp(int w, int h) {
        viewport.update(w, h);
    }
}
