/*
 * Holds counts and path prefixes for three eye image sets, a, d and k, as mutable statics.
 */
package photo.smile.comic.dragonz.lopmat;

public class ConfigMat {
    public static int MAT_A = 66;
    public static int MAT_D = 73;
    public static int MAT_K = 25;

    public static String duongdan1A = "eye/a/eye_a(";
    public static String duongdan4D = "eye/d/eye_d(";
    public static String duongdan11K = "eye/k/eye_k(";
}
