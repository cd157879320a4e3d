/*
 * Actions Quanlybandau implements: seven ditoi methods that switch Gamescreen to another mode, and
 * luuanh, which runs a capture with four flags.
 */
package photo.smile.comic.dragonz.lopabandau;

public interface bandauservice {

    void ditoicut();

    void ditoimat();

    void ditoioverlay();

    void ditoishader();

    void ditoisticker();

    void ditoitext();

    void ditoive();

    void luuanh(boolean luurangoai, boolean share, boolean choyphepthongbao, boolean scaledownq);
}
