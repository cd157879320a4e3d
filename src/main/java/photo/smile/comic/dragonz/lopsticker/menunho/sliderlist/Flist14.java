/*
 * Shows a vertically scrolling grid of sticker thumbnails, three per row. The first cell is a
 * fixed "none" image, and each later cell starts as a pulsing "wait" placeholder. On each draw,
 * while the list is not being flung or dragged, Loadmatvao checks every cell's position against
 * the visible scroll window. It asks ASManager to load textures for cells in view, unloads
 * textures for cells that left it, and swaps placeholder and image inside the cell's Stack. Clicks
 * reach the subclass through Setframeinlist and Setnullframe, and Damatdi resets every cell to its
 * placeholder after unloading all sticker textures.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.sliderlist;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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

public abstract class Flist14 extends ScrollPane {
    /**
     * One extra slot because index 0 holds the "none" cell; the sticker asset index is always the
     * cell index minus one.
     */
    private static int nume = ConfigSticker.soluongsup+1 ;// so luong
    private Table inside;
    private static int colum = 3; // so cum
    private Stack[] LeyeST;
    private Image[] Leye;
    private Image[] Leyeload;
    private Sprite[] LeyeTT;
    /**
     * True while cell i shows its loaded texture instead of the placeholder; it is kept in step
     * with which actor sits in LeyeST[i].
     */
    private boolean[] daduocsetanh;

    /**
     * Cleared by the error listener below, and nothing in this class sets it back, so after that
     * draw no longer calls Loadmatvao.
     */
    private boolean batdauload = true;

    public Flist14(final Table bang) {
        // The table passed in becomes the scroll pane's content and is kept as inside, so cell
        // positions can be read later.
        super(bang, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.inside = bang;
        setOverscroll(false, false);
        // Only vertical scrolling is allowed.
        setScrollingDisabled(true, false);
        bang.align(Align.top);
        Leyeload = new Image[nume];
        Leye = new Image[nume];
        LeyeTT = new Sprite[nume];
        LeyeST = new Stack[nume];
        daduocsetanh = new boolean[nume];
        for (int i = 0; i < nume; i++) {
            // tao tat ca cho defaut
            if (i == 0) {
                // Cell 0 has no entry in LeyeST; its Stack lives only in the table, and Loadmatvao
                // and Damatdi start at 1, so they never touch it.
                Stack mull = new Stack();
                Texture linh = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class);
                LeyeTT[0] = new Sprite(linh);
                Leye[0] = new Image(LeyeTT[0]);
                LeyeTT[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Leye[0].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setnullframe();
                    }
                });

                // Each cell is a square whose side is the screen width split by colum minus 10, so
                // three cells plus padding fill a row.
                bang.add(mull)
                        .size((float) Config.detectngang/colum-10,Config.detectngang/colum-10)
                        .pad(10,0,10,5);
                mull.add(Leye[0]);
                Leye[0].setScaling(Scaling.fit);

                daduocsetanh[0] = false;
            } else {
                LeyeST[i] = new Stack();
                TextureAtlas.AtlasRegion vk = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait");
                Sprite vl = new Sprite(vk);
                Leyeload[i] = new Image(vl);
                // Captures the sticker index, one below the cell index: cell 1 builds the path
                // prefix + "0).png".
                final int finalI = i-1;
                LeyeST[i].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setframeinlist(ConfigSticker.duonganthumucsup + finalI +").png");
                    }
                });

                // Ends the row after cells 2, 5, 8 and so on; counting cell 0, each row holds
                // three cells.
                if (i % colum == (colum - 1)) {
                    bang.add(LeyeST[i])
                            .size(Config.detectngang/colum-10,Config.detectngang/colum-10)
                            .pad(10,0,10,5).row();
                } else {
                    bang.add(LeyeST[i])
                            .size(Config.detectngang/colum-10,Config.detectngang/colum-10)
                            .pad(10,0,10,5);
                }
                // The placeholder pulses red and back to white in 0.4 seconds, repeating forever.
                Leyeload[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED, .2f, Interpolation.pow3In), Actions.color(Color.WHITE, .2f, Interpolation.pow3Out))));
                Leyeload[i].setScaling(Scaling.none);
                LeyeST[i].add(Leyeload[i]);
                daduocsetanh[i] = false;
            }
        }

        // Any load error on the sticker asset manager turns off loading for this list.
        ASManager.getInstance().aset.INSTANCE_STICKERSUP.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor asset, Throwable throwable) {
                batdauload = false;
            }
        });

    }

    /**
     * Lazy loader run from draw; for each sticker cell it attaches a loaded texture, requests a
     * load, or releases a texture whose cell scrolled away.
     */
    public void Loadmatvao() {
        for (int i = 1; i < nume; i++) {

            // The distance from the table top to the cell's bottom must lie between scrollY and
            // scrollY plus viewport height plus one cell height. Example: a table 2000 high with
            // the cell at y 1500 gives 500; with scrollY 300, viewport 800 and cell 200, 500 lies
            // in 300..1300, so the cell counts as visible.
            if (inside.getHeight() - inside.getCells().get(i).getActorY() >= getScrollY() && inside.getHeight() - inside.getCells().get(i).getActorY() <= getScrollY() + getHeight() + inside.getCells().get(i).getActorHeight()) {
                if (ASManager.getInstance().aset.checkloadstickersup(i-1)) {
                    if (!daduocsetanh[i]) {
                        // First load only: build the Sprite and Image; later loads reuse them by
                        // swapping the texture region.
                        if (Leye[i] == null) {
                            LeyeTT[i] = new Sprite(ASManager.getInstance().aset.INSTANCE_STICKERSUP.get(ASManager.getInstance().aset.stickersup[i-1],Texture.class));
                            Leye[i] = new Image(LeyeTT[i]);
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i] = true;
                        } else {
                            // Resets any tint before showing the reused image.
                            Leye[i].setColor(Color.WHITE);
                            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_STICKERSUP.get(ASManager.getInstance().aset.stickersup[i-1],Texture.class));
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i] = true;
                        }
                    }
                } else {
                    // Not loaded yet: requests sticker i-1, and the image is attached on a later
                    // pass once checkloadstickersup reports it loaded.
                    if (!daduocsetanh[i]) {
                        ASManager.getInstance().aset.loadstickersup(i-1);
                        ASManager.getInstance().aset.finishstickersup(i-1);
                    }
                }
            } else {

                // Out of view while showing its texture: release the texture and put the pulsing
                // placeholder back.
                if (daduocsetanh[i]) {
                    ASManager.getInstance().aset.unloadstickersup(i-1);
                    // Points the reused sprite at the wait region in place of the unloaded sticker
                    // texture.
                    LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                    LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    Leyeload[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED, .2f, Interpolation.pow3In), Actions.color(Color.WHITE, .2f, Interpolation.pow3Out))));
                    Leyeload[i].setScaling(Scaling.none);
                    LeyeST[i].removeActor(Leye[i]);
                    LeyeST[i].add(Leyeload[i]);
                    Leye[i].setScaling(Scaling.fit);
                    // Leye[i] stays allocated, so the next load of this cell takes the reuse
                    // branch.
                    daduocsetanh[i] = false;

                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Skipping during fling or drag keeps loads from starting for cells that are only passing
        // through.
        if (batdauload) {
            if (!isFlinging() && !isDragging()) {
                Loadmatvao();
            }
        }
    }

    /**
     * Unloads every sticker texture and puts the placeholders back; clearing the flags lets the
     * next draw reload the cells in view.
     */
    public void Damatdi(){
        ASManager.getInstance().aset.unloadAllstickersup();
        for (int i = 1; i < nume; i++) {
            LeyeST[i].removeActor(Leye[i]);
            LeyeST[i].add(Leyeload[i]);
            daduocsetanh[i] = false;
        }
    }

    /**
     * Receives the file path built from the clicked cell's sticker index.
     */
    public abstract void Setframeinlist(String dudong);

    /**
     * Receives clicks on the "none" cell.
     */
    public abstract void Setnullframe();
}
