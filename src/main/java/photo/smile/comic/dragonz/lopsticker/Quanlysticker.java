/*
 * Implements Stickerservices by driving a MainAnhSticker, which holds the image and stickers, and
 * an anonymous MenuSticker stage. Each frame the menu's actions are stepped, the image is drawn
 * only while veanh is true, and the menu is drawn on top. Most editing calls act only when
 * Laystickerdangdebug() returns a sticker and change that sticker's Getsticker(). Structural
 * changes then call khoidongchogialapsticker. Failures during erase or blur return the UI to the
 * menu.
 */
package photo.smile.comic.dragonz.lopsticker;

import com.badlogic.gdx.graphics.Texture;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.CurrentRender;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Quanlysticker extends CurrentRender implements Stickerservices {
    private MainAnhSticker mainanh;
    private MenuSticker menu;
    /**
     * Starts true; only Gobogruoptieckeranh changes it.
     */
    private boolean veanh = true;


    public Quanlysticker(Gamescreen gamescreen, Anime game) {
        // Called before the menu is built, because the menu constructor reads ASManager's
        // stickerservice afterwards.
        ASManager.getInstance().prepareManagerSticker(this);
        mainanh = new MainAnhSticker(ASManager.getInstance().googleServices, gamescreen);
        // Empty anonymous subclass because MenuSticker is abstract.
        menu = new MenuSticker(ASManager.getInstance().googleServices, ASManager.getInstance().stickerservice, game) {
        };

    }

    @Override
    public void currentrender(float delta) {
        // Actions are stepped before either layer draws, and the menu is drawn last so it covers
        // the image.
        menu.act();
        if (veanh == true) {
            mainanh.ve(delta);
        }
        menu.draw();
    }

    @Override
    public void currenupdate(int wid, int hei) {
        mainanh.updatevp(wid, hei);
        menu.updatevp(wid, hei);

    }

    public MainAnhSticker getAnhchinh() {
        return mainanh;
    }

    public MenuSticker getMenu() {
        return menu;
    }


    @Override
    public void luuxongquaylai() {
        // Reached from dgex's "yes" after setokdraw.
        mainanh.chup(false, false, false);

    }

    @Override
    public void resetall() {
        mainanh.resetall();
        mainanh.khoidongchogialapsticker(false, false);
    }

    @Override
    public void deleteallsticker() {
        // Reached through the Runnable that dgex hands to setchedohienhanhquayvebandau. It clears
        // stickers, releases the buffer, and unloads the menu table's stickers.
        mainanh.resetall();
        mainanh.disposebuffer();
        menu.unloadallsticker();
    }


    @Override
    public void addsticker(String name) {
        // Adds only while the count is at most limit - 1. With a limit of 20, counts 0 to 19 add,
        // and a count of 20 shows the toast "20/20". new Texture(name) loads name as an internal
        // file path.
        if (mainanh.GetMainanh().checkslstickerhienhanh() <= ConfigSticker.Gioihansoluongsticker - 1) {
            mainanh.GetMainanh().Addlaiallsticker();

            mainanh.GetMainanh().Addsticker(new Texture(name), false, null);

            mainanh.khoidongchogialapsticker(false, true);
        } else {
            ASManager.getInstance().googleServices.showToastngan(mainanh.GetMainanh().checkslstickerhienhanh() + "/" + ConfigSticker.Gioihansoluongsticker);

        }
    }

    @Override
    public void eraser() {
        // When Adddrawsticker returns false, or throws anything, the same recovery runs: menu
        // panels back out, stickers re-added without debug, re-init, and STICKER_MENU recorded. A
        // throw also prints its stack trace.
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            try {
                if (mainanh.GetMainanh().Adddrawsticker() == false) {
                    menu.menudau.Runout(true);
                    menu.menudau.mn.Runoutto(false);
                    mainanh.GetMainanh().Addlaivabodebugallsticker();
                    mainanh.khoidongchogialapsticker(false, false);
                    ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
                }
            } catch (Throwable e) {
                menu.menudau.Runout(true);
                menu.menudau.mn.Runoutto(false);
                mainanh.GetMainanh().Addlaivabodebugallsticker();
                mainanh.khoidongchogialapsticker(false, false);
                ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
                e.printStackTrace();
            }
        }

    }

    @Override
    public void up() {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            // The reorder changes draw order, so khoidongchogialapsticker rebuilds afterwards.
            mainanh.GetMainanh().upsticker();
            mainanh.khoidongchogialapsticker(false, false);

        }
    }

    @Override
    public void down() {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            mainanh.GetMainanh().downsticker();
            mainanh.khoidongchogialapsticker(false, false);
        }

    }

    @Override
    public void copyclone() {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            // Addlaiallsticker runs before cloning, as in addsticker, and the rebuild passes true
            // like addsticker does.
            mainanh.GetMainanh().Addlaiallsticker();
            mainanh.GetMainanh().copyclone();
            mainanh.khoidongchogialapsticker(false, true);
        }

    }

    @Override
    public void setcolordacbiet(int code, float hue) {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().Setdkmausac(code);
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().Sethuei(hue);
        }

    }

    @Override
    public void setsaturation(float val) {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().Setcolori(val);
        }
    }

    @Override
    public void setcontra(float val) {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().Setcontri(val);
        }
    }

    @Override
    public void setbright(float val) {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().Setbrighi(val);
        }
    }

    @Override
    public void setalpha(float val) {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            // Keeps the sticker's r, g and b and replaces only alpha.
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().setColor(mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().getColor().r, mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().getColor().g, mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().getColor().b, val);
        }

    }


    @Override
    public void datmaustickerdacbiet(int index, boolean kimon, float val) {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().Setshaderdacbiet(index, kimon, val);
        }
    }

    @Override
    public void shaderbonchedo(int index) {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().Setsoblending(index);
        }
    }

    @Override
    public void setsizebut(float val) {
        // The cast truncates, so 12.9 becomes 12.
        mainanh.GetMainanh().setsizebut((int) val);

    }

    @Override
    public void setalphabut(float val) {
        mainanh.GetMainanh().setalphabut(val);
    }

    @Override
    public void setblursticker(boolean kimon, boolean bandau, int idkieublur) {
        // Unlike the other sticker calls, this one has no null check and acts on Laystickerblur()
        // directly.
        mainanh.GetMainanh().Laystickerblur().setkieublur(kimon, bandau, idkieublur);
    }

    @Override
    public void blurstart() {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            try {
                // Same recovery as eraser on any Throwable, without printing it.
                mainanh.GetMainanh().Addblursticker();
            } catch (Throwable e) {
                menu.menudau.Runout(true);
                menu.menudau.mn.Runoutto(false);
                mainanh.GetMainanh().Addlaivabodebugallsticker();
                mainanh.khoidongchogialapsticker(false, false);
                ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
            }


        }
    }

    @Override
    public void setbackblur() {

        // Cancelling blur removes the blur sticker and puts the sticker being edited back.
        mainanh.GetMainanh().removeblursticker();
        mainanh.GetMainanh().Addstickerdangdebug();


    }

    @Override
    public void setokblur() {
        // Confirms blur by passing the blursticker field to swap in the blurred texture.
        mainanh.GetMainanh().Addstickerdangdebugvathaytexttureblurmoi(mainanh.GetMainanh().blursticker);

    }

    @Override
    public void setbackbraw() {

        // GetMainanh2 is detached before the draw sticker is swapped back and added to mainanh
        // again afterwards.
        mainanh.GetMainanh2().remove();

        mainanh.GetMainanh().removedrawsticker();
        mainanh.GetMainanh().Addstickerdangdebug();

        mainanh.addActor(mainanh.GetMainanh2());

    }


    @Override
    public void mausticker(float a, float b, float c) {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {
            // Keeps the current alpha and replaces only r, g and b.
            mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().setColor(a, b, c, mainanh.GetMainanh().Laystickerdangdebug().Gettext().Getsticker().getColor().a);
        }
    }

    @Override
    public void setokdraw() {

        mainanh.GetMainanh().Addstickerdangdebugvathaytextturedrawmoi(mainanh.GetMainanh().vesticker);


    }

    @Override
    public void Runoutoopt(boolean kimon) {
        menu.menudau.Runout(true);
        menu.menudau.optsticker.Runoutto(kimon);
    }

    @Override
    public void Gobogruoptieckeranh(boolean kimon) {
        // false stops drawing the image in currentrender and calls optsticker.Runoutto(true); true
        // only re-enables drawing.
        veanh = kimon;
        if (veanh == false) {
            menu.menudau.optsticker.Runoutto(true);

        }

    }

    @Override
    public void resetsticker() {
        if (mainanh.GetMainanh().Laystickerdangdebug() != null) {

            mainanh.GetMainanh().resetstickerdangdebug();


        }

    }

    /**
     * Records STICKER_MENU, restarts the image through lucnaybatdauvelai, then rebuilds the menu
     * and stickers in chep.
     */
    public void SET(Texture texture, boolean kimon) {
        ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
        mainanh.GetMainanh().lucnaybatdauvelai();
        chep();
        menu.menudau.mn.Runoutto(false);

    }


    /**
     * createkhoidongchogialapsticker is called before khoidongchogialapsticker. After both,
     * srv.runoutodacbietsticker is called.
     */
    public void chep() {
        menu.ChaylaiMenubandau();
        mainanh.createkhoidongchogialapsticker();
        mainanh.khoidongchogialapsticker(false, false);
        ASManager.getInstance().srv.runoutodacbietsticker();


    }
}
