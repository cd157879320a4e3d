/*
 * Drives MainAnhbandau for the BANDAU_MENU state: render and resize calls are forwarded to it, and
 * SET switches the ASManager state before starting it with a new sprite. The bandauservice methods
 * move Gamescreen to another mode number and hand the texture of the shared ASManager image to
 * that mode's manager with reset true.
 */
package photo.smile.comic.dragonz.lopabandau;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.CurrentRender;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Quanlybandau extends CurrentRender implements bandauservice {
    public Gamescreen gamescreen;
    public MainAnhbandau mainAnhbandau;

    public Quanlybandau(Gamescreen gamescreen, Anime anime) {
        this.gamescreen = gamescreen;
        // Registers this object with ASManager before MainAnhbandau is built from ASManager's
        // googleServices.
        ASManager.getInstance().prepareManagerbandau(this);
        mainAnhbandau = new MainAnhbandau(ASManager.getInstance().googleServices, gamescreen);


    }


    @Override
    public void currentrender(float shaderrender) {
        mainAnhbandau.ve(shaderrender);
    }

    @Override
    public void currenupdate(int w, int h) {
        updatevp(w, h);
    }

    private void updatevp(int vpGenuineScreenWidth, int vpGenuineScreenHeight) {
        mainAnhbandau.updatevp(vpGenuineScreenWidth, vpGenuineScreenHeight);
    }

    public MainAnhbandau getAnhchinh() {
        return mainAnhbandau;
    }

    /**
     * Each call wraps the texture in a fresh Sprite; reset passes straight to Begineverything.
     */
    public void SET(Texture textures, boolean reset) {
        ASManager.getInstance().g.Sett(Anime.Ty.BANDAU_MENU);
        mainAnhbandau.Begineverything(new Sprite(textures), reset);
    }


    @Override
    public void ditoicut() {
        // Unlike the other switches, the target manager is loaded before the mode number changes.
        gamescreen.getquanlycatanh().SET(ASManager.getInstance().anh.getTexture(), true);
        gamescreen.setchedohienhanh(1);
    }

    @Override
    public void ditoimat() {
        gamescreen.setchedohienhanh(2);
        gamescreen.getquanlymat().SET(ASManager.getInstance().anh.getTexture(), true);

    }

    @Override
    public void ditoioverlay() {
        gamescreen.setchedohienhanh(3);

        gamescreen.getQuanlyoverlay().SET(ASManager.getInstance().anh.getTexture(), true);
    }

    @Override
    public void ditoishader() {
        gamescreen.setchedohienhanh(4);
        gamescreen.getQuanlyshader().SET(ASManager.getInstance().anh.getTexture(), true);
    }

    @Override
    public void ditoisticker() {
        gamescreen.setchedohienhanh(5);
        gamescreen.getQuanlysticker().SET(ASManager.getInstance().anh.getTexture(), true);
    }

    @Override
    public void ditoitext() {
        gamescreen.setchedohienhanh(6);
        gamescreen.getQuanlytext().SET(ASManager.getInstance().anh.getTexture(), true);
    }

    @Override
    public void ditoive() {
        gamescreen.setchedohienhanh(7);
        gamescreen.getquanlytoc().SET(ASManager.getInstance().anh.getTexture(), true);

    }

    @Override
    public void luuanh(boolean luurangoai, boolean share, boolean choyphepthongbao, boolean scaledownq) {


        // The capture is not run here but handed as a callback to ShowWWWnotforsave, which decides
        // when it runs; the four flags reach chup unchanged.
        ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
            @Override
            public void run() {
                mainAnhbandau.chup(luurangoai, share, choyphepthongbao, scaledownq);
            }
        });


    }
}
