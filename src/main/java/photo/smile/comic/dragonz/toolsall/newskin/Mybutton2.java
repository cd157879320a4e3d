/*
 * Same shape as Mybutton but built on Mystyle2, which sets only the font, so these buttons get no
 * up or down background from the style. The two-argument constructor stacks the image above the
 * label.
 */
package photo.smile.comic.dragonz.toolsall.newskin;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Mybutton2 extends ImageTextButton {
    public Mybutton2(Drawable imagedrawable) {
        super("", new Mystyle2());
        getStyle().imageUp = imagedrawable;
    }
    public Mybutton2(String s, Drawable image) {
        super(s, new Mystyle2());
        getStyle().imageUp = image;
        clearChildren();
        add(getImage()).row();
        add(getLabel());
    }
}
