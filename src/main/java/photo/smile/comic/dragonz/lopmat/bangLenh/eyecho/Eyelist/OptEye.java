/*
 * Builds a horizontal strip, added to the given stage, that lets the user pick one of three eye
 * categories. The three labels sit in a horizontally scrolling inner table between two arrow
 * buttons, and each button shifts the scroll by twice Config.spacepoint. A label click is allowed
 * only while couldpress is true and Config.loading is false. It marks that label as selected
 * through hienutbat, then passes a category number (1, 4 or 11) to the subclass through
 * ChoicePane.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.Eyelist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class OptEye extends Table {
    private Stage stage;
    private Table phu;
    private ScrollPane scroll;
    private Mybutton btoute;

    private Mybutton btine;
    private Label realisticLabel;
    private Label ninjaLabel;
    private Label animeLabel;
    /**
     * Gate checked by every click listener; while false, the arrows and labels ignore clicks.
     */
    private boolean couldpress = true;

    public OptEye(Stage s) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = s;
        phu = new Table();
        scroll = new ScrollPane(phu);
        scroll.setOverscroll(false, false);
        // Horizontal scrolling only, with overscroll off so the strip stops hard at its ends.
        scroll.setScrollingDisabled(false, true);
        setSize(Config.detectngang, 90);
        // Centres the strip on x = 0 (a width of 480 gives x = -240); with Adshigh 100 and
        // spaceactor 10, y is 100 + 90 + 10 - 400 = -200.
        setPosition(-getWidth() / 2, Config.Adshigh + 90 + Config.spaceactor - 400);
        btoute = new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
        btine = new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        realisticLabel = new Label("[+]\nRealistic1", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        ninjaLabel = new Label("[+]\nNinja", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        animeLabel = new Label("[+]\nAnime", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        btoute.pad(Config.spaceactor * 5, 0, Config.spaceactor * 5, 0);
        btine.pad(Config.spaceactor * 5, 0, Config.spaceactor * 5, 0);
        btoute.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    // Asks for the view at scroll X plus 2 * spacepoint; scrollTo brings that
                    // rectangle into view and the pane keeps the offset within its range, so
                    // spacepoint 30 gives a 60-pixel step.
                    scroll.scrollTo(scroll.getScrollX() + Config.spacepoint * 2, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());
                }
            }
        });
        btine.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    // The same step in the other direction, toward lower scroll X.
                    scroll.scrollTo(scroll.getScrollX() - Config.spacepoint * 2, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());
                }
            }
        });
        realisticLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Ignored while Config.loading is true as well as when couldpress is false.
                if (couldpress && !Config.loading) {
                    hienutbat(realisticLabel);
                    // The category number handed to the subclass; the three labels send 1, 4 and
                    // 11.
                    ChoicePane(1);
                }
            }
        });
        ninjaLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading) {
                    hienutbat(ninjaLabel);
                    ChoicePane(4);
                }
            }
        });
        animeLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading) {
                    hienutbat(animeLabel);
                    ChoicePane(11);
                }
            }
        });
        realisticLabel.setAlignment(Align.center);
        ninjaLabel.setAlignment(Align.center);
        animeLabel.setAlignment(Align.center);
        // Each label gets an 85x70 cell with 1 pixel of right padding in the inner row; the
        // "[+]\n" prefix puts its text on two centred lines.
        phu.add(realisticLabel).size(85, 70).pad(3, 0, 3, 1);
        phu.add(ninjaLabel).size(85, 70).pad(3, 0, 3, 1);
        phu.add(animeLabel).size(85, 70).pad(3, 0, 3, 1);
        // The arrow buttons flank the scroll pane at 45x70 each.
        add(btoute).size(45, 70);
        add(scroll).pad(1, 1, 1, 1);
        add(btine).size(45, 70);
        // The constructor adds the strip to the stage, so creating the object is enough to show
        // it.
        stage.addActor(this);
        // Realistic starts out marked green, but without the debug outline that hienutbat adds on
        // a click.
        realisticLabel.setColor(Color.GREEN);
    }

    public abstract void ChoicePane(int pane);

    /**
     * Single-selection marker: every label goes white with its outline off, then only the chosen
     * label turns green and gets a debug outline.
     */
    private void hienutbat(Label la) {
        realisticLabel.setColor(Color.WHITE);
        ninjaLabel.setColor(Color.WHITE);
        animeLabel.setColor(Color.WHITE);
        Tatdebugnut();
        la.setColor(Color.GREEN);
        la.setDebug(true);
    }

    /**
     * Public so callers can drop the selection outlines while the green colour stays.
     */
    public void Tatdebugnut() {
        realisticLabel.setDebug(false);
        ninjaLabel.setDebug(false);
        animeLabel.setDebug(false);
    }

}
