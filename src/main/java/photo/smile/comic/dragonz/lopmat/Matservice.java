/*
 * Interface of seven void methods that take shader keys, values and flags; it holds no state or
 * behaviour of its own.
 */
package photo.smile.comic.dragonz.lopmat;

public interface Matservice {
    void Setshader(int key, float value);

    void Adjwholeshader(float value1, float value2, float value3, boolean background, boolean shader);

    void Unloadallmat();

    void Chepbandau();

    void Vohieusahder(boolean isEnabled);

    void Luuvaotrong();

    void Resetinmenu2();
}
