/*
 * Builds the cropping screen's menu stage: a start menu, three tool menus and a yes/no exit
 * dialog, all created in the constructor on one FillViewport of Config.detectngang by 800 units.
 * The start menu's tool handlers slide it out, slide the chosen tool menu in, pass an Anime.Ty to
 * g.Sett and set nhacdao on ASManager's cut. Its back and ok handlers open the dialog instead. The
 * crop and rotate menus' confirm and back handlers, and the flip menu's back handler, call
 * cut.dacatxong with a code (1 crop, 3 rotate, 0 back) and turn nhacdao off, and every tool-menu
 * handler returns through ChaylaiMenubandau. The dialog then branches on which of the two confirm
 * states opened it.
 */
package photo.smile.comic.dragonz.lopcat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopcat.menunho.Flip90;
import photo.smile.comic.dragonz.lopcat.menunho.Menucatanhbandau;
import photo.smile.comic.dragonz.lopcat.menunho.Tylecatanh;
import photo.smile.comic.dragonz.lopcat.menunho.Xoayanh;
import photo.smile.comic.dragonz.lopmat.Edialog;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public abstract class MenuCatANh extends Stage {
    private Menucatanhbandau menudau;
    private Xoayanh menuxuay;
    private Flip90 menuflip;
    private Tylecatanh menucatanh;
    private Cutservices mainscreen;
    private IGoogleservice googleservice;
    private Edialog dgex;
    private FillViewport viewport;
    private Anime game;

    public MenuCatANh(IGoogleservice googleservices, Cutservices mainscreen, Anime game) {
        super();
        this.mainscreen = mainscreen;
        this.googleservice = googleservices;
        this.game = game;
        // FillViewport keeps the 800-high world aspect and crops any overflow; it only follows
        // window size changes through updatevp.
        viewport = new FillViewport(Config.detectngang, 800.0F);
        this.setViewport(viewport);
        // The anonymous handlers read menucatanh, menuflip, menuxuay and dgex only when invoked,
        // so all five builders must finish before any menu input is handled.
        Taomenudau();
        Taomenuxuay();
        Taomenuflip();
        Taomenucatanh();
        Taodiaback();
        // apply() sets the GL viewport once here; later sizing comes only through updatevp.
        viewport.apply();
    }

    /**
     * Builds the exit confirmation dialog on the shared skin, titled "*", with just two answers:
     * "c" for no and "b" for yes.
     */
    private void Taodiaback() {
        (dgex = new Edialog("*", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            {
                // The instance initializer sets default cell sizes before text() and button() add
                // their cells, so those cells pick the sizes up.
                this.getTitleTable().defaults().size(50);
                this.getContentTable().defaults().size(300, 40);
                this.getButtonTable().defaults().size(150, 40);
                this.setMovable(false);
            }

            @Override
            public Dialog show(Stage stage, Action action) {
                // Re-arms the one-shot guard on every showing, so result() acts on the first
                // button press after each show.
                this.setcouldpress(true);
                return super.show(stage, action);
            }

            @Override
            protected void result(Object object) {
                super.result(object);
                // The flag is cleared before branching, so any further press during the same
                // showing is ignored.
                if (this.getcouldpress()) {
                    this.setcouldpress(false);
                    // "c" is the "no" button: go back to the start menu
                    if (object == "c") {
                        // Both confirm states go back to MENUCATBANDAU and move the start menu to
                        // Config.Adshigh - 400, not Config.VITRIMENU.
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.CATANH_SURETHOAI1) {
                            ASManager.getInstance().g.Sett(Anime.Ty.MENUCATBANDAU);
                            menudau.Runoutto(Config.Adshigh - 400, false);
                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.CATANH_SURETHOAI2) {
                            ASManager.getInstance().g.Sett(Anime.Ty.MENUCATBANDAU);
                            menudau.Runoutto(Config.Adshigh - 400, false);
                        } else {
                            // Any other current state only writes a debug line under tag "thoat".
                            Gdx.app.debug("thoat", "loi");

                        }
                    } else {
                        // Yes in the back state calls diposetdubi, turns nhacdao off, hands
                        // ASManager's anh texture to gamescreen's start manager and sets
                        // gamescreen mode 0; unlike the ok state, no luuanh call is made.
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.CATANH_SURETHOAI1) {
                            ASManager.getInstance().diposetdubi();
                            ASManager.getInstance().cut.nhacdao(false);
                            ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                            ASManager.getInstance().gamescreen.setchedohienhanh(0);
                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.CATANH_SURETHOAI2) {
                            // In the ok state a pending moidaydubi replaces the loaded image:
                            // diposet runs before Loadt, and the field is nulled so the swap
                            // happens once.
                            if (ASManager.getInstance().moidaydubi != null) {
                                ASManager.getInstance().diposet();
                                ASManager.getInstance().Loadt(ASManager.getInstance().moidaydubi);
                                ASManager.getInstance().moidaydubi = null;
                            }
                            ASManager.getInstance().cut.nhacdao(false);
                            ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                            ASManager.getInstance().gamescreen.setchedohienhanh(0);
                            ASManager.getInstance().dautienservise.luuanh(false, false, true, false);

                        } else {
                            Gdx.app.debug("thoat", "loi");
                        }
                    }
                }
            }
        }).text(Configtext.diaexitsure);
        // Buttons are added no first, yes second; the strings "c" and "b" are the objects result()
        // receives.
        dgex.button(Configtext.diano, "c");
        dgex.button(Configtext.diayes, "b");
    }

    public void Taomenudau() {
        menudau = new Menucatanhbandau(this) {
            @Override
            public void Tumenucatbdtocat() {
                ASManager.getInstance().g.Sett(Anime.Ty.MENUCAT);
                menudau.Runoutto(-500, true);
                menucatanh.Runoutto(Config.VITRIMENU, false);
                // nhacdao is turned on for the crop and rotate menus and off for the flip menu.
                ASManager.getInstance().cut.nhacdao(true);
            }

            @Override
            public void Tumenucatbdtoflip() {
                ASManager.getInstance().g.Sett(Anime.Ty.MENUFLIP);
                menudau.Runoutto(-500, true);
                menuflip.Runoutto(Config.VITRIMENU, false);
                ASManager.getInstance().cut.nhacdao(false);

            }

            @Override
            public void Tumenucatbdtoxoay() {
                ASManager.getInstance().g.Sett(Anime.Ty.MENUXOAY);
                menudau.Runoutto(-500, true);
                menuxuay.Runoutto(Config.VITRIMENU, false);
                ASManager.getInstance().cut.nhacdao(true);

            }

            @Override
            public void Tumenucatbdtoback() {


                // This Ty is what result() later reads to treat the answer as back rather than ok.
                ASManager.getInstance().g.Sett(Anime.Ty.CATANH_SURETHOAI1);

                menudau.Runoutto(-500, true);
                // Fades from alpha 0 to 0.8 over 0.4 seconds, so the dialog stays slightly
                // see-through.
                dgex.show(MenuCatANh.this, Actions.sequence(Actions.alpha(0),
                        Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
                // Set after show(), which packs the dialog and positions it itself, so the sizes
                // are current and this position wins; minus half size puts the dialog's center at
                // stage point (0,0).
                dgex.setPosition(-dgex.getWidth() / 2,
                        -dgex.getHeight() / 2);
            }

            @Override
            public void Tumenucatbdtook() {


                // Mirrors the back handler but marks the ok state, which makes a yes answer reload
                // any pending image and call luuanh.
                ASManager.getInstance().g.Sett(Anime.Ty.CATANH_SURETHOAI2);

                menudau.Runoutto(-500, true);
                dgex.show(MenuCatANh.this, Actions.sequence(Actions.alpha(0),
                        Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
                dgex.setPosition(-dgex.getWidth() / 2,
                        -dgex.getHeight() / 2);
            }

        };
    }

    /**
     * Builds Tylecatanh into menucatanh, the menu the start menu's crop handler opens.
     */
    private void Taomenuflip() {
        menucatanh = new Tylecatanh(this) {

            @Override
            public void Catanhxn() {
                // Confirm leaves only when dacatxong(1) returns true; on false the menu stays open
                // and a toast asks the user to save first.
                if (ASManager.getInstance().cut.dacatxong(1)) {
                    ASManager.getInstance().cut.nhacdao(false);
                    menucatanh.Runoutto(-500, true);
                    ChaylaiMenubandau();
                } else {
                    ASManager.getInstance().googleServices.showToast("Too small image, save it before continue");
                }


            }

            @Override
            public void Catanhtoback() {

                // Back passes code 0 and ignores the result, so leaving always succeeds.
                ASManager.getInstance().cut.dacatxong(0);
                ASManager.getInstance().cut.nhacdao(false);
                menucatanh.Runoutto(-500, true);
                ChaylaiMenubandau();
            }
        };
    }

    private void Taomenuxuay() {
        menuxuay = new Xoayanh(this) {
            @Override
            public void Xoayanhxn() {
                // Same rule as crop, with code 3: a false result keeps the rotate menu open and
                // shows the toast.
                if (ASManager.getInstance().cut.dacatxong(3)) {
                    ASManager.getInstance().cut.nhacdao(false);
                    menuxuay.Runoutto(-500, true);
                    ChaylaiMenubandau();
                } else {
                    ASManager.getInstance().googleServices.showToast("Too small image, save it before continue");
                }
            }

            @Override
            public void Xoayanhback() {
                ASManager.getInstance().cut.dacatxong(0);
                ASManager.getInstance().cut.nhacdao(false);
                menuxuay.Runoutto(-500, true);
                ChaylaiMenubandau();
            }
        };
    }

    private void Taomenucatanh() {
        // Builds Flip90 into menuflip; its confirm passes code 2 and ignores the result, so unlike
        // crop and rotate it never blocks.
        menuflip = new Flip90(this) {
            @Override
            public void Flipanhxn() {
                ASManager.getInstance().cut.dacatxong(2);
                ASManager.getInstance().cut.nhacdao(false);
                menuflip.Runoutto(-500, true);
                ChaylaiMenubandau();
            }

            @Override
            public void Flipanhback() {
                ASManager.getInstance().cut.dacatxong(0);
                ASManager.getInstance().cut.nhacdao(false);
                menuflip.Runoutto(-500, true);
                ChaylaiMenubandau();
            }
        };
    }

    /**
     * Forwards the window size to the viewport; the owner must call it on every resize.
     */
    public void updatevp(int w, int h) {
        viewport.update(w, h);
    }

    /**
     * Shared return path for every tool menu: the start menu slides back to Config.VITRIMENU and
     * the state returns to MENUCATBANDAU, the same state Quanlycatanh.SET starts from.
     */
    private void ChaylaiMenubandau() {
        menudau.Runoutto(Config.VITRIMENU, false);
        ASManager.getInstance().g.Sett(Anime.Ty.MENUCATBANDAU);
    }

    public Menucatanhbandau getmenudau() {
        return menudau;
    }
}
