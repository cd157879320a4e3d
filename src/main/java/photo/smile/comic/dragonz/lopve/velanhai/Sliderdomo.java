/*
 * Vertical opacity slider panel, 55 by 240, that adds itself to the given stage when constructed.
 * It forwards its value in the range 0 to 1 to tocservice.chinhalphabut, but only while the
 * current mode is TOC_DRAW. A click listener on the panel stops touch-down events from bubbling
 * further up.
 */
package photo.smile.comic.dragonz.lopve.velanhai;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Sliderdomo extends Table {
    /**
     * Cancels the touch-down and returns false, so an actor given this listener neither handles
     * the press nor passes it on.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private Stage stage;
    private boolean couldpress = true;
    private Image exchangeImage, listImage;
    public Slider chinhdomoao;

    public Sliderdomo(Stage stage) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stopping the event keeps the press from reaching ancestor actors, while the
                // super call still lets this ClickListener track the press.
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        exchangeImage = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("echange"));
        listImage = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("elist"));
        // Vertical slider from 0 to 1 in steps of 0.01, started at its top value of 1.
        chinhdomoao = new Slider(0, 1, 0.01f, true, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        chinhdomoao.setValue(1f);
        chinhdomoao.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Changes made outside TOC_DRAW, including those fired by setValue calls, are
                // ignored, so they push nothing to the service.
                if (couldpress && ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_DRAW) {
                    ASManager.getInstance().tocservice.chinhalphabut(chinhdomoao.getValue(), true);
                }
            }
        });

        luanphienthaytheslider(true);


        stage.addActor(this);

    }


    /**
     * Rebuilds the layout, placing the left edge at minus half of detectngang and y at 0. Clearing
     * children first keeps repeated calls from adding the slider twice.
     */
    public void luanphienthaytheslider(boolean hien) {
        setSize(55, 240);
        setPosition(-Config.detectngang / 2, 0);
        clearChildren();
        add(chinhdomoao).size(55, 240);
    }


}
