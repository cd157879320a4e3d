/*
 * Holds static, mutable settings shared across the sticker code: display flags, size limits,
 * default adjustment values, per-category sticker counts and asset path prefixes. Because no field
 * is final, any code can change these values for all readers.
 */
package photo.smile.comic.dragonz.lopsticker;

public class ConfigSticker {
    public static boolean Bangstickercodanghienko = false;
    public static int MAXBLURSTICKERSIZE = 512;
    public static int Menuhigh = 60, COBUT = 50, sosha = 0;
    public static float ADShighDC;
    public static float contra = 1f, hue = 0, dkmausac = 0, bright = 0, dkpixel = -200, dkinvert = -200, dkposter = -200, dkgrayscale = -200, color = 0;
    /**
     * Each count's suffix matches one path prefix below.
     */
    public static int soluongdra = 49, soluongtocmu = 51, soluongsup = 18, soluongvukhi = 22, soluongchuong = 48, soluongcanh = 57, soluongnar = 43, soluongpet = 12, soluongkinhmat = 32, soluongkinhmieng = 47, soluonghieuung = 52, soluongemo = 47;
    /**
     * Each prefix ends in an open parenthesis, so the full asset path is finished by the code that
     * appends to it.
     */
    public static String duonganthumuccanh="dohoa/stick/canh/can(";
    public static String duonganthumuckinhmieng="dohoa/stick/miengmui/mie(";
    public static String duonganthumuchieuung="dohoa/stick/hieuung/hiu(";
    public static String duonganthumucdra="dohoa/stick/dragon/dra(";
    public static String duonganthumucsup="dohoa/stick/superhero/sup(";
    public static String duonganthumucnar="dohoa/stick/naruto/nar(";
    public static String duonganthumuctocmu="dohoa/stick/tocmu/toc(";
    public static String duonganthumuckinhmat="dohoa/stick/mat/mat(";
    public static String duonganthumucpet="dohoa/stick/pet/pet(";
    public static String duonganthumucchuong="dohoa/stick/chuong/chu(";
    public static String duonganthumucemo="dohoa/stick/emoji/emo(";
    public static String duonganthumucvukhi="dohoa/stick/vukhi/vuk(";

     public static int Subhigh = 0;
    /**
     * Limit on the number of stickers, kept as a mutable global.
     */
    public static int Gioihansoluongsticker = 20;
    public static int detectngang = 800;
    public static boolean datshahayko = true;

}
