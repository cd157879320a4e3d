/*
 * Shows a vertically scrolling three-column grid of sticker thumbnails and loads each sticker's
 * texture only while its cell is in view. The constructor fills the given table with a leading
 * "none" cell, then one cell per sticker, and each sticker cell starts with a blinking "wait"
 * placeholder. Each draw made while the pane is neither flung nor dragged runs Loadmatvao.
 * Loadmatvao requests, shows or releases textures through the ASManager stickerdra calls and keeps
 * daduocsetanh in step with what each cell shows. Clicks reach the subclass through Setframeinlist
 * and Setnullframe, and Damatdi resets every cell at once.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.sliderlist;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.color;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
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

public abstract class Flist4 extends ScrollPane {
    /**
     * Cell count, with one extra slot for the "none" cell at index 0, so sticker k lives in cell
     * k+1. It is read once, when the class is initialised.
     */
    private static int nume = ConfigSticker.soluongdra + 1;
    /**
     * Cells per row; Config.detectngang is divided by it to size each square cell.
     */
    private static int colum = 3;
    /**
     * Cleared by the asset error listener; once it is false, draw stops calling Loadmatvao for
     * this list.
     */
    private boolean batdauload = true;
    private Table inside;
    /**
     * Pulsing "wait" placeholders, one per sticker cell; index 0 stays null.
     */
    private Image[] Leyeload;
    /**
     * Sticker images, created the first time a cell's texture is ready and reused afterwards;
     * index 0 holds the "none" image.
     */
    private Image[] Leye;
    /**
     * Sprites drawn by Leye. Their region is switched between the sticker texture and the wait
     * region instead of building new images.
     */
    private Sprite[] LeyeTT;
    /**
     * Each sticker cell's container, holding either the placeholder or the sticker image; cell 0
     * uses a local stack, so index 0 stays null.
     */
    private Stack[] LeyeST;
    /**
     * True while cell i shows its loaded sticker; it decides whether Loadmatvao loads, shows or
     * releases that cell.
     */
    private boolean[] daduocsetanh;

    @Override
    public float getScrollPercentY() {
        return super.getScrollPercentY();
    }

    public Flist4(final Table inside) {
        super(inside, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.inside = inside;
        this.setOverscroll(false, false);
        this.setScrollingDisabled(true, false);
        inside.align(Align.top);
        Leyeload = new Image[nume];
        Leye = new Image[nume];
        LeyeTT = new Sprite[nume];
        LeyeST = new Stack[nume];
        daduocsetanh = new boolean[nume];
        for (int i = 0; i < nume; i++) {
            if (i == 0) {
                final Stack stackcon = new Stack();

                LeyeTT[0] = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class));
                Leye[0] = new Image(LeyeTT[0]);
                LeyeTT[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Leye[0].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setnullframe();
                    }
                });
                // Cell 0 opens the first row. With Config.detectngang at 720, each cell is 720/3 -
                // 10 = 230 square, plus padding.
                inside.add(stackcon).size((float) Config.detectngang / colum - 10, Config.detectngang / colum - 10f).pad(10, 0, 10, 5);
                stackcon.add(Leye[0]);
                Leye[0].setScaling(Scaling.fit);
                daduocsetanh[0] = false;
            } else {
                LeyeST[i] = new Stack();
                Sprite spta = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                Leyeload[i] = new Image(spta);
                // Sticker index captured for the click; clicking cell 5 passes the prefix followed
                // by "4).png".
                final int finalI = i - 1;
                LeyeST[i].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setframeinlist(ConfigSticker.duonganthumucdra + finalI + ").png");
                    }
                });
                // Ends a row after cells 2, 5, 8 and so on, because cell 0 already takes the first
                // slot of the first row.
                if (i % colum == colum - 1) {
                    inside.add(LeyeST[i]).size(Config.detectngang / colum - 10, Config.detectngang / colum - 10).pad(10, 0, 10, 5).row();
                } else {
                    inside.add(LeyeST[i]).size(Config.detectngang / colum - 10, Config.detectngang / colum - 10).pad(10, 0, 10, 5);
                }
                // Pulses the placeholder to red and back to white, 0.2 s each way, repeating
                // without end.
                Leyeload[i].addAction(forever(sequence(color(Color.RED, 0.2f, Interpolation.pow3In), color(Color.WHITE, 0.2f, Interpolation.pow3Out))));
                Leyeload[i].setScaling(Scaling.none);
                LeyeST[i].add(Leyeload[i]);
                daduocsetanh[i] = false;
            }
        }
        // Any error reported by the stickerdra asset manager turns off further automatic loading
        // for this list.
        ASManager.getInstance().aset.INSTANCE_STICKERDRA.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor asset, Throwable throwable) {
                batdauload = false;
            }
        });
    }

    // Loads stickers whose cells are inside the visible scroll range and unloads the rest
    public void Loadmatvao() {
        for (int i = 1; i < nume; i++) {
            // The cell's bottom edge is table height minus actorY, measured down from the top, and
            // it is compared with scrollY (0 at the top). For example, a table 2000 high with
            // actorY 1500 gives 500. With scrollY 300 and a pane 800 high, 300 <= 500 <=
            // 300+800+230, so the cell counts as visible.
            if ((this.inside.getHeight() - (this.inside.getCells().get(i)).getActorY()) >= this.getScrollY() && (this.inside.getHeight() - (this.inside.getCells().get(i)).getActorY()) <= (this.getScrollY() + this.getHeight() + (this.inside.getCells().get(i)).getActorHeight())) {
                // The asset index is i-1, because cell 0 is the "none" cell.
                if (ASManager.getInstance().aset.checkloadstickerdra(i - 1)) {
                    if (!daduocsetanh[i]) {
                        // The first display creates the Image; later displays reset its colour and
                        // sprite region.
                        if (Leye[i] == null) {
                            LeyeTT[i] = new Sprite(ASManager.getInstance().aset.INSTANCE_STICKERDRA.get(ASManager.getInstance().aset.stickerdra[i - 1], Texture.class));
                            Leye[i] = new Image(LeyeTT[i]);
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i] = true;
                        } else {
                            Leye[i].setColor(Color.WHITE);
                            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_STICKERDRA.get(ASManager.getInstance().aset.stickerdra[i - 1], Texture.class));
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i] = true;
                        }
                    }

                } else {
                    if (!daduocsetanh[i]) {
                        // Texture not ready yet: the cell requests a load, and the check repeats
                        // on the next draw made at rest.
                        ASManager.getInstance().aset.loadstickerdra(i - 1);
                        ASManager.getInstance().aset.finishstickerdra(i - 1);
                    }
                }
            } else {
                // The cell is out of view but still showing its sticker. The texture is released
                // and the sprite is pointed back at the wait region, so Leye stops drawing the
                // released texture. Then the placeholder is restored.
                if (daduocsetanh[i]) {
                    ASManager.getInstance().aset.unloadstickerdra(i - 1);
                    LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                    LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    Leyeload[i].addAction(forever(sequence(color(Color.RED, 0.2f, Interpolation.pow3In), color(Color.WHITE, 0.2f, Interpolation.pow3Out))));
                    Leyeload[i].setScaling(Scaling.none);
                    LeyeST[i].removeActor(Leye[i]);
                    LeyeST[i].add(Leyeload[i]);
                    Leye[i].setScaling(Scaling.fit);
                    daduocsetanh[i] = false;
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Loading runs after the pane is drawn and only while scrolling is at rest, so a fast
        // fling does not request every cell it passes.
        super.draw(batch, parentAlpha);
        if (batdauload) {
            if (!isFlinging() && !isDragging()) {
                Loadmatvao();
            }
        }
    }

    /**
     * Releases all sticker textures and puts the placeholders back. With the flags cleared, the
     * next Loadmatvao pass treats every visible cell as not yet shown.
     */
    public void Damatdi() {
        ASManager.getInstance().aset.unloadAllstickerdra();
        for (int i = 1; i < nume; i++) {
            LeyeST[i].removeActor(Leye[i]);
            LeyeST[i].add(Leyeload[i]);
            daduocsetanh[i] = false;
        }
    }

    /**
     * Receives the clicked sticker's path, built as duonganthumucdra + index + ").png".
     */
    public abstract void Setframeinlist(String path);

    /**
     * Called when the leading "none" cell is clicked.
     */
    public abstract void Setnullframe();
}
