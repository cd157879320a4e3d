/*
 * Label style whose font is whatever aset.getfont() returns when the style is built; FontImage
 * later replaces that font in place.
 */
package photo.smile.comic.dragonz.toolsall.newskin;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Mylabelstyle extends Label.LabelStyle {
    public Mylabelstyle() {
        font = ASManager.getInstance().aset.getfont();
    }
}
