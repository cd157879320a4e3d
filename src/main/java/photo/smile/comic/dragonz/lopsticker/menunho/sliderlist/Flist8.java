/*
 * Builds a vertically scrolling three-column grid of sticker thumbnails: the first cell shows a
 * fixed noneimage, and each other cell stands for one sticker index of the hieuung set. On each
 * frame in which the pane is neither flung nor dragged, draw calls Loadmatvao. Loadmatvao compares
 * each cell's position with the scroll window, asks the asset manager to load textures for cells
 * in view and unload those out of view, and swaps each cell's Stack between a pulsing wait image
 * and the sticker image. The arrays are indexed by cell, and the daduocsetanh flags record which
 * cells currently show their sticker. Clicks reach the subclass through Setframeinlist and
 * Setnullframe.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.sliderlist;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Flist8 extends ScrollPane {
    private Table inside;
    private Image[] Leye;
    private Sprite[] LeyeTT;
    private Image[] Leyeload;
    private Stack[] LeyeST;
    /**
     * Number of cells: one per sticker plus the leading none cell. It is static, so all instances
     * share it, and cell i maps to sticker index i - 1.
     */
    private static int nume = ConfigSticker.soluonghieuung + 1;
    /**
     * Columns per row; it also divides Config.detectngang to size each square cell, with 10 taken
     * off.
     */
    private static int colum = 3;
    /**
     * True for a cell while its Stack holds the sticker image instead of the wait image; cell 0
     * stays false because Loadmatvao starts at 1.
     */
    private boolean[] daduocsetanh;
    /**
     * Cleared by the asset error listener; once false, draw stops calling Loadmatvao, so no more
     * loading or unloading happens for this pane.
     */
    private boolean batdauload=true;

    public Flist8(Table inside) {
        super(inside, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.inside = inside;

        setOverscroll(false, false);
        // Only vertical scrolling is left on, which is why the visibility test in Loadmatvao looks
        // at scroll Y alone.
        setScrollingDisabled(true, false);

        inside.align(Align.top);

        Leyeload = new Image[nume];
        Leye = new Image[nume];
        LeyeTT = new Sprite[nume];
        LeyeST = new Stack[nume];
        daduocsetanh = new boolean[nume];
        // Adds exactly one cell per index, in order, so inside.getCells().get(i) in Loadmatvao is
        // the cell for index i.
        for (int i = 0; i < nume; i++) {
            // Cell 0 is the none choice: it shows noneimage straight away and never goes through
            // lazy loading.
            if (i == 0) {
                Stack fone = new Stack();
                Texture noneimage = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class);
                LeyeTT[0] = new Sprite(noneimage);
                Leye[0] = new Image(LeyeTT[0]);
                LeyeTT[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Leye[0].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);

                        Setnullframe();
                    }

                });
                inside.add(fone).size((float) Config.detectngang / colum - 10, Config.detectngang / colum - 10).pad(10, 0, 10, 5);
                fone.add(Leye[0]);
                Leye[0].setScaling(Scaling.fit);
                daduocsetanh[0] = false;
            } else {
                LeyeST[i] = new Stack();
                TextureRegion waitload = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class)
                        .findRegion("wait");
                Sprite spriteload = new Sprite(waitload);

                Leyeload[i] = new Image(spriteload);
                // Sticker index for this cell, one less than the cell index because cell 0 is the
                // none cell; it is held in a final local so the listener can capture it.
                final int finalI = i - 1;
                LeyeST[i].addListener(new ClickListener() {

                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        super.clicked(event, x, y);

                        // Builds the path from the configured prefix, the sticker index and the
                        // ").png" suffix; for cell 1 the index is 0, giving prefix + "0).png".
                        Setframeinlist(ConfigSticker.duonganthumuchieuung + finalI + ").png");
                    }
                });

                // Ends a row after every third cell, counting the none cell: with colum 3, cells
                // 2, 5, 8 and so on close their rows, so the first row holds cells 0, 1 and 2.
                if (i % colum == colum - 1) {
                    inside.add(LeyeST[i]).size(Config.detectngang / colum - 10,
                            Config.detectngang / colum - 10).pad(10, 0, 10, 5).row();

                } else {
                    inside.add(LeyeST[i]).size(Config.detectngang / colum - 10,
                            Config.detectngang / colum - 10).pad(10, 0, 10, 5);
                }


                // Until its sticker is shown, the wait image pulses from red back to white, once
                // every 0.4 s.
                Leyeload[i].addAction(Actions.forever(Actions.sequence(
                        Actions.color(Color.RED, 0.2f, Interpolation.pow3In),
                        Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out))));
                Leyeload[i].setScaling(Scaling.none);
                LeyeST[i].add(Leyeload[i]);

                daduocsetanh[i] = false;


            }
        }
        // Any load error in the hieuung asset manager stops all later scroll-driven loading in
        // this pane.
        ASManager.getInstance().aset.INSTANCE_STICKERHIEUUNG.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor asset, Throwable throwable) {
                batdauload = false;
            }
        });
    }

    /**
     * Called from draw on idle frames. For each sticker cell it takes the distance from the
     * table's top to the cell's bottom edge and counts the cell as in view when that distance lies
     * between scrollY and scrollY plus the pane height plus the cell height.
     */
    public void Loadmatvao() {

        // Load stickers for cells inside the visible scroll range, release those scrolled out
        for (int i = 1; i < nume; i++) {
            // Example: a table height of 2000, cell actor Y of 1500 and cell height of 200 give a
            // distance of 500. With a pane height of 800, the cell counts as in view for scrollY
            // from 0 to 500 and as out of view past 500.
            if ((inside.getHeight() - inside.getCells().get(i).getActorY() >= this.getScrollY())
                    && (inside.getHeight() - inside.getCells().get(i).getActorY()
                    <= this.getScrollY() + this.getHeight() + inside.getCells().get(i).getActorHeight())) {
                // The texture for sticker i - 1 is ready; the daduocsetanh guard makes the swap
                // happen only once while the cell stays in view.
                if (ASManager.getInstance().aset.checkloadstickerhieuung(i - 1)) {
                    if (daduocsetanh[i] != true) {

                        // The first show creates the sprite and image. Later shows reuse them,
                        // reset the colour to white and point the sprite at the newly loaded
                        // texture.
                        if (Leye[i] == null) {
                            LeyeTT[i] = new Sprite(ASManager.getInstance().aset.INSTANCE_STICKERHIEUUNG.get(
                                    ASManager.getInstance().aset.stickerhieuung[i - 1], Texture.class));

                            Leye[i] = new Image(LeyeTT[i]);
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i] = true;
                        } else {
                            Leye[i].setColor(Color.WHITE);
                            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_STICKERHIEUUNG.get(
                                    ASManager.getInstance().aset.stickerhieuung[i - 1], Texture.class));
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i] = true;
                        }

                    }
                } else {
                    // The texture is not loaded yet, so this requests the load and finish for
                    // sticker i - 1. The image swap waits for a later pass in which
                    // checkloadstickerhieuung returns true.
                    if (daduocsetanh[i] != true) {
                        ASManager.getInstance().aset.loadstickerhieuung(i - 1);
                        ASManager.getInstance().aset.finishstickerhieuung(i - 1);

                    }
                }
            } else {
                // The cell scrolled out while showing its sticker: the texture is unloaded, the
                // sprite's region is set to the wait region, and the Stack goes back to the
                // pulsing wait image, so the cell reloads when it returns to view.
                if (daduocsetanh[i] == true) {
                    ASManager.getInstance().aset.unloadstickerhieuung(i - 1);

                    LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                            TextureAtlas.class).findRegion("wait"));
                    LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    Leyeload[i].addAction(Actions.forever(Actions.sequence(
                            Actions.color(Color.RED, 0.2f, Interpolation.pow3In),
                            Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out))));
                    Leyeload[i].setScaling(Scaling.none);
                    LeyeST[i].removeActor(Leye[i]);
                    LeyeST[i].add(Leyeload[i]);
                    Leye[i].setScaling(Scaling.fit);
                    daduocsetanh[i] = false;


                }
            }

        }
    }

    /**
     * Loading is tied to drawing: the visibility pass runs after the pane draws, and is skipped
     * during flings and drags, so scrolling triggers no loads until it settles.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (batdauload) {
            if (!(isFlinging()) && !(isDragging())) {
                Loadmatvao();
            }
        }

    }

    /**
     * Unloads every hieuung sticker at once and puts each sticker cell back on the wait image with
     * its flag cleared, so a later Loadmatvao pass loads again whatever is in view.
     */
    public void Damatdi() {
        ASManager.getInstance().aset.unloadAllstickerhieuung();
        for (int i = 1; i < nume; i++) {

            LeyeST[i].removeActor(Leye[i]);
            LeyeST[i].add(Leyeload[i]);
            daduocsetanh[i] = false;

        }
    }

    /**
     * Receives the file path built for the clicked sticker cell.
     */
    public abstract void Setframeinlist(String dir);

    /**
     * Called when the none cell's image is clicked.
     */
    public abstract void Setnullframe();

}
