/*
 * Builds a horizontal strip of blend-mode labels: a scroll pane holding the labels, with an arrow
 * button on each side that shifts the scroll position. Clicking a label sends its id to the shared
 * tocservice through setgl: 1 for Normal, 2 to 5 for Overlay1 to Overlay4. The public
 * hienutbat(int) maps the same ids back to a label to highlight it. Highlighting is exclusive:
 * every label is reset to white with its debug outline off, then the chosen one turns green and
 * outlined. All input is gated by couldpress, and label clicks are also refused while
 * Config.loading is set.
 */
package photo.smile.comic.dragonz.lopve.velanhai;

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

public abstract class Optglhai extends Table {
    /**
     * Gate checked by every listener in this class; while false, both arrows and all labels ignore
     * clicks.
     */
    private boolean couldpress = true;
    private Mybutton btoute, btine;
    private Table labelTable;
    private ScrollPane scroll;
    private Stage stage;
    private Label normalLabel, overlay1Label, overlay2Label, overlay3Label, overlay4Label;

    public Optglhai(Stage stage) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        labelTable = new Table();
        scroll = new ScrollPane(labelTable);
        scroll.setOverscroll(false, false);
        // Only horizontal scrolling is enabled and overscroll is off, so the label row can't be
        // dragged or bounced past its ends.
        scroll.setScrollingDisabled(false, true);

        setSize(Config.detectngang, 70);
        // The left edge is set to minus half the width, so the strip is centred on x = 0; the
        // vertical offset comes from the shared ad height and spacing.
        setPosition(-getWidth() / 2f, Config.Adshigh + 70 + Config.spaceactor - 400);

        btoute = new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
        btine = new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));

        normalLabel = new Label("Normal", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        overlay1Label = new Label("Overlay1", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        overlay2Label = new Label("Overlay2", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        overlay3Label = new Label("Overlay3", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        overlay4Label = new Label("Overlay4", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        btoute.pad(Config.spaceactor * 5, 0, Config.spaceactor * 5, 0);
        btine.pad(Config.spaceactor * 5, 0, Config.spaceactor * 5, 0);

        btoute.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    // Moves the view two spacepoint steps toward higher scroll X, keeping Y.
                    // Passing the pane's width and height makes scrollTo target a full-viewport
                    // rectangle.
                    scroll.scrollTo(scroll.getScrollX() + Config.spacepoint * 2, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());
                }
            }
        });
        btine.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    // Mirror of the other arrow: moves two spacepoint steps toward lower scroll X.
                    scroll.scrollTo(scroll.getScrollX() - Config.spacepoint * 2, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());
                }
            }
        });

        normalLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Label selection is blocked while loading, unlike the arrows, so the mode can't
                // be changed mid-load.
                if (couldpress && !Config.loading) {
                    // Only the Normal label highlights itself here before notifying the service;
                    // the overlay labels below only notify it, leaving the highlight to
                    // hienutbat(int).
                    hienutbat(normalLabel);
                    ASManager.getInstance().tocservice.setgl(1);
                }
            }
        });
        overlay1Label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading) {
                    // Id 2 matches hienutbat(int), which highlights overlay1Label for 2; the next
                    // three listeners follow the same scheme with 3, 4 and 5.
                    ASManager.getInstance().tocservice.setgl(2);
                }
            }
        });
        overlay2Label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading) {
                    ASManager.getInstance().tocservice.setgl(3);
                }
            }
        });
        overlay3Label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading) {
                    ASManager.getInstance().tocservice.setgl(4);
                }
            }
        });
        overlay4Label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress && !Config.loading) {
                    ASManager.getInstance().tocservice.setgl(5);
                }
            }
        });

        normalLabel.setAlignment(Align.center);
        overlay1Label.setAlignment(Align.center);
        overlay2Label.setAlignment(Align.center);
        overlay3Label.setAlignment(Align.center);
        overlay4Label.setAlignment(Align.center);
        // Each label gets a fixed 65 by 70 cell with 3 above and below and 1 to the right, so
        // spacing between labels stays constant.
        labelTable.add(normalLabel).size(65, 70).pad(3, 0, 3, 1);
        labelTable.add(overlay1Label).size(65, 70).pad(3, 0, 3, 1);
        labelTable.add(overlay2Label).size(65, 70).pad(3, 0, 3, 1);
        labelTable.add(overlay3Label).size(65, 70).pad(3, 0, 3, 1);

        // The arrows sit in 35 by 70 cells on either side of the scroll pane, matching the strip's
        // height of 70.
        add(btoute).size(35, 70).pad(1, 1, 1, 1);
        add(scroll).pad(4, 1, 4, 1);
        add(btine).size(35, 70).pad(1, 1, 1, 4);
        // Starting colour is green on Overlay1 with no debug outline; the first hienutbat call
        // resets it.
        overlay1Label.setColor(Color.GREEN);

    }

    /**
     * Resets all five labels to white and clears their outlines through Tatdebugnut, then marks
     * only the given label green and outlined.
     */
    private void hienutbat(Label label) {
        normalLabel.setColor(Color.WHITE);
        overlay1Label.setColor(Color.WHITE);
        overlay2Label.setColor(Color.WHITE);
        overlay3Label.setColor(Color.WHITE);
        overlay4Label.setColor(Color.WHITE);
        Tatdebugnut();
        label.setColor(Color.GREEN);
        label.setDebug(true);
    }

    /**
     * Maps a service id back to its label, e.g. id 4 highlights overlay3Label. Any id outside 2 to
     * 5, including 1, 0 or a negative value, falls back to normalLabel.
     */
    public void hienutbat(int id) {
        if (id == 2) {
            hienutbat(overlay1Label);
        } else if (id == 3) {
            hienutbat(overlay2Label);
        } else if (id == 4) {
            hienutbat(overlay3Label);
        } else if (id == 5) {
            hienutbat(overlay4Label);
        } else {
            hienutbat(normalLabel);
        }
    }

    /**
     * Clears the debug outline on all five labels; hienutbat calls this first, so after it returns
     * only the chosen label is outlined.
     */
    public void Tatdebugnut() {
        normalLabel.setDebug(false);
        overlay1Label.setDebug(false);
        overlay2Label.setDebug(false);
        overlay3Label.setDebug(false);
        overlay4Label.setDebug(false);
    }
}
