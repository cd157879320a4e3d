/*
 * Ties the image layer MainAnh to the Menu stage. It registers itself with ASManager, builds both
 * parts and implements Menu's abstract hooks by passing their arguments to MainAnh. Each frame it
 * updates the menu, draws the image through ve and then draws the menu. The other public methods
 * reset, rebuild or save the scene by calling MainAnh and the menu's panels.
 */
package photo.smile.comic.dragonz.lopmat;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.CurrentRender;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.ShaderImage;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;

public class Quanlyghepmat  extends CurrentRender implements Matservice{
    public MainAnh mainAnh;
    public Menu Lopmenu;

    public Quanlyghepmat(Gamescreen gamescreen, Dupframe dupframe, Anime anime) {

        // Registering first means ASManager already holds this object while the MainAnh and Menu
        // constructors run.
        ASManager.getInstance().prepareManagermat(this);
        mainAnh = new MainAnh(ASManager.getInstance().googleServices, gamescreen);
        Lopmenu = new Menu(ASManager.getInstance().googleServices, gamescreen, anime, this) {
            @Override
            public boolean keyDown(int keycode) {
                // Input.Keys.BACK is the Android back key; super.keyDown still runs, so stage
                // listeners also get the key.
                if (keycode == Input.Keys.BACK) {
                    Backpressinmenu(ASManager.getInstance().g.getCurrent());
                }
                return super.keyDown(keycode);
            }

            @Override
            public void bactocut() {
                // Detaches the main image actor and hides the eye layer on the way back to the
                // second cut step.
                mainAnh.GetMainanh().GetmainAnh().remove();
                mainAnh.sethienEye(false);
            }

            @Override
            public void bacbac(boolean delete) {
                // Reattaches the image actor that GOGOGO removed, then sets detect2 for answer "a"
                // and detect3 for any other.
                mainAnh.GetMainanh().addActor(mainAnh.GetMainanh().GetmainAnh());
                mainAnh.GetMainanh().Chinhbandau();
                if (delete)
                    mainAnh.setdetect2(true);
                else
                    mainAnh.setdetect3(true);
            }

            @Override
            public void GOGOGO() {
                mainAnh.GetMainanh().GetmainAnh().remove();
                mainAnh.setdetect3(false);
                mainAnh.setdetect2(false);

            }

            @Override
            public void CutCut(ShaderImage image1, Vector2 temVector2_2, Vector2 temVector2_3, Vector2 temVector2_4, Vector2 temVector2_5, Vector2 temVector2_6, Vector2 temVector2_7, ShaderImage image2, Vector2 temVector2_9, Vector2 temVector2_10, Vector2 temVector2_11, Vector2 temVector2_12, Vector2 temVector2_13, Vector2 temVector2_14) {
                mainAnh.CatA(image1, temVector2_2, temVector2_3, temVector2_4, temVector2_5, temVector2_6, temVector2_7, image2, temVector2_9, temVector2_10, temVector2_11, temVector2_12, temVector2_13, temVector2_14);
            }

            @Override
            public void Choiceeyemenu(String name, boolean fit, boolean MainorSub, boolean haimatxung) {
                mainAnh.GetMainanh().Changee(name, fit, MainorSub, haimatxung);
            }

            @Override
            public void Adjcolore(int shadercode, float value, boolean fit, boolean MainorSub) {
                mainAnh.chonshaderfore(shadercode, value, fit, MainorSub);
            }

            @Override
            public void Showeyemenu(boolean fit, boolean MainorSub) {
                mainAnh.GetMainanh().Changevisibe(fit, MainorSub);
            }

            @Override
            public void Abjeyemenu(float h, float s, float a, boolean fit, boolean MainorSub) {
                mainAnh.GetMainanh().Changecolore(h, s, a, fit, MainorSub);
            }

            @Override
            public void dismissLopnoi(boolean on) {
                ASManager.getInstance().srv.Anhienlopnoi(on);
            }

            @Override
            public void XemFinal(boolean on) {
                mainAnh.Xemanhfinal(on);
            }
        };


    }

    public MainAnh getAnhchinh() {
        return mainAnh;
    }

    public Menu getMenu() {
        return Lopmenu;
    }


    private void updatevp(int width, int height) {
        mainAnh.updatevp(width, height);
        Lopmenu.updatevp(width, height);
    }


    /**
     * Clears both detect flags, removes the main image and opens the home dialog with canchep
     * true, so either answer rebuilds the scene through Chepbandau.
     */
    public void SET(Texture texture, boolean ganluon) {
        Config.loadbanergiuachung = true;
        mainAnh.setdetect2(false);
        mainAnh.setdetect3(false);
        mainAnh.GetMainanh().remove();
        mainAnh.Vohieushader(false);
        Lopmenu.Hienluachon(true);
        ASManager.getInstance().googleServices.showcredit(1);
    }

    /**
     * Reattaches the main image and starts it from ASManager's anh. It gives both cut tables the
     * same image, then shows the first menu through Batdau and sets detect2.
     */
    public void chep() {
        mainAnh.addActor(mainAnh.GetMainanh());
        mainAnh.Begineverything(ASManager.getInstance().anh);
        Lopmenu.Gettongcut().GetCutdialog().Gettable1().getnhomcut().ChangeAnh(ASManager.getInstance().anh);
        Lopmenu.Gettongcut().GetCutdialog().Gettable2().getnhomcut().ChangeAnh(ASManager.getInstance().anh);
        Lopmenu.Batdau();
        ASManager.getInstance().srv.Anhienlopnoi(false);
        mainAnh.setdetect2(true);

    }

    public void Setshader(int shadercode, float value) {
        mainAnh.chonshader(shadercode, value);
    }

    public void Adjwholeshader(float h, float s, float a, boolean fit, boolean MainorSub) {
        getAnhchinh().adjshadere(h, s, a, fit, MainorSub);

    }

    public void Luuvaotrong() {
        // Passes false for all four chup flags.
        mainAnh.chup(false, false, false, false);

    }

    public void Vohieusahder(boolean fit) {
        mainAnh.Vohieushader(fit);
    }

    public void Chepbandau() {
        chep();
    }

    public void Resetinmenu2() {
        mainAnh.GetMainanh().HoanchinhimGGGGGGGG(true, false);

    }

    public void Unloadallmat() {
        Lopmenu.Gettonge().Gettongetablee().Unloadallmat();


    }

    /**
     * act runs before draw, and the menu is drawn after the image, so panels and dialogs are drawn
     * over it.
     */
    @Override
    public void currentrender(float delta) {
        Lopmenu.act();
        mainAnh.ve(delta);
        Lopmenu.draw();
    }

    @Override
    public void currenupdate(int width, int height) {
        updatevp(width, height);

    }
}
