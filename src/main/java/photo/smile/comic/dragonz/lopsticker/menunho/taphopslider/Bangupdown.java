/*
 * Shows a bar with two image buttons and reports a tap on either one to a subclass through
 * Downstickerxuong. The up button passes false and the down button passes true. Before that call,
 * the tapped button is marked with a debug outline. The constructor adds the bar to the stage at
 * once. Runoutto then hides or shows it and turns the couldpress gate off or on.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.taphopslider;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Bangupdown extends Table {

    private Stage stage;

    private Mybutton2 upButton, downButton;

    /**
     * Read by both tap handlers. Runoutto(true) clears it before the bar is detached, and
     * Runoutto(false) sets it again after the bar is re-added.
     */
    private boolean couldpress = true;

    public Bangupdown(Stage stage) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        setSize(Config.detectngang, Config.Menuopthigh);
        // Centred on x = 0 because the full width detectngang is shifted left by half. Its height
        // offset adds Config.spaceactor to the offsets used by the other bars.
        setPosition(
                -getWidth() / 2f
                , Config.Adshigh + ConfigSticker.Menuhigh + Config.spaceactor - 400f);

        upButton = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bttruoc"))));
        downButton = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btsau"))));
        // Only the top and bottom are padded by Config.spaceactor, so the image shrinks inside the
        // cell height and keeps its full width.
        upButton.pad(Config.spaceactor, 0, Config.spaceactor, 0);
        downButton.pad(Config.spaceactor, 0, Config.spaceactor, 0);


        upButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A tap does nothing while couldpress is false, Config.loading is true or
                // ConfigSticker.Bangstickercodanghienko is true.
                if (couldpress && !Config.loading && !ConfigSticker.Bangstickercodanghienko) {
                    hienutbat(upButton);
                    // The up button (region "bttruoc") passes false, and the down button (region
                    // "btsau") below passes true.
                    Downstickerxuong(false);
                }
            }
        });
        downButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading && !ConfigSticker.Bangstickercodanghienko) {
                    hienutbat(downButton);
                    Downstickerxuong(true);
                }
            }
        });
        // Each cell is 68 wide. Its height, Menuopthigh - 2, plus 1 of padding above and below
        // makes exactly Menuopthigh; for example 78 + 1 + 1 = 80.
        add(upButton).size(68, Config.Menuopthigh - 2).pad(1, 0, 1, 1);
        add(downButton).size(68, Config.Menuopthigh - 2).pad(1, 0, 1, 1);
        // Because the constructor already adds the bar, a later ADD or Runoutto(false) re-adds it
        // rather than showing it for the first time.
        stage.addActor(this);
    }

    /**
     * Same order as the other bars: taps are blocked before removal and allowed again only after
     * the bar is back on the stage.
     */
    public void Runoutto(boolean out) {
        if (out) {
            couldpress = false;
            Remo(stage);
        } else {
            ADD(stage);
            couldpress = true;
        }
    }
    public abstract void Downstickerxuong(boolean is);


    public void ADD(Stage stage) {
        clearActions();
        stage.addActor(this);
    }

    /**
     * The stage argument is ignored; remove() detaches the bar from its parent.
     */
    public void Remo(Stage stage) {
        remove();
    }


    /**
     * Clears the outlines on both buttons and then calls debugCell on the tapped one, so at most
     * that one is marked.
     */
    private void hienutbat(Mybutton2 lab) {
        Tatdebugnut();
        lab.debugCell();
    }
    public void Tatdebugnut() {
        upButton.setDebug(false);
        downButton.setDebug(false);
    }
}
