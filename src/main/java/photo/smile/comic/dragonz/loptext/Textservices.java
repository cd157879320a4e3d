/*
 * Requests the text menu sends to the editor: font, border, shadow, colour, alpha, text entry,
 * reset, alignment and save.
 */
package photo.smile.comic.dragonz.loptext;

public interface Textservices {
    void changefont(String string);

    void changevien(int i);

    void showshadow(boolean isshadow, int x, int y);

    void changeshadow(int x,int y);

    void mauchu(float R,float G, float B);

    void alphachu(float a);

    void luuxongquaylai();

    void showedittext();

    void resetall();

    void setalign(int align);

}
