/*
 * Defines the contract each screen mode meets: draw each frame and adapt to resizes.
 */
package photo.smile.comic.dragonz.screenall;

public abstract class CurrentRender {
    public abstract void currentrender(float deltatime);
    public abstract void currenupdate(int w, int h);
}
