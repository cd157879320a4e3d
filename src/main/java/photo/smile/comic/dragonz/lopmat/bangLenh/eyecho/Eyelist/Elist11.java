/*
 * Shows a vertically scrolling grid of 11K eye images. Cells are filled on demand: a cell's
 * texture is loaded while the cell is on screen and dropped again, with a pulsing "wait"
 * placeholder, when it leaves. Cell 0 is a fixed "none" image, so cell i stands for asset i-1. On
 * each still frame, draw calls Loadmatvao, which works through ASManager's 11K loader and flags
 * which cells show their real image. Clicks are handed to the subclass through Setyeyinlist or
 * Setnulleye, and Damatdi resets every cell.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.Eyelist;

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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.lopmat.ConfigMat;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Elist11 extends ScrollPane {
    private Table inside;
    private Image[] Leye;
    private Sprite[] LeyeTT;
    /**
     * ConfigMat.MAT_K image cells plus the none cell at index 0.
     */
    private static int nume = ConfigMat.MAT_K + 1;
    /**
     * Shared by all instances because it is static; each constructor call recomputes it from the
     * screen width.
     */
    private static int colum = 4;
    /**
     * Marks which cells show their loaded texture, so a region is set only once and only set cells
     * are unloaded; index 0 stays false.
     */
    private boolean[] daduocsetanh;
    /**
     * Cleared by the 11K loader's error listener; after that, draw stops calling Loadmatvao.
     */
    private boolean batdauload = true;

    public Elist11(Table inside) {
        super(inside, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.inside = inside;
        setOverscroll(false, false);
        setScrollingDisabled(true, false);
        // Align.top in libGDX, keeping a short grid at the top.
        inside.align(2);
        Leye = new Image[nume];
        LeyeTT = new Sprite[nume];
        daduocsetanh = new boolean[nume];

        // For example, a width of 400 gives 4 columns, with cells 3, 7, 11 ending rows. Cell 0
        // fills the first slot of row one.
        colum = Config.detectngang / 100;
        for (int i = 0; i < nume; i++) {
            if (i == 0) {
                Texture texture = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class);
                LeyeTT[0] = new Sprite(texture);
                Leye[0] = new Image(LeyeTT[0]);
                LeyeTT[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Leye[0].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setnulleye();
                    }
                });
                this.inside.add(Leye[0]).size(90, 90).pad(10, 0, 10, 5);
                daduocsetanh[0] = false;
            } else {
                LeyeTT[i] = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                Leye[i] = new Image(LeyeTT[i]);
                LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                // Cell i maps to file number i-1, so the first image cell requests ...0).png.
                final int finalI = i - 1;
                Leye[i].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setyeyinlist(ConfigMat.duongdan11K + finalI + ").png");
                    }
                });
                // Counting cell 0 in the first row, a row ends when i mod colum equals colum-1.
                if (i % colum == colum - 1) {
                    this.inside.add(Leye[i]).size(90, 90).pad(5, 0, 5, 5).row();
                } else {
                    this.inside.add(Leye[i]).size(90, 90).pad(5, 0, 5, 5);
                }
                // The red/white pulse loops until Loadmatvao clears it when the real texture
                // arrives.
                Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED, 0.2f, Interpolation.pow3In),
                        Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out))));
                Leye[i].setScaling(Scaling.none);
                daduocsetanh[i] = false;
            }
        }
        // Any failed 11K load turns the visibility pass off for this pane, leaving cells as they
        // are.
        ASManager.getInstance().aset.INSTANCE_EYE11K.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor asset, Throwable throwable) {
                batdauload = false;
            }
        });

    }

    // Loads the images of cells inside the visible area and unloads those scrolled out of it.
    public void Loadmatvao() {
        for (int i = 1; i < nume; i++) {
            // Distance from the table top to the cell's bottom edge, compared with the scroll
            // window widened by one cell height. For example, 2000 minus 1800 is 200, visible for
            // scrollY 0 with a pane of 500 and a cell of 90, since 200 is at most 590.
            if (inside.getHeight() - inside.getCells().get(i).getActorY() >= getScrollY() &&
                    inside.getHeight() - inside.getCells().get(i).getActorY() <= getScrollY() + getHeight() + inside.getCells().get(i).getActorHeight()) {
                // A ready texture is set once; if it is not ready, a load is requested and picked
                // up on a later frame.
                if (ASManager.getInstance().aset.checkloadeyek11(i-1)) {
                    if (!daduocsetanh[i]) {
                        Leye[i].clearActions();
                        Leye[i].setColor(Color.WHITE);
                        LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_EYE11K.get(ASManager.getInstance().aset.eyek[i - 1], Texture.class));
                        LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                        Leye[i].setScaling(Scaling.fit);
                        daduocsetanh[i] = true;
                    }
                } else {
                    if(!daduocsetanh[i]){
                        ASManager.getInstance().aset.loadm11(i-1);
                        ASManager.getInstance().aset.finisheyek11(i-1);
                    }
                }
            } else {
                // Only cells with a set texture are released, matching each unloadeyek11 call to
                // one placement.
                if (daduocsetanh[i]) {
                    ASManager.getInstance().aset.unloadeyek11(i-1);
                    LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                    LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED, 0.2f, Interpolation.pow3In),
                            Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out))));
                    Leye[i].setScaling(Scaling.none);
                    daduocsetanh[i] = false;
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (batdauload) {
            // Skipping the pass during drags and flings avoids loading cells that only pass by.
            if (!isFlinging() && !isDragging()) {
                Loadmatvao();
            }
        }
    }

    /**
     * Unloads the 11K textures through unloadm11 and puts every image cell back into the pulsing
     * placeholder state.
     */
    public void Damatdi() {
        ASManager.getInstance().aset.unloadm11();
        for (int i = 1; i < nume; i++) {
                    // Clearing first stops repeated resets from stacking pulse actions.
                    Leye[i].clearActions();
                    LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                    LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED, 0.2f, Interpolation.pow3In),
                            Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out))));
                    Leye[i].setScaling(Scaling.none);
                    daduocsetanh[i] = false;
        }
    }

    /**
     * Gets the clicked image's path from ConfigMat.duongdan11K plus the cell's file number.
     */
    public abstract void Setyeyinlist(String duongdan);

    /**
     * Invoked by a click on the none cell.
     */
    public abstract void Setnulleye();

}
