/*
 * Holds one mutable static int that Mainanhtoc passes to setsizebut.
 */
package photo.smile.comic.dragonz.lopve;

public class Configve {
    public static int COBUT = 50;
}
