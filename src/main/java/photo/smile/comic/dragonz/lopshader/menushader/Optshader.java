/*
 * Builds a horizontally scrolling strip of 22 preview tiles. Each tile shows the same sprite, gets
 * its own index from 0 to 21 and a hue value, and reports a tap to the subclass through ChoicePane
 * with that index. The constructor does all the wiring and adds the strip to the given stage, so
 * creating an instance is enough to show it. The selected tile is marked with scene2d debug
 * outlines: hienutbat clears the outlines on every tile through tatdebugnut, then sets one. At
 * start tile 0 is outlined but ChoicePane is not called; resetanh does both.
 */
package photo.smile.comic.dragonz.lopshader.menushader;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/**
 * Class chứa các pane về shader
 */

public abstract class Optshader extends Table {
    /**
     * Stage passed to the constructor; the strip adds itself to it as the last step of
     * construction.
     */
    private Stage stage;
    /**
     * Inner table holding all 22 tiles. They are added without any row() call, so they sit side by
     * side in a single row.
     */
    private Table tileTable;
    /**
     * Wraps tileTable so the row can be dragged sideways when it is wider than the strip.
     */
    private ScrollPane scroll;
    /**
     * Checked by every tap handler before it highlights a tile or calls ChoicePane. It starts
     * true; while it is false, taps change nothing.
     */
    private boolean couldpress = true;
    /**
     * One sprite shared by every tile, so all 22 previews start from the same image.
     */
    private Sprite spoptshader;
    /**
     * Each tile's number matches the index it gets from Setsoshader and the value its tap passes
     * to ChoicePane.
     */
    private Myimagebig shaderTile0, shaderTile1, shaderTile2, shaderTile3, shaderTile4, shaderTile5, shaderTile6, shaderTile7, shaderTile8, shaderTile9, shaderTile10, shaderTile11, shaderTile12, shaderTile13, shaderTile14, shaderTile15, shaderTile16, shaderTile17, shaderTile18, shaderTile19, shaderTile20, shaderTile21;

