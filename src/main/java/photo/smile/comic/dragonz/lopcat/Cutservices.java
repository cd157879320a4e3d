/*
 * Interface of five callbacks taking a mode, per-axis flip flags, a visibility flag or an angle.
 */
package photo.smile.comic.dragonz.lopcat;

public interface Cutservices {

    boolean dacatxong(int mode);

    void flipagoc(boolean flipX, boolean flipY);

    void nhacdao(boolean visible);

    void roteagoc(float angle);

    void xacnhancatxong(int mode);
}
