package photo.smile.comic.dragonz.toolsall.phu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that draws the Sprite it was given, stretched to the actor's bounds. It keeps the Sprite
 * itself, not a copy, so later changes to it (such as Sprite.set) show on the next draw.
 */
public class ShaderImage extends Image {
    private Sprite sprite;

    public ShaderImage(Sprite sprite) {
        super(sprite);
        this.sprite = sprite;
    }

    public Sprite Getsprite() {
        return sprite;
    }
}
