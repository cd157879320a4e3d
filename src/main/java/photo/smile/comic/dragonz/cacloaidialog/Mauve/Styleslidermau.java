/*
 * Slider that uses its own fresh SliderStyle instead of the skin's. Only the knob comes from the
 * shared skin's default-slider-knob region; the background stays null until a reShow method sets
 * it. All three reShow methods assign the same vohinh region.
 */
package photo.smile.comic.dragonz.cacloaidialog.Mauve;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public class Styleslidermau extends Slider{

    /**
     * Each slider owns this style, so the reShow methods change only this instance and not other
     * sliders.
     */
    private Slider.SliderStyle slstyle = new Slider.SliderStyle();

    public Styleslidermau(float min, float max, float stepSize, boolean vertical, Skin s) {
        super(min, max, stepSize, vertical, s);
        slstyle.knob=new TextureRegionDrawable(new TextureRegion(ASManager.getInstance()
                .aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getRegion("default-slider-knob")));
        // Replaces the style applied by the Skin constructor; fill parent makes the slider size
        // itself to its parent.
        setStyle(slstyle);
        setFillParent(true);
    }

    public void reShow() {
        this.getStyle().background = new TextureRegionDrawable(new TextureRegion(ASManager.getInstance()
                .aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getRegion("vohinh")));
    }

    public void reShowdentrang() {
        this.getStyle().background = new TextureRegionDrawable(new TextureRegion(ASManager.getInstance()
                .aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getRegion("vohinh")));
    }

    public void reShowbw() {
        this.getStyle().background = new TextureRegionDrawable(new TextureRegion(ASManager.getInstance()
                .aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getRegion("vohinh")));
    }
}
