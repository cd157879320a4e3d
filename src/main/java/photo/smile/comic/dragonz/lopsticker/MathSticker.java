/*
 * Static helpers for the axis-aligned bounding size of a rectangle rotated by goc degrees;
 * sinDeg(90 − goc) serves as the cosine.
 */
package photo.smile.comic.dragonz.lopsticker;

import com.badlogic.gdx.math.MathUtils;

/**
 * tổng hợp hàm toán học
 */



public class MathSticker {

    /**
     * Width: a rectangle 100 wide and 50 high at 90° gives 0 + 50 = 50.
     */
    public static float tinhx(float hold, float huyen, float goc) {

        return Math.abs(hold * MathUtils.sinDeg(90 - goc)) +
                Math.abs(huyen * MathUtils.sinDeg(goc));

    }




    public static float tinhy(float hold, float huyen, float goc) {

        return Math.abs(huyen * MathUtils.sinDeg(90 - goc)) +
                Math.abs(hold * MathUtils.sinDeg(goc));

    }
}
