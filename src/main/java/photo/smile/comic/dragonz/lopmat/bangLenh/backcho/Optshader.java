/*
 * Builds a horizontal, scrollable strip of 22 image tiles that all show the same picture, and
 * reports which tile the user taps. The constructor configures each tile with its index and a
 * per-tile float, lays the tiles out in one row inside a scroll pane, and adds the strip to the
 * given stage. Tapping a tile outlines it through hienutbat and then passes its index to
 * ChoicePane, which a subclass must implement. Only one tile is outlined at a time because every
 * tile's outline is cleared before the chosen one is set; tile 0 starts outlined.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.backcho;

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
 * Abstract because the reaction to a choice lives in ChoicePane, so the strip cannot be created
 * without a subclass or anonymous class that supplies it.
 */
public abstract class Optshader extends Table  {
    /**
     * Stage passed to the constructor; the strip adds itself to this stage as the constructor's
     * last steps.
     */
    private Stage stage;
    /**
     * Inner table that holds every tile in a single row; it is the content of the scroll pane, not
     * a direct child of this table.
     */
    private Table phu;
    /**
     * Scroll pane that wraps the tile row so the row can be wider than the strip and still be
     * reached by horizontal scrolling.
     */
    private ScrollPane scroll;
    /**
     * The one sprite that all 22 tiles are built from, so every tile shows the same texture.
     */
    private Sprite spoptshader;

    /**
     * Fixed set of tiles; the index used for each tile in Setsoshader, in its click handler and in
     * ChoicePane matches its numeric suffix.
     */
    private Myimagebig shaderPreview0,shaderPreview1,shaderPreview2,shaderPreview3,shaderPreview4,shaderPreview5,shaderPreview6,
            shaderPreview7,shaderPreview8,shaderPreview9,shaderPreview10,shaderPreview11,shaderPreview12,shaderPreview13,shaderPreview14,
            shaderPreview15,shaderPreview16,shaderPreview17, shaderPreview18,shaderPreview19,shaderPreview20,shaderPreview21;

