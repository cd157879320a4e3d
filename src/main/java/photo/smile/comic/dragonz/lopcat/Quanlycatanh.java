/*
 * Runs the crop screen as a CurrentRender: it owns the image view (MainAnhCat) and the menu stage,
 * and implements Cutservices by forwarding rotation, flip, nhacdao and dacatxong to the image
 * side. SET loads a texture and opens the start menu; each frame updates the menu, draws the
 * image, then draws the menu over it.
 */
package photo.smile.comic.dragonz.lopcat;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.CurrentRender;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;

public class Quanlycatanh extends CurrentRender implements Cutservices {

    private MainAnhCat mainanh;
    private MenuCatANh menu;

    public Quanlycatanh(Gamescreen gamescreen, Dupframe dupframe, Anime game) {
        // Runs before the two parts are built, since both are handed ASManager fields
        // (googleServices, cut) at construction.
        ASManager.getInstance().prepareManagercut(this);
        mainanh = new MainAnhCat(ASManager.getInstance().googleServices, gamescreen);
        menu = new MenuCatANh(ASManager.getInstance().googleServices, ASManager.getInstance().cut, game) {

        };
    }

    public void SET(Texture texture, boolean scemgif) {
        ASManager.getInstance().g.Sett(Anime.Ty.MENUCATBANDAU);
        // The texture goes in as a new Sprite through Changeanh, which refits it and clears zoom,
        // rotation and flip.
        mainanh.GetMainanh().Changeanh(new Sprite(texture));
        menu.getmenudau().Runoutto(Config.VITRIMENU, false);
    }

    @Override
    public void currentrender(float delta) {
        // Menu actions update first; the image is drawn before the menu so the menus and dialog
        // appear on top.
        menu.act();
        mainanh.ve(delta);
        menu.draw();
    }


    @Override
    public void currenupdate(int x, int y) {
        mainanh.updatevp(x, y);
        menu.updatevp(x, y);
    }

    @Override
    public void xacnhancatxong(int so) {

    }

    public MainAnhCat getAnhchinh() {
        return mainanh;
    }

    public MenuCatANh getMenu() {
        return menu;
    }

    @Override
    public void roteagoc(float degrees) {
        // Rotation is set on the Myimagebig actor, which turns about its centered origin, while
        // flip below is set on the sprite.
        mainanh.GetMainanh().GetmainAnh().setRotation(degrees);
    }

    @Override
    public void flipagoc(boolean x, boolean y) {
        mainanh.GetMainanh().GetspritemainAnh().setFlip(x, y);
    }


    @Override
    public boolean dacatxong(int so) {
        return mainanh.chuplamanhchinh(so);
    }

    @Override
    public void nhacdao(boolean z) {
        mainanh.nhacdao(z);
    }
}
