/*
 * A scene2d Dialog carrying a couldpress flag that starts false; dontshow clears the flag and
 * hides the dialog, and callers read or set it through the accessors.
 */
package photo.smile.comic.dragonz.cacloaidialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Dialogcatanhko extends Dialog {

    private boolean couldpress = false;

    public Dialogcatanhko(String s, Skin skin) {
        super(s, skin);

    }

    public boolean getcouldpress() {
        return couldpress;
    }

    public void dontshow() {
        setcouldpress(false);
        this.hide();
    }

    public void setcouldpress(boolean couldpress) {
        this.couldpress = couldpress;
    }
}
