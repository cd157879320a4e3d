/*
 * Builds a scene2d stage that holds every editing panel and dialog, and switches between them by
 * setting the shared state in ASManager.getInstance().g and calling Runoutto on the panels being
 * left and entered. The constructor creates each panel as an anonymous subclass. Their callbacks
 * lead back into private Chay... methods here or into the abstract hooks, which a subclass
 * implements to change the image. Backpressinmenu maps the current state to the matching exit
 * path. The field trieudi is set by Hienluachon and read later, when the home dialog returns an
 * answer.
 */
package photo.smile.comic.dragonz.lopmat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopmat.bangLenh.Menu2;
import photo.smile.comic.dragonz.lopmat.bangLenh.MenuDaucut;
import photo.smile.comic.dragonz.lopmat.bangLenh.Menufinal;
import photo.smile.comic.dragonz.lopmat.bangLenh.backcho.TongBack;
import photo.smile.comic.dragonz.lopmat.bangLenh.ca.TongCut;
import photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.TongEye;
import photo.smile.comic.dragonz.lopmat.bangLenh.savcho.TongSav;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.ShaderImage;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.toolnho.Screenservice;

/**
 * Abstract: the subclass supplies GOGOGO, bactocut, bacbac, CutCut, the four eye hooks, XemFinal
 * and dismissLopnoi, which this class calls at fixed points of its transitions.
 */
public abstract class Menu extends Stage {

    private IGoogleservice googleservice;
    private Screenservice mainscreen;
    private Anime game;
    /**
     * Receives the shader code and value from the TongBack panel through Setshader.
     */
    private Matservice matservice;
    private FillViewport viewport;

    private MenuDaucut menudau;
    private Menu2 mune2;
    private TongCut tongcut;
    private TongEye tonge;
    private TongBack tongback;
    private Menufinal menufinal;
    private Edialog exitDialog;
    private TongSav saveDialog;
    private Choicehaibadialog dgvenha;

    /**
     * Set by Hienluachon; when true, either answer of the home dialog calls Chepbandau instead of
     * bringing back the first menu.
     */
    private boolean trieudi;

    public Menu(IGoogleservice googleService, Screenservice mainScreen, Anime game, Matservice matservice) {
        this.mainscreen=mainScreen;
        this.googleservice=googleService;
        this.game=game;
        this.matservice=matservice;

        // FillViewport fills the screen and may crop; the world is Config.detectngang wide and 800
        // units tall.
        viewport = new FillViewport(Config.detectngang, 800f);
        setViewport(viewport);

        // Every panel and dialog must exist before the first transition, since most transitions
        // call Runoutto on several of them.
        Taomenudau();
        Taohopcut();
        Taomenu2();
        Taomenufinal();
        Taodiaback();
        Taobackcho();
        TaoEyecho();
        TaodiaGohome();
        TaodiaSave();

        // Later resizes reach the viewport through updatevp.
        viewport.apply();
    }

    private void Taomenufinal() {
        // BACAB returns to state AB through ChaylaiAB; GOHOME opens the exit dialog in state
        // THOAI2.
        menufinal = new Menufinal(this) {
            @Override
            public void BACAB() {
                ChaylaiAB();
            }

            @Override
            public void GOHOME() {
                Chaytohome2();

            }
        };
    }

    private void Taobackcho() {
        // Leaving this panel returns to AB; shader changes go straight to matservice.Setshader and
        // leave the state as it is.
        tongback = new TongBack(this) {
            @Override
            public void RunexitTongBack() {
                Chayexittongbak();
            }

            @Override
            public void Abjbandaumainanh(int shadercode, float value) {
                matservice.Setshader(shadercode, value);
            }
        };
    }

    private void TaoEyecho() {
        // Each eye callback passes its arguments unchanged to the abstract hook of the same kind,
        // so the subclass decides how they affect the image; exit returns to AB.
        tonge = new TongEye(this) {
            @Override
            public void RunexitTongeye() {
                Chayexittonge();
            }

            @Override
            public void ChoiceTongEye(String name, boolean fit, boolean MainorSub, boolean haimatxung) {
                Choiceeyemenu(name, fit, MainorSub, haimatxung);
            }

            @Override
            public void AdjColorEye(int shadercode, float value, boolean fit, boolean MainorSub) {
                Adjcolore(shadercode, value, fit, MainorSub);
            }

            @Override
            public void AbjTongeye(float h, float s, float a, boolean fit, boolean MainorSub) {
                Abjeyemenu(h, s, a, fit, MainorSub);
            }

            @Override
            public void ShowTongeye(boolean fit, boolean MainorSub) {
                Showeyemenu(fit, MainorSub);
            }
        };

    }