    /**
     * Builds and wires all tiles before the strip is added to the stage, so it is complete by the
     * time it is attached.
     */
    public Optshader(Stage stage) {
        // The skin comes from the shared asset manager's instance, which must already have loaded
        // the skin asset before this constructor runs.
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;

        phu = new Table();


        // The scroll pane is created before any tiles are added to phu; cells added later still
        // appear because the pane only holds a reference to the table.
        scroll = new ScrollPane(phu);
        // Overscroll is switched off on both axes, so dragging stops at the row's ends instead of
        // stretching past them.
        scroll.setOverscroll(false, false);
        // The first flag leaves horizontal scrolling enabled and the second disables vertical
        // scrolling, so the strip only moves sideways.
        scroll.setScrollingDisabled(false, true);
        // The strip spans the width given by Config.detectngang and is 120 units tall, which
        // matches the height of each tile cell.
        setSize(Config.detectngang, 120);

        // A new Texture is loaded from the internal file girl.jpg, so the file must be present in
        // the assets or construction fails.
        spoptshader = new Sprite(new Texture("girl.jpg"));

        // Every tile is built from the same spoptshader instance rather than from a copy.
        shaderPreview0 = new Myimagebig(spoptshader);
        shaderPreview1 = new Myimagebig(spoptshader);
        shaderPreview2 = new Myimagebig(spoptshader);
        shaderPreview3 = new Myimagebig(spoptshader);
        shaderPreview4 = new Myimagebig(spoptshader);
        shaderPreview5 = new Myimagebig(spoptshader);
        shaderPreview6 = new Myimagebig(spoptshader);
        shaderPreview7 = new Myimagebig(spoptshader);
        shaderPreview8 = new Myimagebig(spoptshader);
        shaderPreview9 = new Myimagebig(spoptshader);
        shaderPreview10 = new Myimagebig(spoptshader);
        shaderPreview11 = new Myimagebig(spoptshader);
        shaderPreview12 = new Myimagebig(spoptshader);
        shaderPreview13 = new Myimagebig(spoptshader);
        shaderPreview14 = new Myimagebig(spoptshader);
        shaderPreview15 = new Myimagebig(spoptshader);
        shaderPreview16 = new Myimagebig(spoptshader);
        shaderPreview17 = new Myimagebig(spoptshader);
        shaderPreview18 = new Myimagebig(spoptshader);
        shaderPreview19 = new Myimagebig(spoptshader);
        shaderPreview20 = new Myimagebig(spoptshader);
        shaderPreview21 = new Myimagebig(spoptshader);


        //set shahay koi
        shaderPreview0.Setshahaykoi(true);
        // Each tile gets the same true value here; only the index in the next block and the float
        // after it vary between tiles.
        shaderPreview1.Setshahaykoi(true);
        shaderPreview2.Setshahaykoi(true);
        shaderPreview3.Setshahaykoi(true);
        shaderPreview4.Setshahaykoi(true);
        shaderPreview5.Setshahaykoi(true);
        shaderPreview6.Setshahaykoi(true);
        shaderPreview7.Setshahaykoi(true);
        shaderPreview8.Setshahaykoi(true);
        shaderPreview9.Setshahaykoi(true);
        shaderPreview10.Setshahaykoi(true);
        shaderPreview11.Setshahaykoi(true);
        shaderPreview12.Setshahaykoi(true);
        shaderPreview13.Setshahaykoi(true);
        shaderPreview14.Setshahaykoi(true);
        shaderPreview15.Setshahaykoi(true);
        shaderPreview16.Setshahaykoi(true);
        shaderPreview17.Setshahaykoi(true);
        shaderPreview18.Setshahaykoi(true);
        shaderPreview19.Setshahaykoi(true);
        shaderPreview20.Setshahaykoi(true);
        shaderPreview21.Setshahaykoi(true);

        //set so shad er
        shaderPreview0.Setsoshader(0);
        shaderPreview1.Setsoshader(1);
        shaderPreview2.Setsoshader(2);
        shaderPreview3.Setsoshader(3);
        shaderPreview4.Setsoshader(4);
        shaderPreview5.Setsoshader(5);
        shaderPreview6.Setsoshader(6);
        shaderPreview7.Setsoshader(7);
        shaderPreview8.Setsoshader(8);
        shaderPreview9.Setsoshader(9);
        shaderPreview10.Setsoshader(10);
        shaderPreview11.Setsoshader(11);
        shaderPreview12.Setsoshader(12);
        shaderPreview13.Setsoshader(13);
        shaderPreview14.Setsoshader(14);
        shaderPreview15.Setsoshader(15);
        shaderPreview16.Setsoshader(16);
        shaderPreview17.Setsoshader(17);
        shaderPreview18.Setsoshader(18);
        shaderPreview19.Setsoshader(19);
        shaderPreview20.Setsoshader(20);
        shaderPreview21.Setsoshader(21);




        // Each tile gets its own float through Sethuei; several tiles share values (for example
        // 0.3f on tiles 1, 2, 13, 14 and 15, and 1f on tiles 7, 8, 9, 11 and 12), so this value
        // alone does not identify a tile.
        shaderPreview0.Sethuei(0f);
        shaderPreview1.Sethuei(0.3f);
        shaderPreview2.Sethuei(0.3f);
        shaderPreview3.Sethuei(0.225f);
        shaderPreview4.Sethuei(0.4f);
        shaderPreview5.Sethuei(0.5f);
        shaderPreview6.Sethuei(0.08f);
        shaderPreview7.Sethuei(1f);
        shaderPreview8.Sethuei(1f);
        shaderPreview9.Sethuei(1f);
        shaderPreview10.Sethuei(0.5f);
        shaderPreview11.Sethuei(1f);
        shaderPreview12.Sethuei(1f);
        shaderPreview13.Sethuei(0.3f);
        shaderPreview14.Sethuei(0.3f);
        shaderPreview15.Sethuei(0.3f);
        shaderPreview16.Sethuei(0.5f);
        shaderPreview17.Sethuei(0.5f);
        shaderPreview18.Sethuei(0.5f);
        shaderPreview19.Sethuei(0.5f);
        shaderPreview20.Sethuei(0.5f);
        shaderPreview21.Sethuei(0.5f);

        // Each of the 22 listeners follows the same pattern and differs only in the tile it
        // outlines and the index it reports; adding a tile means adding a field, a listener, a
        // Setsoshader call and a layout cell with matching numbers.
        shaderPreview0.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The ClickListener base method is called first, so any behaviour it has still
                // runs before the selection logic.
                super.clicked(event, x, y);

                // Taps are acted on only while couldpress is true; when it is false, the tap
                // changes neither the outline nor the reported choice.
                if (couldpress) {
                    // The outline is moved before ChoicePane runs, so a subclass that reacts to
                    // the choice already sees the new tile marked as selected.
                    hienutbat(shaderPreview0);
                    ChoicePane(0);
                }

            }
        });

        shaderPreview1.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview1);
                    ChoicePane(1);
                }

            }
        });
        shaderPreview2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview2);
                    ChoicePane(2);
                }

            }
        });
        shaderPreview3.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview3);
                    ChoicePane(3);
                }

            }
        });
        shaderPreview4.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview4);
                    ChoicePane(4);
                }

            }
        });
        shaderPreview5.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview5);
                    ChoicePane(5);
                }

            }
        });
        shaderPreview6.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview6);
                    ChoicePane(6);
                }

            }
        });
        shaderPreview7.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview7);
                    ChoicePane(7);
                }

            }
        });

        shaderPreview8.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview8);
                    ChoicePane(8);
                }

            }
        });

        shaderPreview9.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview9);
                    ChoicePane(9);
                }

            }
        });

        shaderPreview10.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview10);
                    ChoicePane(10);
                }

            }
        });
        shaderPreview11.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview11);
                    ChoicePane(11);
                }

            }
        });
        shaderPreview12.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview12);
                    ChoicePane(12);
                }

            }
        });
        shaderPreview13.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview13);
                    ChoicePane(13);
                }

            }
        });
        shaderPreview14.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview14);
                    ChoicePane(14);
                }

            }
        });
        shaderPreview15.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview15);
                    ChoicePane(15);
                }

            }
        });
        shaderPreview16.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview16);
                    ChoicePane(16);
                }

            }
        });
        shaderPreview17.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview17);
                    ChoicePane(17);
                }

            }
        });
        shaderPreview18.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview18);
                    ChoicePane(18);
                }

            }
        });
        shaderPreview19.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview19);
                    ChoicePane(19);
                }

            }
        });
        shaderPreview20.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview20);
                    ChoicePane(20);
                }

            }
        });
        shaderPreview21.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if (couldpress) {
                    hienutbat(shaderPreview21);
                    ChoicePane(21);
                }

            }
        });

                // Scaling.fit is applied to tiles 1 through 21 from a single shared constant.
                Scaling sc = Scaling.fit;
                shaderPreview1.setScaling(sc);
                shaderPreview2.setScaling(sc);
                shaderPreview3.setScaling(sc);
                shaderPreview4.setScaling(sc);
                shaderPreview5.setScaling(sc);
                shaderPreview6.setScaling(sc);
                shaderPreview7.setScaling(sc);
                shaderPreview8.setScaling(sc);
                shaderPreview9.setScaling(sc);
                shaderPreview10.setScaling(sc);
                shaderPreview11.setScaling(sc);
                shaderPreview12.setScaling(sc);
                shaderPreview13.setScaling(sc);
                shaderPreview14.setScaling(sc);
                shaderPreview15.setScaling(sc);
                shaderPreview16.setScaling(sc);
                shaderPreview17.setScaling(sc);
                shaderPreview18.setScaling(sc);
                shaderPreview19.setScaling(sc);
                shaderPreview20.setScaling(sc);
                shaderPreview21.setScaling(sc);


        // Each cell is 100 by 120 with padding of 3 at the top and bottom and 1 at the left and
        // right, so each tile takes 102 units of width. With no row() calls, all 22 tiles share
        // one row about 22 × 102 = 2244 units wide, which is why the row sits in a horizontal
        // scroll pane.
        phu.add(shaderPreview0).size(100,120).pad(3,1,3,1);

        phu.add(shaderPreview1).size(100,120).pad(3,1,3,1);

        phu.add(shaderPreview2).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview3).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview4).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview5).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview6).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview7).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview8).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview9).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview10).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview11).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview12).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview13).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview14).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview15).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview16).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview17).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview18).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview19).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview20).size(100,120).pad(3,1,3,1);
        phu.add(shaderPreview21).size(100,120).pad(3,1,3,1);
        // The scroll pane is the only cell of this table, inset by 5 at the sides and 1 at the top
        // and bottom.
        add(scroll).pad(1,5,1,5);

        // The strip adds itself to the stage, so a caller only needs to construct it to make it
        // visible and receive input.
        stage.addActor(this);
        // Tile 0 is outlined at start-up without calling ChoicePane, so the subclass is not
        // notified of this initial selection.
        hienutbat(shaderPreview0);
    }


    /**
     * Moves the selection marker to the given tile. Clearing all tiles first keeps at most one
     * tile outlined; for example, after tile 3 and then tile 7 are tapped, only tile 7 remains
     * outlined.
     */
    private void hienutbat(Myimagebig bubble) {
        tatdebugnut();
        // The scene2d debug outline of the actor serves as the visual selection marker.
        bubble.setDebug(true);
    }



    /**
     * Clears the outline on all 22 tiles. It is public, so outside code can remove the selection
     * marker, after which no tile is outlined until hienutbat runs again.
     */
    public  void tatdebugnut() {
     
        shaderPreview0.setDebug(false);
        shaderPreview1.setDebug(false);
        shaderPreview2.setDebug(false);
        shaderPreview3.setDebug(false);
        shaderPreview4.setDebug(false);
        shaderPreview5.setDebug(false);
        shaderPreview6.setDebug(false);
        shaderPreview7.setDebug(false);
        shaderPreview8.setDebug(false);
        shaderPreview9.setDebug(false);
        shaderPreview10.setDebug(false);
        shaderPreview11.setDebug(false);
        shaderPreview12.setDebug(false);
        shaderPreview13.setDebug(false);
        shaderPreview14.setDebug(false);
        shaderPreview15.setDebug(false);
        shaderPreview16.setDebug(false);
        shaderPreview17.setDebug(false);
        shaderPreview18.setDebug(false);
        shaderPreview19.setDebug(false);
        shaderPreview20.setDebug(false);
        shaderPreview21.setDebug(false);

    }

    /**
     * Gate read by every click handler. It starts true, and nothing in this class changes it, so
     * taps are handled unless other code changes the field.
     */
    private boolean couldpress = true;

   

    /**
     * Called with the tapped tile's index, 0 through 21, after that tile has been outlined; it is
     * called only from the click handlers and only while couldpress is true.
     */
    public abstract void ChoicePane(int type);


}