    /**
     * Order matters here: the scroll pane and size are set first, then the tiles are created and
     * configured, then laid out, added to the stage and the first tile is outlined.
     */
    public Optshader(Stage stage) {
        // The skin is read from the shared asset holder, so it has to be available there before
        // any Optshader is built.
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        tileTable = new Table();
        scroll = new ScrollPane(tileTable);
        // Turning off overscroll stops the pane from bouncing past either end of the row.
        scroll.setOverscroll(false, false);
        // Disables vertical scrolling only, so drags move the row left and right.
        scroll.setScrollingDisabled(false, true);
        // Width follows Config.detectngang; the height of 120 equals one tile's height before its
        // vertical padding.
        setSize(Config.detectngang, 120);

        // Texture(String) loads the image as an internal file, and a new texture is created each
        // time this constructor runs.
        spoptshader = new Sprite(new Texture("girl.jpg"));
        // All 22 tiles are built from spoptshader, so they share one Sprite instance.
        shaderTile0 = new Myimagebig(spoptshader);
        shaderTile1 = new Myimagebig(spoptshader);
        shaderTile2 = new Myimagebig(spoptshader);
        shaderTile3 = new Myimagebig(spoptshader);
        shaderTile4 = new Myimagebig(spoptshader);
        shaderTile5 = new Myimagebig(spoptshader);
        shaderTile6 = new Myimagebig(spoptshader);
        shaderTile7 = new Myimagebig(spoptshader);
        shaderTile8 = new Myimagebig(spoptshader);
        shaderTile9 = new Myimagebig(spoptshader);
        shaderTile10 = new Myimagebig(spoptshader);
        shaderTile11 = new Myimagebig(spoptshader);
        shaderTile12 = new Myimagebig(spoptshader);
        shaderTile13 = new Myimagebig(spoptshader);
        shaderTile14 = new Myimagebig(spoptshader);
        shaderTile15 = new Myimagebig(spoptshader);
        shaderTile16 = new Myimagebig(spoptshader);
        shaderTile17 = new Myimagebig(spoptshader);
        shaderTile18 = new Myimagebig(spoptshader);
        shaderTile19 = new Myimagebig(spoptshader);
        shaderTile20 = new Myimagebig(spoptshader);
        shaderTile21 = new Myimagebig(spoptshader);
        // Every tile gets Setshahaykoi(true) before its index and hue are set.
        shaderTile0.Setshahaykoi(true);
        shaderTile1.Setshahaykoi(true);
        shaderTile2.Setshahaykoi(true);
        shaderTile3.Setshahaykoi(true);
        shaderTile4.Setshahaykoi(true);
        shaderTile5.Setshahaykoi(true);
        shaderTile6.Setshahaykoi(true);
        shaderTile7.Setshahaykoi(true);
        shaderTile8.Setshahaykoi(true);
        shaderTile9.Setshahaykoi(true);
        shaderTile10.Setshahaykoi(true);
        shaderTile11.Setshahaykoi(true);
        shaderTile12.Setshahaykoi(true);
        shaderTile13.Setshahaykoi(true);
        shaderTile14.Setshahaykoi(true);
        shaderTile15.Setshahaykoi(true);
        shaderTile16.Setshahaykoi(true);
        shaderTile17.Setshahaykoi(true);
        shaderTile18.Setshahaykoi(true);
        shaderTile19.Setshahaykoi(true);
        shaderTile20.Setshahaykoi(true);
        shaderTile21.Setshahaykoi(true);
        // The index given here equals the tile's number, the same number its tap handler sends to
        // ChoicePane.
        shaderTile0.Setsoshader(0);
        shaderTile1.Setsoshader(1);
        shaderTile2.Setsoshader(2);
        shaderTile3.Setsoshader(3);
        shaderTile4.Setsoshader(4);
        shaderTile5.Setsoshader(5);
        shaderTile6.Setsoshader(6);
        shaderTile7.Setsoshader(7);
        shaderTile8.Setsoshader(8);
        shaderTile9.Setsoshader(9);
        shaderTile10.Setsoshader(10);
        shaderTile11.Setsoshader(11);
        shaderTile12.Setsoshader(12);
        shaderTile13.Setsoshader(13);
        shaderTile14.Setsoshader(14);
        shaderTile15.Setsoshader(15);
        shaderTile16.Setsoshader(16);
        shaderTile17.Setsoshader(17);
        shaderTile18.Setsoshader(18);
        shaderTile19.Setsoshader(19);
        shaderTile20.Setsoshader(20);
        shaderTile21.Setsoshader(21);
        // Hue per tile. Several tiles share a value, for example tiles 1 and 2 both use 0.3f and
        // tiles 7, 8, 9, 11 and 12 all use 1f, so tiles are told apart by index and not by hue.
        shaderTile0.Sethuei(0f);
        shaderTile1.Sethuei(0.3f);
        shaderTile2.Sethuei(0.3f);
        shaderTile3.Sethuei(0.225f);
        shaderTile4.Sethuei(0.4f);
        shaderTile5.Sethuei(0.5f);
        shaderTile6.Sethuei(0.08f);
        shaderTile7.Sethuei(1f);
        shaderTile8.Sethuei(1f);
        shaderTile9.Sethuei(1f);
        shaderTile10.Sethuei(0.5f);
        shaderTile11.Sethuei(1f);
        shaderTile12.Sethuei(1f);
        shaderTile13.Sethuei(0.3f);
        shaderTile14.Sethuei(0.3f);
        shaderTile15.Sethuei(0.3f);
        shaderTile16.Sethuei(0.5f);
        shaderTile17.Sethuei(0.5f);
        shaderTile18.Sethuei(0.5f);
        shaderTile19.Sethuei(0.5f);
        shaderTile20.Sethuei(0.5f);
        shaderTile21.Sethuei(0.5f);


        // Bắt sự kiện và hiệu ứng các sprite

        shaderTile0.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Calling super keeps ClickListener's own click handling in place before this
                // handler adds its own behaviour.
                super.clicked(event, x, y);
                if (couldpress) {
                    // The outline is updated before ChoicePane runs, so a subclass that reads
                    // outline state inside ChoicePane already sees this tile selected.
                    hienutbat(shaderTile0);
                    ChoicePane(0);

                }
            }
        });

        shaderTile1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile1);
                    ChoicePane(1);

                }
            }
        });

        shaderTile2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile2);
                    ChoicePane(2);


                }
            }
        });

        shaderTile3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile3);
                    ChoicePane(3);

                }
            }
        });

        shaderTile4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile4);
                    ChoicePane(4);

                }
            }
        });
        shaderTile5.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile5);
                    ChoicePane(5);

                }
            }
        });
        shaderTile6.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile6);
                    ChoicePane(6);

                }
            }
        });
        shaderTile7.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile7);
                    ChoicePane(7);

                }
            }
        });
        shaderTile8.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile8);
                    ChoicePane(8);

                }
            }
        });
        shaderTile9.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile9);
                    ChoicePane(9);

                }
            }
        });
        shaderTile10.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile10);
                    ChoicePane(10);

                }
            }
        });
        shaderTile11.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile11);
                    ChoicePane(11);

                }
            }
        });
        shaderTile12.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile12);
                    ChoicePane(12);

                }
            }
        });
        shaderTile13.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile13);
                    ChoicePane(13);

                }
            }
        });
        shaderTile14.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile14);
                    ChoicePane(14);
                }
            }
        });
        shaderTile15.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile15);
                    ChoicePane(15);

                }
            }
        });
        shaderTile16.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile16);
                    ChoicePane(16);

                }
            }
        });
        shaderTile17.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    hienutbat(shaderTile17);
                    ChoicePane(17);

                }
            }
        });
        shaderTile18.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile18);
                    ChoicePane(18);

                }
            }
        });
        shaderTile19.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile19);
                    ChoicePane(19);

                }
            }
        });
        shaderTile20.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile20);
                    ChoicePane(20);

                }
            }
        });
        // The last tile, index 21, uses the same pattern as the rest; adding a tile means a new
        // field, index, hue, listener, scaling call, cell and a line in tatdebugnut.
        shaderTile21.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {

                    hienutbat(shaderTile21);
                    ChoicePane(21);

                }
            }
        });
        // Scaling.fit keeps the sprite's aspect ratio inside the 100x120 cell. No such call is
        // made for shaderTile0, so it keeps whatever scaling Myimagebig starts with.
        shaderTile1.setScaling(Scaling.fit);
        shaderTile2.setScaling(Scaling.fit);
        shaderTile3.setScaling(Scaling.fit);
        shaderTile4.setScaling(Scaling.fit);
        shaderTile5.setScaling(Scaling.fit);
        shaderTile6.setScaling(Scaling.fit);
        shaderTile7.setScaling(Scaling.fit);
        shaderTile8.setScaling(Scaling.fit);
        shaderTile9.setScaling(Scaling.fit);
        shaderTile10.setScaling(Scaling.fit);
        shaderTile11.setScaling(Scaling.fit);
        shaderTile12.setScaling(Scaling.fit);
        shaderTile13.setScaling(Scaling.fit);
        shaderTile14.setScaling(Scaling.fit);
        shaderTile15.setScaling(Scaling.fit);
        shaderTile16.setScaling(Scaling.fit);
        shaderTile17.setScaling(Scaling.fit);
        shaderTile18.setScaling(Scaling.fit);
        shaderTile19.setScaling(Scaling.fit);
        shaderTile20.setScaling(Scaling.fit);
        shaderTile21.setScaling(Scaling.fit);
        // Each cell is 100x120 with padding of 3 above and below and 1 on each side. A cell
        // therefore takes 102 px of width, and the 22 cells need 22 x 102 = 2244 px, which is why
        // the row sits in a scroll pane.
        tileTable.add(shaderTile0).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile1).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile2).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile3).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile4).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile5).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile6).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile7).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile8).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile9).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile10).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile11).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile12).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile13).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile14).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile15).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile16).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile17).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile18).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile19).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile20).size(100, 120).pad(3, 1, 3, 1);
        tileTable.add(shaderTile21).size(100, 120).pad(3, 1, 3, 1);
        // The scroll pane fills the strip's only cell, with 1 px above and below and 5 px on the
        // left and right.
        add(scroll).pad(1, 5, 1, 5);
        // The strip puts itself on the stage, so callers don't add it again.
        stage.addActor(this);
        // Tile 0 is outlined at start without calling ChoicePane. Calling the abstract method from
        // the constructor would run subclass code before the subclass's own fields are set.
        hienutbat(shaderTile0);
    }

    /**
     * Goes back to tile 0: it outlines it and reports index 0. Unlike a tap, this does not check
     * couldpress.
     */
    public void resetanh() {
        hienutbat(shaderTile0);
        ChoicePane(0);

    }

    /**
     * Clears every outline, then sets the given tile's one, so at most one tile is outlined at a
     * time.
     */
    private void hienutbat(Myimagebig myimagebig) {

        tatdebugnut();
        myimagebig.setDebug(true);

    }


    /**
     * Turns off the debug outline on all 22 tiles. It is public, so outside code can also leave
     * the strip with no tile marked.
     */
    public void tatdebugnut() {
        shaderTile0.setDebug(false);
        shaderTile1.setDebug(false);
        shaderTile2.setDebug(false);
        shaderTile3.setDebug(false);
        shaderTile4.setDebug(false);
        shaderTile5.setDebug(false);
        shaderTile6.setDebug(false);
        shaderTile7.setDebug(false);
        shaderTile8.setDebug(false);
        shaderTile9.setDebug(false);
        shaderTile10.setDebug(false);
        shaderTile11.setDebug(false);
        shaderTile12.setDebug(false);
        shaderTile13.setDebug(false);
        shaderTile14.setDebug(false);
        shaderTile15.setDebug(false);
        shaderTile16.setDebug(false);
        shaderTile17.setDebug(false);
        shaderTile18.setDebug(false);
        shaderTile19.setDebug(false);
        shaderTile20.setDebug(false);
        shaderTile21.setDebug(false);
    }

    /**
     * Called with the tapped tile's index from 0 to 21, or with 0 from resetanh. The subclass
     * decides what choosing that index does.
     */
    public abstract void ChoicePane(int pane);
}
