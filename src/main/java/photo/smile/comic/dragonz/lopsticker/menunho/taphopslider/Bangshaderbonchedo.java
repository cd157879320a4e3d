/*
 * Builds a one-row bar of four tappable labels, numbered 1 to 4, and reports the chosen one to a
 * subclass through ChoicePane. A tap first marks its label as chosen by turning it green with a
 * debug outline and resetting the other three, then calls ChoicePane with the label's number.
 * Runoutto switches the bar in and out: it clears couldpress before detaching the bar and sets it
 * again after re-adding, and every tap handler checks that flag. The constructor does not add the
 * bar to the stage, so ADD or Runoutto(false) must run before it shows.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.taphopslider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Bangshaderbonchedo extends Table {

    /**
     * Kept from the constructor so that Runoutto can re-add or remove the bar without the caller
     * passing the stage again.
     */
    private Stage stage;

    private Label normLabel, mix1Label,
            mix2Label, lightLabel;


    /**
     * Gate read by all four tap handlers; it is false only between Runoutto(true) and the next
     * Runoutto(false).
     */
    private boolean couldpress = true;

    public Bangshaderbonchedo(Stage stage) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        // The width is detectngang shortened by Menuopthigh minus 10; for example 480 - (80 - 10)
        // = 410.
        float siwid = Config.detectngang - (Config.Menuopthigh - 10f);
        setSize(siwid, Config.Menuopthigh);
        // With the numbers above, x = -410 / 2 + 80 - 20 = -145, so the bar starts Menuopthigh -
        // 20 to the right of a centred table.
        setPosition(
                -getWidth() / 2f + Config.Menuopthigh - 20f
                , ConfigSticker.Menuhigh - 400 + 70f + Config.Adshigh);
        align(Align.left);

        normLabel = new Label("[1]\nNorm", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        mix1Label = new Label("[2]\nMix1", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        mix2Label = new Label("[3]\nMix2", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lightLabel = new Label("[4]\nLight", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));


        normLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Norm needs only couldpress, so it stays selectable while Config.loading or
                // ConfigSticker.Bangstickercodanghienko is set, which blocks the other three
                // labels.
                if (couldpress) {
                    hienutbat(normLabel);
                    ChoicePane(1);
                }
            }
        });
        mix1Label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Mix1, Mix2 and Light also refuse taps while Config.loading or
                // ConfigSticker.Bangstickercodanghienko is true, so nothing changes colour and
                // ChoicePane is not called.
                if (couldpress && !Config.loading && !ConfigSticker.Bangstickercodanghienko) {
                    hienutbat(mix1Label);
                    ChoicePane(2);
                }
            }
        });
        mix2Label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading && !ConfigSticker.Bangstickercodanghienko) {
                    hienutbat(mix2Label);
                    ChoicePane(3);
                }
            }
        });
        lightLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading && !ConfigSticker.Bangstickercodanghienko) {
                    hienutbat(lightLabel);
                    ChoicePane(4);
                }
            }
        });
        // In libGDX, alignment 1 is Align.center, so each two-line caption is centred in its cell.
        normLabel.setAlignment(1);
        mix1Label.setAlignment(1);
        mix2Label.setAlignment(1);
        lightLabel.setAlignment(1);


        // Each cell is a fixed width / 4.5 wide, so a 450-wide table gives 100-wide cells and
        // four cells fill eight ninths of the row.
        add(normLabel).size(getWidth() / 4.5f, Config.Subhigh);
        add(mix1Label).size(getWidth() / 4.5f, Config.Subhigh);
        add(mix2Label).size(getWidth() / 4.5f, Config.Subhigh);
        add(lightLabel).size(getWidth() / 4.5f, Config.Subhigh);
        // Only the colour is set here, with no debug outline, so Norm starts out looking chosen
        // but without ChoicePane being called.
        normLabel.setColor(Color.GREEN);
    }

    /**
     * When hiding, couldpress is cleared before removal so a tap already queued is ignored. When
     * showing, it is set only after the bar is back on the stage.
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

    /**
     * Called after the highlight has moved, with 1 for Norm, 2 for Mix1, 3 for Mix2 and 4 for
     * Light.
     */
    public abstract void ChoicePane(int i);


    public void ADD(Stage stage) {
        // Stops any actions still running on the bar before it is re-added to the stage.
        clearActions();
        stage.addActor(this);
    }

    /**
     * The stage argument is not used; remove() detaches the bar from whatever parent it has.
     */
    public void Remo(Stage stage) {
        remove();
    }


    /**
     * Resets all four labels to white and clears their outlines first, so that after any tap
     * exactly one label is green and outlined.
     */
    private void hienutbat(Label lab) {

        normLabel.setColor(Color.WHITE);
        mix1Label.setColor(Color.WHITE);
        mix2Label.setColor(Color.WHITE);
        lightLabel.setColor(Color.WHITE);
        Tatdebugnut();
        lab.setColor(Color.GREEN);
        lab.setDebug(true);
    }

    /**
     * Public, so callers can drop every outline while the green colour stays on the chosen label.
     */
    public void Tatdebugnut() {
        normLabel.setDebug(false);
        mix1Label.setDebug(false);
        mix2Label.setDebug(false);
        lightLabel.setDebug(false);
    }

    /**
     * Lets callers test whether the bar is currently taking taps.
     */
    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }
}
