/*
 * Button style taking the default-font, plus the drawables "mmmmm" for the up state and "den" for
 * the pressed state, from the skin stored in INSTANCE under the SKIN key. That skin must already
 * be available whenever a Mybutton is created.
 */
package photo.smile.comic.dragonz.toolsall.newskin;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Mystyle extends ImageTextButton.ImageTextButtonStyle {
    public Mystyle() {
        font = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getFont("default-font");
        up = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("mmmmm");
        down = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den");
    }
}
