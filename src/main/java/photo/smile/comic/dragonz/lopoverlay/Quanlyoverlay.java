/*
 * Drives the overlay editing screen. Each frame it lets the menu act, draws the main image, then
 * draws the menu on top. It answers Overlayservices calls by forwarding them to MainAnhoverlay,
 * the menu or ASManager. chep must run to enter OVERLAY_MENU mode, which the overlay's pan and
 * pinch gestures require.
 */
package photo.smile.comic.dragonz.lopoverlay;

import com.badlogic.gdx.graphics.Texture;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.CurrentRender;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;

public class Quanlyoverlay extends CurrentRender implements Overlayservices {
    private MainAnhoverlay mainanh;
    private Menuoverlay menu;

    public Quanlyoverlay(Gamescreen gamescreen, Dupframe dupl, Anime anime){
        // Registers this object with ASManager before building the image and menu.
        ASManager.getInstance().prepareManageroverlay(this);

        mainanh=new MainAnhoverlay(ASManager.getInstance().googleServices,gamescreen);
        menu = new Menuoverlay(ASManager.getInstance().googleServices,ASManager.getInstance().osv, anime) {

        };

    }

    public MainAnhoverlay getAnhchinh(){
        return mainanh;
    }
    public Menuoverlay getMenu(){
        return menu;
    }



    private void updatevp(int w, int h) {
        mainanh.updatevp(w,h);
        menu.updatevp(w,h);
    }



    public void SET(Texture text, boolean b) {
        Config.loadbanergiuachung=true;
        chep();
        menu.Gettongmenudau().mn.Runoutto(Config.VITRIMENU,false);
    }

    public void chep() {
        ASManager.getInstance().g.Sett(Anime.Ty.OVERLAY_MENU);
        // Starts the main image from the shared ASManager image, which the overlay sprite also
        // starts on.
        mainanh.Begineverything(ASManager.getInstance().anh);
        mainanh.GetMainanh().GetmainAnh().setDebug(true);
        ASManager.getInstance().srv.Anhienlopnoi(false);


    }

    @Override
    public void currentrender(float delta) {
        menu.act();
        mainanh.ve(delta);
        menu.draw();
    }

    @Override
    public void currenupdate(int w, int h) {
        updatevp(w,h);
    }

    @Override
    public void thayoverlay(String o, int overlayBlend, float back) {
        mainanh.thaydoioverlay(o,overlayBlend);
        // back is treated as a fraction: the slider shows it times 100, so 0.4 reads 40.
        menu.Gettongmenudau().brushsizepanel.slblur.setValue(back*100);
    }

    @Override
    public void resetvitrianh() {
        (mainanh.GetMainanh()).Chinhbandauanhhai();
    }

    @Override
    public void setblur(float sb) {
        mainanh.setblurchoframe(sb);
    }

    @Override
    public void unloadAlloverlay() {
        // Unloads the overlay assets and clears the menu's overlay table, so both stay in step.
        ASManager.getInstance().aset.unloadAlloverlay();
        menu.Gettongmenudau().Gettableoverlay().unloadalloverlay();
    }

    @Override
    public void luuvaotrong() {
        mainanh.chup(false,false,false);
    }
}
