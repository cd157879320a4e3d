/*
 * Lists the sticker-editing operations that the menu and dialogs call through ASManager's
 * stickerservice. Quanlysticker implements all of them against its image and menu.
 */
package photo.smile.comic.dragonz.lopsticker;

public interface Stickerservices {
    void luuxongquaylai();

    void resetall();

    void deleteallsticker();

    void addsticker(String name);

    void eraser();

    void up();

    void down();

    void copyclone();

    void setcolordacbiet(int id, float value);

    void setsaturation(float val);

    void setcontra(float val);

    void setbright(float val);

    void setalpha(float val);

    void datmaustickerdacbiet(int index, boolean kimon, float val);

    void shaderbonchedo(int index);

    void setsizebut(float val);

    void setalphabut(float val);

    /**
     * kimon, bandau and idkieublur are passed unchanged to the blur sticker's setkieublur.
     */
    void setblursticker(boolean kimon, boolean bandau, int idkieublur);

    void blurstart();

    void setbackblur();

    void setokblur();

    void setbackbraw();

    void mausticker(float a, float b, float c);

    void setokdraw();

    void Runoutoopt(boolean kimon);

    void Gobogruoptieckeranh(boolean kimon);

    void resetsticker();
}
