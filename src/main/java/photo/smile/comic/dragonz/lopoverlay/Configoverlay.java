/*
 * Static frame and overlay counts, plus the path prefixes their asset names begin with.
 */
package photo.smile.comic.dragonz.lopoverlay;

public class Configoverlay {

    public static int soluongframe = 46, soluongoverlay = 2;
    public static String duonganthumucover = "dohoa/overlay/over/b(", duonganthumucanh = "dohoa/overlay/frame/a(";

}
