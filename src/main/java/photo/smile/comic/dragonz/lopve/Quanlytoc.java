/*
 * Runs the drawing screen. It owns the Mainanhtoc picture view and the Menutoc stage, renders and
 * resizes both, and implements Tocservice by forwarding brush size, colour, opacity and reset
 * requests to the Pixve layer and the menu widgets. SET enters TOC_DRAW, loads ASManager.anh into
 * the view and slides the menu in. vuthettatcadi releases the shared frames and the brush buffers
 * when drawing ends.
 */
package photo.smile.comic.dragonz.lopve;

import com.badlogic.gdx.graphics.Texture;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.CurrentRender;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;

public class Quanlytoc extends CurrentRender implements Tocservice {
    public Mainanhtoc mainAnh;
    public Menutoc toclopmenu;

    public Quanlytoc(Gamescreen gscreen, Dupframe mlistener, Anime g) {
        ASManager.getInstance().prepareManagerve(this);

        mainAnh = new Mainanhtoc(ASManager.getInstance().googleServices, gscreen, mlistener);
        toclopmenu = new Menutoc(ASManager.getInstance().srv, g, Quanlytoc.this) {
        };
    }

    public Mainanhtoc getAnhchinh() {
        return mainAnh;
    }

    public Menutoc getMenu() {
        return toclopmenu;
    }

    private void updatevp(int w, int h) {
        mainAnh.updatevp(w, h);
        toclopmenu.updatevp(w, h);
    }

    /**
     * texture and fromslide are not read; the picture always comes from ASManager.anh through
     * chep.
     */
    public void SET(Texture texture, boolean fromslide) {
        Config.loadbanergiuachung = true;
        ASManager.getInstance().g.Sett(Anime.Ty.TOC_DRAW);
        chep();
        toclopmenu.laytongve().Runoutto(Config.VITRIMENU, false);
    }
    public void chep() {
        mainAnh.Begineverything(ASManager.getInstance().anh);
        ASManager.getInstance().srv.Anhienlopnoi(false);
        // Every newly loaded picture starts with brush size 50 and a red colour.
        chinhsizebut(50);
        chinhmaubutve(1f, 0f, 0f, true);
    }
    @Override
    public void	currentrender(float delta) {
        // The menu is drawn after the picture so it stays on top.
        toclopmenu.act();
        mainAnh.ve(delta);
        toclopmenu.draw();
    }
    @Override
    public void	currenupdate(int w, int h) {
        updatevp(w, h);
    }

    @Override
    public void chinhsizebut(int size){
        // COBUT stays in screen units for the cursor circle, while Nhomanhtoc divides the same
        // value by its scale for the stroke width.
        Configve.COBUT = size;
        mainAnh.GetMainanh().setsizebut(size);
    }
    @Override
    public void chinhmaubutve(float r, float g, float b, boolean reloadButJustColor){
        mainAnh.GetMainanh().gettoc().setmaubut(r, g, b, reloadButJustColor);
        // Choosing a colour also sets the opacity slider to full.
        toclopmenu.chinhdomoao.chinhdomoao.setValue(1f);
        toclopmenu.laytongve().getmenu().setcolorchonutxn(r, g, b);
    }

    @Override
    public void resetbut() {
        mainAnh.GetMainanh().gettoc().clear1(true);
    }
    @Override
    public void resetbut2() {
        chinhmaubutve(0f, 0f, 0f, true);
        toclopmenu.laytongve().getmenu().setcolorchonutxn(0f, 0f, 0f);
        // Unlike a normal colour choice, this leaves the brush black with the slider at 0.
        toclopmenu.chinhdomoao.chinhdomoao.setValue(0f);
    }
    @Override
    public void nhacbut(boolean value) {
        mainAnh.nhacbut(value);
    }
    @Override
    public void setgl(int value) {
        // The same value drives the layer and which filter button is shown as on.
        mainAnh.GetMainanh().gettoc().setsoshai(value);
        toclopmenu.laytongve().getbrushpanel().getscrollfilter().hienutbat(value);
    }
    @Override
    public void	Luuvaotrong() {
        mainAnh.chup(false, false, false);
    }
    /**
     * Does nothing here, as do hienthanhchinhalpha and luanphienthaydoislider.
     */
    @Override
    public void datgiatrichislideralpha(float value) {

    }
    @Override
    public void chinhalphabut(float value, boolean capgiation) {
        mainAnh.GetMainanh().gettoc().setalpha(value, capgiation);
    }
    @Override
    public void	hienthanhchinhalpha(boolean value) {

    }
    @Override
    public void	luanphienthaydoislider(boolean value) {

    }
    @Override
    public void	vuthettatcadi(){
        // Each dispose has its own try, so a failure on frame still lets dframe, the brush buffers
        // and the shader flag be handled.
        try {
            if (ASManager.getInstance().frame != null)ASManager.getInstance().frame.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (ASManager.getInstance().dframe != null)ASManager.getInstance().dframe.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        mainAnh.GetMainanh().gettoc().disposebufvatexxt();
        mainAnh.GetMainanh().GetmainAnh().Setshahaykoi(false);
    }
}
