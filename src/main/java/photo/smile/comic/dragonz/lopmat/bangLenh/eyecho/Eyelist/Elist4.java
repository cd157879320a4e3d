/*
 * Shows a vertically scrolling grid of selectable eye images whose textures are loaded only while
 * their cell is on screen. Cell 0 is a fixed "none" choice. Each later cell i stands for asset
 * index i-1, starts as a pulsing placeholder, and is swapped to its real texture by Loadmatvao.
 * draw calls Loadmatvao every frame once scrolling has stopped. Subclasses receive the user's
 * choice through Setyeyinlist and Setnulleye, and Damatdi returns every image cell to its
 * placeholder.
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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.lopmat.ConfigMat;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Elist4 extends ScrollPane {

    private Table inside;
    private Image[] Leye;
    /**
     * Cell count: one "none" cell plus MAT_D image cells.
     */
    private static int nume = ConfigMat.MAT_D + 1;
    private Sprite[] LeyeTT;
    /**
     * Per cell, true once the cell shows its loaded texture; this keeps Loadmatvao from
     * re-applying or re-requesting it every frame.
     */
    private boolean[] daduocsetanh;
    /**
     * Cleared by the asset error listener; once false, draw stops calling Loadmatvao, and nothing
     * in this class sets it back.
     */
    private boolean batdauload = true;
    /**
     * Static and rewritten by every constructor, so all instances share the column count computed
     * last.
     */
    private static int colum = 4;
    public abstract void Setyeyinlist(String path);
    public abstract void Setnulleye();
    public Elist4(Table inside) {
        super(inside, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.inside = inside;
        setOverscroll(false, false);
        setScrollingDisabled(true, false);
        inside.align(Align.top);
        Leye = new Image[nume];
        LeyeTT = new Sprite[nume];
        daduocsetanh = new boolean[nume];
        // Columns per row come from the screen width, e.g. a width of 480 gives 4.
        colum = Config.detectngang / 100;
        for (int i = 0; i < nume; i++) {
            if (i == 0) {
                Texture texture = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class);
                LeyeTT[0] = new Sprite(texture);
                Leye[0] = new Image(LeyeTT[0]);
                LeyeTT[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Leye[0].addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setnulleye();
                    }
                });
                // The "none" cell never ends a row itself; it shares the first row with the first
                // image cells.
                inside.add(Leye[0]).size(90, 90).pad(10, 0, 10, 5);
                daduocsetanh[0] = false;
            } else {
                TextureAtlas.AtlasRegion one = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait");
                LeyeTT[i] = new Sprite(one);
                Leye[i] = new Image(LeyeTT[i]);
                LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                // Cell i maps to asset index i-1 because cell 0 is the "none" entry, so cell 1
                // picks index 0.
                final int afi = i - 1;
                Leye[i].addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setyeyinlist(ConfigMat.duongdan4D +""+afi+").png");
                    }
                });
                // Ends the row after each cell whose index leaves remainder colum-1. With colum 4,
                // cells 3, 7 and 11 close rows, so the first row holds cell 0 plus cells 1 to 3
                // and each later row holds four image cells.
                if (i % colum == (colum - 1)) {
                    inside.add(Leye[i]).size(90, 90).pad(5, 0, 5, 5).row();
                } else {
                    inside.add(Leye[i]).size(90, 90).pad(5, 0, 5, 5);
                }
                // The endless red-white pulse marks a cell still waiting for its texture;
                // Scaling.none keeps the small placeholder at its own size.
                Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED,0.2f, Interpolation.pow3In),Actions.color(Color.WHITE, 0.2f,Interpolation.pow3Out))));
                Leye[i].setScaling(Scaling.none);
                daduocsetanh[i] = false;
            }
        }
        ASManager.getInstance().aset.INSTANCE_EYE4D.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor assetDescriptor, Throwable throwable) {
                batdauload = false;
            }
        });
    }
    /**
     * Walks the image cells (cell 0 is skipped). A visible cell shows its texture once the asset
     * holder reports it loaded, or else requests it. An off-screen cell that had a texture
     * releases it and goes back to the placeholder.
     */
    public void Loadmatvao() {
        for (int i = 1; i < nume; i++) {
            // inside.getHeight() minus the cell's Y is the distance from the table's top to the
            // cell's bottom edge. The cell counts as visible when that distance lies between the
            // scroll offset and the offset plus pane height plus one cell height. E.g. table
            // height 1000 and cell Y 700 give 300; with scrollY 200, pane height 400 and cell
            // height 90 the range is 200..690, so the cell counts as visible.
            if (((inside.getHeight() - inside.getCells().get(i).getActorY()) >= getScrollY())
                    && ((inside.getHeight() - inside.getCells().get(i).getActorY()) <= (getScrollY() + getHeight() + inside.getCells().get(i).getActorHeight()))) {
                if (ASManager.getInstance().aset.checkloadeyed4(i - 1)) {
                    if (!daduocsetanh[i]) {
                        // Stops the pulse and resets the tint before the real texture shows,
                        // otherwise the image would keep flashing red.
                        Leye[i].clearActions();
                        Leye[i].setColor(Color.WHITE);
                        LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_EYE4D.get(ASManager.getInstance().aset.eyed[i - 1], Texture.class));
                        LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                        // Scaling.fit lets a texture of any size fill the 90x90 cell without
                        // distortion.
                        Leye[i].setScaling(Scaling.fit);
                        daduocsetanh[i] = true;
                    }
                } else {
                    if (!daduocsetanh[i]) {
                        // Not loaded yet: the request goes out by index, and a later call applies
                        // the texture once checkloadeyed4 reports it.
                        ASManager.getInstance().aset.loadm4(i - 1);
                        ASManager.getInstance().aset.finisheyed4(i - 1);
                    }
                }
            } else {
                // Only cells that had a texture need releasing; waiting placeholders off screen
                // are left pulsing as they are.
                if (daduocsetanh[i]) {
                    ASManager.getInstance().aset.unloadeyed4(i - 1);
                    LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                    LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED,0.2f, Interpolation.pow3In),Actions.color(Color.WHITE, 0.2f,Interpolation.pow3Out))));
                    Leye[i].setScaling(Scaling.none);
                    daduocsetanh[i] = false;
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        if (batdauload) {
            // Loads only while the pane is at rest, so a fling or drag does not request every cell
            // it passes.
            if (!isFlinging() && !isDragging()) {
                Loadmatvao();
            }
        }
    }

    /**
     * Releases the image set through unloadm4 and resets every image cell. clearActions runs first
     * so that a cell still waiting does not get a second pulse stacked on its first.
     */
    public void Damatdi() {
        ASManager.getInstance().aset.unloadm4();
        for(int i=1;i<nume;i++){
            Leye[i].clearActions();
            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED,0.2f, Interpolation.pow3In),Actions.color(Color.WHITE, 0.2f,Interpolation.pow3Out))));
            Leye[i].setScaling(Scaling.none);
            daduocsetanh[i] = false;
        }
    }
}
