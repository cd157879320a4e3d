/*
 * Overlay operations the screen exposes; Quanlyoverlay implements them mostly by forwarding to its
 * main image and menu.
 */
package photo.smile.comic.dragonz.lopoverlay;

public interface Overlayservices {
    public void thayoverlay(String o, int overlayBlend, float back);
    public void resetvitrianh();
    public void setblur(float sb);
    public void unloadAlloverlay();
    public void luuvaotrong();
}
