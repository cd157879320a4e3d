/*
 * Holds the placeholder string that new captions start with and are reset to.
 */
package photo.smile.comic.dragonz.loptext;

public class Configedittext {
  public  static String TEXT_HERE = "ENTER TEXT HERE";
}