    private void Taodiaback() {
        // Shared by both home requests: the state set just before showing it, THOAI1 from
        // Chaytohome or THOAI2 from Chaytohome2, decides what each answer does.
        exitDialog = new Edialog(Configtext.diaexit, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            {
                getTitleTable().defaults().size(50f);
                getContentTable().defaults().size(300f, 40f);
                getButtonTable().defaults().size(150f, 40f);
                setMovable(false);
            }

            @Override
            public Dialog show(Stage stage, Action action) {
                // Re-arms the one-shot flag on every show, so result acts only on the first answer
                // per showing and ignores further clicks.
                setcouldpress(true);
                return super.show(stage, action);
            }

            @Override
            protected void result(Object object) {
                super.result(object);
                if (getcouldpress()) {
                    setcouldpress(false);
                    // == compares references here; it matches because the no button registers this
                    // same "c" literal and Java interns string literals. No restores the menu the
                    // dialog came from: state A and menudau for THOAI1, FINAL and menufinal for
                    // THOAI2.
                    if (object == "c") {
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.THOAI1) {
                            ASManager.getInstance().g.Sett(Anime.Ty.A);
                            menudau.Runoutto(Config.Adshigh - 400, false);
                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.THOAI2) {
                            ASManager.getInstance().g.Sett(Anime.Ty.FINAL);
                            menufinal.Runoutto(Config.Adshigh - 400, false);

                        } else {
                            // Any other state is only logged.
                            Gdx.app.debug("thoat", "loi");
                        }
                    } else {
                        // Yes in THOAI1 calls the game screen's SET with the stored texture and
                        // hands Unloadallmat over as a Runnable rather than running it here. Yes
                        // in THOAI2 calls Luuvaotrong instead.
                        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.THOAI1) {
                            ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                            ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                                @Override
                                public void run() {
                                    ASManager.getInstance().msv.Unloadallmat();

                                }
                            });
                        } else if (ASManager.getInstance().g.getCurrent() == Anime.Ty.THOAI2)
                            ASManager.getInstance().msv.Luuvaotrong();
                        else {
                            Gdx.app.debug("thoat", "loi");
                        }
                    }
                }
            }
        };

        // The no button carries "c" and the yes button "b"; result treats every value other than
        // "c" as yes.
        exitDialog.text(Configtext.diaexitsure);
        exitDialog.button(Configtext.diano, "c");
        exitDialog.button(Configtext.diayes, "b");
    }

    private void TaodiaGohome() {
        // Shown by Hienluachon in state THOAICHON3. Its two answers differ only in the value
        // stored in Config.CATHAI and passed to bacbac.
        dgvenha = new Choicehaibadialog(Configtext.diagohome, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            @Override
            public Dialog show(Stage stage, Action action) {
                setcouldpress(true);
                return super.show(stage, action);
            }

            @Override
            protected void result(Object object) {
                if (getcouldpress()) {
                    setcouldpress(false);
                    // Answer "a" sets CATHAI true, and any other value sets it false. With trieudi
                    // true the scene is rebuilt through Chepbandau; otherwise the first menu comes
                    // back, bacbac gets the answer and the state becomes A.
                    if (object == "a") {
                        Config.CATHAI = true;
                        if (trieudi)
                            ASManager.getInstance().msv.Chepbandau();
                        else {
                            menudau.Runoutto(Config.Adshigh - 400, false);
                            bacbac(true);
                            ASManager.getInstance().g.Sett(Anime.Ty.A);
                        }
                    } else {
                        Config.CATHAI = false;
                        if (trieudi)
                            ASManager.getInstance().msv.Chepbandau();
                        else {
                            menudau.Runoutto(Config.Adshigh - 400, false);
                            bacbac(false);
                            ASManager.getInstance().g.Sett(Anime.Ty.A);
                        }
                    }
                }

                // Here super.result runs after the handling, whatever the flag; the exit dialog
                // calls it first instead.
                super.result(object);
            }
        };
    }

    private void TaodiaSave() {
        // Answer "a" calls ShowWWW with true as its first argument and "b" with false. The second
        // argument is true only when list index 0 is selected, so "b" with index 1 gives
        // ShowWWW(false, false). Any other answer calls the ad services and returns to FINAL with
        // menufinal.
        saveDialog = new TongSav(Configtext.diasave, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            @Override
            protected void result(Object object) {
                if (getcouldpress()) {
                    setcouldpress(false);
                    if (object == "a") {
                        // Dialog.cancel keeps the dialog from hiding after this result, so it
                        // stays up while ShowWWW runs.
                        cancel();
                        if (getlectfor().getSelectedIndex() == 0)
                            ASManager.getInstance().srv.ShowWWW(true, true);
                        else
                            ASManager.getInstance().srv.ShowWWW(true, false);
                    } else if (object == "b") {
                        cancel();
                        if (getlectfor().getSelectedIndex() == 0)
                            ASManager.getInstance().srv.ShowWWW(false, true);
                        else
                            ASManager.getInstance().srv.ShowWWW(false, false);
                    } else {
                        ASManager.getInstance().googleServices.showNativeAds2(true);
                        ASManager.getInstance().googleServices.showads(false);
                        menufinal.Runoutto(Config.Adshigh - 400, false);
                        ASManager.getInstance().g.Sett(Anime.Ty.FINAL);
                    }

                }
                super.result(object);
            }
        };
    }

    private void Taohopcut() {
        // goend stores Config.CATHAI, set by the home dialog's answer, in the eye panel's
        // adjuster. It then passes all fourteen cut values to CutCut and moves to AB through
        // Vaosaukhicut.
        tongcut = new TongCut(this) {
            @Override
            public void backfirst() {
                ChaytoFirst();
            }

            @Override
            public void goend(ShaderImage image1, Vector2 temVector2_2, Vector2 temVector2_3, Vector2 temVector2_4, Vector2 temVector2_5, Vector2 temVector2_6, Vector2 temVector2_7, ShaderImage image2, Vector2 temVector2_9, Vector2 temVector2_10, Vector2 temVector2_11, Vector2 temVector2_12, Vector2 temVector2_13, Vector2 temVector2_14) {
                tonge.Getadjeye().Setvaluekhitao(Config.CATHAI);
                CutCut(image1, temVector2_2, temVector2_3, temVector2_4, temVector2_5, temVector2_6, temVector2_7, image2, temVector2_9, temVector2_10, temVector2_11, temVector2_12, temVector2_13, temVector2_14);
                Vaosaukhicut();
            }
        };
    }

    public TongCut Gettongcut() {
        return tongcut;
    }

    public void Taomenudau() {
        // RuntoCut1 enters state C1 and calls showcredit(2); RuntoHome opens the exit dialog in
        // state THOAI1.
        menudau = new MenuDaucut(this) {
            @Override
            public void RuntoCut1() {
                ChaytoCut1();
                ASManager.getInstance().googleServices.showcredit(2);

            }

            @Override
            public void RuntoHome() {
                Chaytohome();
            }
        };


    }

    public void Taomenu2() {
        // Each GO callback sets the state and sends mune2 out with Runoutto(-500f, true, ...).
        // GOFINAL passes true as the third argument and brings in no panel, while GOFINALmotphan2
        // brings in menufinal as a separate step.
        mune2 = new Menu2(this) {
            @Override
            public void BACcut() {
                ChaytoBackcut();
            }

            @Override
            public void RESETinmenu2() {
                ASManager.getInstance().msv.Resetinmenu2();
            }

            @Override
            public void GOEYE() {
                ASManager.getInstance().g.Sett(Anime.Ty.E);
                mune2.Runoutto(-500f, true, false);
                tonge.Runoutto(Config.Adshigh - 400, false);
            }

            @Override
            public void GOFX() {
                ASManager.getInstance().g.Sett(Anime.Ty.B);
                mune2.Runoutto(-500f, true, false);
                tongback.Runoutto(Config.Adshigh - 400, false);
            }

            @Override
            public void GOFINAL() {
                ASManager.getInstance().g.Sett(Anime.Ty.FINAL);
                mune2.Runoutto(-500f, true, true);
            }

            @Override
            public void GOFINALmotphan2() {
                menufinal.Runoutto(Config.Adshigh - 400, false);
            }
        };

    }

    /**
     * Called from Quanlyghepmat on every resize.
     */
    public void updatevp(int width, int height) {
        viewport.update(width, height);

    }

    /**
     * Back from C1 or CBA1 opens the home dialog through ChaytoFirst, and from C2 it goes back to
     * the first cut step. From E and B it leaves the panel, and from the dialog states it hides
     * the dialog and restores the menu behind it. A and FINAL only print, and CBA2 and AB ignore
     * back.
     */
    public void Backpressinmenu(Anime.Ty screenState1) {
        if (screenState1 == Anime.Ty.A) {
            System.out.println("menu,back,A");
        } else if (screenState1 == Anime.Ty.C1 || screenState1 == Anime.Ty.CBA1) {
            ChaytoFirst();
        } else if (screenState1 == Anime.Ty.C2)
            tongcut.Getmenu1().backtocut1();
        else if (screenState1 == Anime.Ty.CBA2 || screenState1 == Anime.Ty.AB) {
            // back is ignored in these states
        } else if (screenState1 == Anime.Ty.E) {
            Chayexittonge();
        } else if (screenState1 == Anime.Ty.B) {
            Chayexittongbak();
        } else if (screenState1 == Anime.Ty.FINAL) {
            System.out.println("menu,final");
        } else if (screenState1 == Anime.Ty.THOAI1) {
            ASManager.getInstance().g.Sett(Anime.Ty.A);
            // Back skips the dialog's result, so it gets the state and menu of the "c" answer plus
            // dontshow and dismissLopnoi(false).
            exitDialog.dontshow();
            dismissLopnoi(false);
            menudau.Runoutto(Config.Adshigh - 400, false);
        } else if (screenState1 == Anime.Ty.THOAI2) {
            ASManager.getInstance().g.Sett(Anime.Ty.FINAL);
            exitDialog.dontshow();
            dismissLopnoi(false);
            menufinal.Runoutto(Config.Adshigh - 400, false);
        } else if (screenState1 == Anime.Ty.THOAIS) {
            // THOAIS hides the save dialog and returns to FINAL with menufinal.
            ASManager.getInstance().g.Sett(Anime.Ty.FINAL);
            saveDialog.dontshow();
            menufinal.Runoutto(Config.Adshigh - 400, false);
        }

    }

    /**
     * Returns from the final menu to menu2 in state AB, with XemFinal(false) and
     * Vohieusahder(true).
     */
    private void ChaylaiAB() {
        ASManager.getInstance().g.Sett(Anime.Ty.AB);
        XemFinal(false);
        menufinal.Runoutto(-500f, true);
        mune2.Runoutto(Config.Adshigh - 400, false, false);
        ASManager.getInstance().msv.Vohieusahder(true);
    }


    /**
     * Called by Quanlyghepmat.chep once an image is loaded: state A with the first menu brought
     * in.
     */
    public void Batdau() {
        ASManager.getInstance().g.Sett(Anime.Ty.A);
        menudau.Runoutto(Config.Adshigh - 400, false);
    }

    /**
     * GOGOGO runs before the state changes to C1; in Quanlyghepmat it removes the main image actor
     * and clears both detect flags.
     */
    private void ChaytoCut1() {
        GOGOGO();
        menudau.Runoutto(-500f, true);
        ASManager.getInstance().g.Sett(Anime.Ty.C1);
        tongcut.Runoutto(false, true, false);
    }

    /**
     * Returns from menu2 to the second cut step in state C2; Vohieusahder gets false here, whereas
     * entering AB passes true.
     */
    private void ChaytoBackcut() {
        bactocut();
        mune2.Runoutto(-500f, true, false);
        ASManager.getInstance().g.Sett(Anime.Ty.C2);
        tongcut.Runoutto(false, false, true);
        ASManager.getInstance().msv.Vohieusahder(false);
    }

    /**
     * The dialog fades from alpha 0 to 0.8 over 0.4 seconds. setPosition to minus half its width
     * and height puts its centre at world (0,0).
     */
    private void Chaytohome() {
        ASManager.getInstance().g.Sett(Anime.Ty.THOAI1);
        menudau.Runoutto(-500f, true);
        exitDialog.show(this, Actions.sequence(Actions.alpha(0.0f),
                Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
        exitDialog.setPosition(-exitDialog.getWidth() / 2f, -exitDialog.getHeight() / 2f);
    }

    /**
     * Closes the cut panel and opens the home dialog with trieudi false, so its answer brings back
     * the first menu rather than rebuilding.
     */
    private void ChaytoFirst() {
        if (Config.CATHAI)
            tongcut.Runoutto(true, true, false);
        else
            tongcut.Runoutto(true, true, false);

        Hienluachon(false);
    }

    /**
     * Both panel exits go to AB and bring in menu2 with the same arguments that Vaosaukhicut uses.
     */
    private void Chayexittonge() {
        ASManager.getInstance().g.Sett(Anime.Ty.AB);
        tonge.Runoutto(-500f, true);
        mune2.Runoutto(Config.Adshigh - 400, false, false);
    }

    private void Chayexittongbak() {
        ASManager.getInstance().g.Sett(Anime.Ty.AB);
        tongback.Runoutto(-500f, true);
        mune2.Runoutto(Config.Adshigh - 400, false, false);

    }

    /**
     * Same as Chaytohome but from the final menu, so the exit dialog's answers take the THOAI2
     * branches.
     */
    private void Chaytohome2() {
        ASManager.getInstance().g.Sett(Anime.Ty.THOAI2);
        menufinal.Runoutto(-500f, true);
        exitDialog.show(this, Actions.sequence(Actions.alpha(0.0f),
                Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
        exitDialog.setPosition(-exitDialog.getWidth() / 2f, -exitDialog.getHeight() / 2f);

    }


    /**
     * Runs after CutCut: state AB, the cut panel closed with (true, true, false), menu2 brought
     * in, and Vohieusahder(true).
     */
    public void Vaosaukhicut() {
        ASManager.getInstance().g.Sett(Anime.Ty.AB);
        tongcut.Runoutto(true, true, false);
        mune2.Runoutto(Config.Adshigh - 400, false, false);
        ASManager.getInstance().msv.Vohieusahder(true);
    }


    public abstract void GOGOGO();

    public abstract void bactocut();

    /**
     * Receives the home dialog's answer: true for "a", false for any other.
     */
    public abstract void bacbac(boolean delete);

    /**
     * Receives the values from TongCut.goend unchanged and in the same order.
     */
    public abstract void CutCut(ShaderImage image1, Vector2 temVector2_2, Vector2 temVector2_3, Vector2 temVector2_4,
                                Vector2 temVector2_5, Vector2 temVector2_6, Vector2 temVector2_7, ShaderImage image2,
                                Vector2 temVector2_9, Vector2 temVector2_10, Vector2 temVector2_11,
                                Vector2 temVector2_12, Vector2 temVector2_13, Vector2 temVector2_14);

    public abstract void Choiceeyemenu(String name, boolean fit, boolean MainorSub, boolean haimatxung);

    public abstract void Adjcolore(int shadercode, float value, boolean fit, boolean MainorSub);

    public abstract void Showeyemenu(boolean fit, boolean MainorSub);

    public abstract void Abjeyemenu(float h, float s, float a, boolean fit, boolean MainorSub);

    public TongEye Gettonge() {
        return tonge;
    }

    /**
     * Called with false when the final menu is left for AB.
     */
    public abstract void XemFinal(boolean on);

    /**
     * Called with false when back closes the exit dialog.
     */
    public abstract void dismissLopnoi(boolean on);

    /**
     * Sets state THOAICHON3, stores canchep for the dialog's result, sends out every panel and
     * fades the dialog in centred on x at y 250. Called with true from Quanlyghepmat.SET and with
     * false from ChaytoFirst.
     */
    public void Hienluachon(boolean canchep) {
        ASManager.getInstance().g.Sett(Anime.Ty.THOAICHON3);
        trieudi = canchep;
        Cuthet();
        dgvenha.show(this, Actions.sequence(Actions.alpha(0.0f),
                Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
        dgvenha.setPosition(-dgvenha.getWidth() / 2f, 250f);

    }

    /**
     * All six panels get -500f except tongcut, which takes (true, false, false).
     */
    public void Cuthet() {
        tonge.Runoutto(-500f, true);
        tongback.Runoutto(-500f, true);
        tongcut.Runoutto(true, false, false);
        menudau.Runoutto(-500f, true);
        mune2.Runoutto(-500f, true, false);
        menufinal.Runoutto(-500f, true);
    }
}
