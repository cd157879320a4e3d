/*
 * Static helpers. Two return the 1-based position of the smallest value below 150, or 0 when none
 * is below, and khoang steps a shared counter cyclically.
 */
package photo.smile.comic.dragonz.lopmat;

public class Matheye {
    public static int Modeocut = 1;

    /**
     * Ties go to the earliest argument: a 200, b 90, c 90, d 300 gives 2.
     */
    public static int getminIndex(double a, double b, double c, double d) {
        double min = Math.min(Math.min(a, b), Math.min(c, d));
        if (min < 150) {
            if (min == a) {
                return 1;
            } else if (min == b) {
                return 2;
            } else if (min == c) {
                return 3;
            } else return 4;
        }
        return 0;
    }

    public static int getminIndex2(double a, double b, double c) {
        double min = Math.min(Math.min(a, b), c);
        if (min < 150) {
            if (min == a) {
                return 1;
            } else if (min == b) {
                return 2;
            } else return 3;
        }
        return 0;
    }

    /**
     * Cycles Modeocut through 1 to toida: with toida 3, starting from 1, it returns 2, 3, then 1.
     */
    public static int khoang(int toida) {
        if (Modeocut >= toida || Modeocut < 1) {
            Modeocut = 1;
            return Modeocut;
        }
        Modeocut++;
        return Modeocut;
    }
}
