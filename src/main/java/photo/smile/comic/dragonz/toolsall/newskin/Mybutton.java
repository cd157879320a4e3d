/*
 * An ImageTextButton built on a fresh Mystyle for every instance, so setting imageUp on one
 * button's style leaves other buttons alone. The text-and-image constructor stacks the image above
 * the label.
 */
package photo.smile.comic.dragonz.toolsall.newskin;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Mybutton extends ImageTextButton {
    public Mybutton(String text, Drawable image) {
        super(text, new Mystyle());
        getStyle().imageUp = image;
        // Removes the default side-by-side cells so the image and the label can be re-added one
        // per row.
        clearChildren();
        add(getImage()).row();
        add(getLabel());
    }

    public Mybutton(String s) {
        super(s, new Mystyle());
    }

    public Mybutton(Drawable imagedrawable) {
        super("", new Mystyle());
        getStyle().imageUp = imagedrawable;
    }
}
