/*
 * Hosts the sticker menu (Menutonsticker) and two confirmation dialogs on one abstract scene2d
 * Stage. The menu's callbacks record an Anime.Ty value with Sett, then fade in either dgex or
 * resetDialog. Each dialog's result() reads getCurrent() to decide whether to go back to the menu,
 * save, discard or reset. The stage draws through a FillViewport of Config.detectngang by 800
 * world units, which is applied once at construction and resized through updatevp.
 */
package photo.smile.comic.dragonz.lopsticker;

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
import photo.smile.comic.dragonz.lopsticker.menunho.Menutonsticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public abstract class MenuSticker extends Stage {
    private Stickerservices mainscreen;
    private IGoogleservice googleservice;
    private Anime game;
    /**
     * Public because Quanlysticker reaches into it directly (Runout, mn.Runoutto,
     * optsticker.Runoutto) to move the menu panels.
     */
    public Menutonsticker menudau;
    /**
     * FillViewport keeps the aspect ratio and fills the whole window, cropping whatever overflows
     * the Config.detectngang by 800 world area.
     */
    private FillViewport viewport;
    /**
     * One exit dialog serves both the setokdraw and setbackdraw paths; its result() tells them
     * apart by the STICKER_SURETHOAI1 or STICKER_SURETHOAI2 value recorded before it is shown.
     */
    private Edialog dgex;
    private Dialogcatanhko resetDialog;

    /**
     * The dialogs only touch menudau inside result(), after a button press, so menudau already
     * exists whenever they use it.
     */
    public MenuSticker(IGoogleservice googleservice, Stickerservices mainscreen, Anime game) {
        this.mainscreen = mainscreen;
        this.googleservice = googleservice;
        this.game = game;
        viewport = new FillViewport(Config.detectngang, 800);
        setViewport(viewport);
        Taomenudau();

        //tao dialog
        TaodiaGohome();
        Taodiaback();
        // Applies the viewport once so the camera and GL viewport match before the first frame;
        // later resizes go through updatevp.
        viewport.apply();
    }

    /**
     * Builds the exit-confirmation dialog with the skin from the asset manager and fixed cell
     * sizes for the title, content and button tables.
     */
    private void Taodiaback() {
        (dgex = new Edialog("*", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            {
                getTitleTable().defaults().size(50);
                getContentTable().defaults().size(300, 40);
                getButtonTable().defaults().size(150, 40);
                setMovable(false);

            }

            // Re-arms couldpress on every show, so result() acts on only the first button press of
            // each showing and ignores repeat taps while the dialog fades.
            public Dialog show(Stage stage, Action action) {
                setcouldpress(true);
                return super.show(stage, action);
            }

            protected void result(Object object) {
                super.result(object);
                if (getcouldpress()) {
                    setcouldpress(false);
                    // "c" is the tag of the diano button, so "no" on either confirmation records
                    // STICKER_MENU again and calls mn.Runoutto(false); any other state only writes
                    // a debug log.
                    if (object == "c") {
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_SURETHOAI1) {
                            ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
                            menudau.mn.Runoutto(false);

                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_SURETHOAI2) {
                            ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
                            menudau.mn.Runoutto(false);

                        } else {
                            Gdx.app.debug("thoat", "loi");

                        }
                    } else {

                        // The "b" (yes) branch after setbackdraw hides a layer with
                        // Anhienlopnoi(false) and resets quanlybandau with the anh texture. It
                        // passes deleteallsticker to setchedohienhanhquayvebandau as a Runnable
                        // instead of calling it here.
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_SURETHOAI1) {
                            ASManager.getInstance().srv.Anhienlopnoi(false);
                            ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                            ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                                @Override
                                public void run() {
                                    ASManager.getInstance().stickerservice.deleteallsticker();
                                }
                            });


                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_SURETHOAI2) {

                            // Yes after setokdraw saves; in Quanlysticker this runs
                            // mainanh.chup(false, false, false).
                            ASManager.getInstance().stickerservice.luuxongquaylai();


                        }
                    }
                }
            }
        }).text(Configtext.diaexitsure);
        // Button tags drive result(): "no" sends "c", "yes" sends "b".
        dgex.button(Configtext.diano, "c").button(Configtext.diayes, "b");

    }

    /**
     * Builds the reset dialog with the same skin and layout as dgex.
     */
    private void TaodiaGohome() {
        (resetDialog = new Dialogcatanhko("X - Reset All ???", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            {
                getTitleTable().defaults().size(50);
                getContentTable().defaults().size(300, 40);
                getButtonTable().defaults().size(150, 40);
                setMovable(false);
            }

            public Dialog show(Stage stage, Action action) {
                setcouldpress(true);
                return super.show(stage, action);
            }

            // Unlike dgex, this override does not call super.result and never checks the recorded
            // state: "c" records STICKER_MENU, and any other tag resets every sticker.
            protected void result(Object object) {
                if (getcouldpress()) {
                    setcouldpress(false);
                    if (object == "c") {
                        ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
                    } else {

                        ASManager.getInstance().stickerservice.resetall();

                    }
                }
            }
        }).text(Configtext.diaexitsure);
        resetDialog.button(Configtext.diano, "c").button(Configtext.diayes, "b");

    }

    /**
     * Overrides three menu callbacks. Each records a confirmation state and then shows the
     * matching dialog.
     */
    public void Taomenudau() {
        menudau = new Menutonsticker(this) {
            @Override
            public void setokdraw() {
                // Records SURETHOAI2 first so that dgex.result() takes the save branch on "yes".
                ASManager.getInstance().g.Sett(Anime.Ty.STICKER_SURETHOAI2);
                MenuSticker.this.menudau.Runoutto(true);
                // The fade starts at alpha 0 and reaches 0.8 over 0.4 s. setPosition runs after
                // show() and overrides its placement, centring the dialog on world point (0,0); a
                // 400 by 200 dialog lands at (-200, -100).
                MenuSticker.this.dgex.show(MenuSticker.this, Actions.sequence(Actions.alpha(0), Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
                MenuSticker.this.dgex.setPosition(-MenuSticker.this.dgex.getWidth() / 2, -MenuSticker.this.dgex.getHeight() / 2);

            }

            @Override
            public void setbackdraw() {
                // SURETHOAI1 routes a "yes" in dgex to the discard path instead of saving.
                ASManager.getInstance().g.Sett(Anime.Ty.STICKER_SURETHOAI1);
                MenuSticker.this.menudau.Runoutto(true);
                MenuSticker.this.dgex.show(MenuSticker.this, Actions.sequence(Actions.alpha(0), Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
                MenuSticker.this.dgex.setPosition(-MenuSticker.this.dgex.getWidth() / 2, -MenuSticker.this.dgex.getHeight() / 2);
            }

            @Override
            public void setreset() {
                // resetDialog.result() does not read this state, but the value is in place until a
                // button press replaces it.
                ASManager.getInstance().g.Sett(Anime.Ty.STICKER_SURERESET);
                MenuSticker.this.resetDialog.show(MenuSticker.this, Actions.sequence(Actions.alpha(0), Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
                MenuSticker.this.resetDialog.setPosition(-MenuSticker.this.resetDialog.getWidth() / 2, -MenuSticker.this.resetDialog.getHeight() / 2);
            }
        };
    }

    /**
     * Called from Quanlysticker.currenupdate on every window resize.
     */
    public void updatevp(int wid, int hei) {

        viewport.update(wid, hei);

    }

    /**
     * Records STICKER_MENU and restores the menu panels; Quanlysticker.chep calls this when a new
     * image is loaded.
     */
    public void ChaylaiMenubandau() {
        ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
        menudau.Runoutto(true);
        menudau.mn.Runoutto(false);

    }

    /**
     * Delegates to the menu's sticker table; reached through deleteallsticker.
     */
    public void unloadallsticker() {
        menudau.Gettablesticker().unloadallsticker();

    }
}
