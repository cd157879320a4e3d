/*
 * Button style with only the skin's default-font set, leaving the up, down and image drawables for
 * the button to fill in.
 */
package photo.smile.comic.dragonz.toolsall.newskin;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Mystyle2 extends ImageTextButton.ImageTextButtonStyle {
    public Mystyle2() {
        font = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getFont("default-font");
    }
}
