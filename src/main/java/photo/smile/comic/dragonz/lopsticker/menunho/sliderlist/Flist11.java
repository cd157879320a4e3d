/*
 * Shows sticker thumbnails in a vertical-only scroll pane laid out as a grid of `colum` (3)
 * columns, where cell 0 is a "none" image and every other cell starts as a blinking wait image.
 * Each frame, `draw` calls `Loadmatvao` while the list is at rest and no asset error has happened.
 * `Loadmatvao` asks ASManager to load the stickers whose cells are inside the visible scroll
 * window, swaps the wait image for the loaded texture, and unloads and reverts cells that scrolled
 * out. Clicks are passed to the two abstract methods, and `Damatdi` unloads everything and resets
 * the cells.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.sliderlist;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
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

public abstract class Flist11 extends ScrollPane {
    /**
     * One more than the sticker count because cell 0 is the none image; cell i (i > 0) maps to
     * sticker index i-1.
     */
    private static int nume = ConfigSticker.soluongpet+1;
    private static int colum = 3;
    /**
     * Set to false by the error listener; from then on `draw` stops calling `Loadmatvao`, and
     * nothing here sets it back.
     */
    private boolean batdauload=true;

    private Image[] Leyeload ;
    private Image[] Leye ;
    private Sprite[] LeyeTT ;
    private Stack[] LeyeST;
    /**
     * `daduocsetanh[i]` is true only while cell i shows its loaded sticker; it keeps visible cells
     * from being rebuilt and limits unloading to cells that were set.
     */
    private  boolean[] daduocsetanh;

    private Table inside;

    public Flist11(Table inside) {
        super(inside, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.inside = inside;

        this.setOverscroll(false, false);
        this.setScrollingDisabled(true, false);

        inside.align(Align.top);

        Leyeload= new Image[nume];
        Leye= new Image[nume];
        LeyeTT = new Sprite[nume];
        LeyeST=new Stack[nume];
        daduocsetanh=new boolean[nume];

        for(int i=0;i<nume;i++)
        {
            if(i==0){

                Stack a=new Stack();


                Texture Sta= ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class);



                LeyeTT[0] = new Sprite(Sta);

                Leye[0] = new Image(LeyeTT[0]);


                LeyeTT[0].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                Leye[0].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setnullframe();

                    }
                });

                // Cell side is `detectngang / colum - 10`, with padding (top 10, left 0, bottom
                // 10, right 5), so a row of three is 15 narrower than `detectngang`; e.g. 720
                // gives 230-wide cells and 705 in total.
                this.inside.add(a).size((float)Config.detectngang/colum -10,Config.detectngang/colum -10).pad(10,0,10,5);
                a.add(Leye[0]);
                Leye[0].setScaling(Scaling.fit);

                daduocsetanh[0]=false;
            }else{

                LeyeST[i]=new Stack();

                AtlasRegion attr = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait");

                Sprite tmg = new Sprite(attr);

                Leyeload[i] = new Image(tmg);
                // Zero-based sticker index captured for the click handler, so cell 1 builds the
                // path prefix + "0).png".
                final int finalI=i-1;

                LeyeST[i].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setframeinlist(ConfigSticker.duonganthumucpet+finalI+").png");
                    }
                });
                // A row closes when i % 3 == 2, so the first row holds cells 0, 1, 2 (cell 0 added
                // in the other branch), then 3, 4, 5, and so on.
                if(i%colum==colum-1){
                    this.inside.add(LeyeST[i]).size(Config.detectngang/colum -10,Config.detectngang/colum -10).pad(10,0,10,5).row();
                }else{
                    this.inside.add(LeyeST[i]).size(Config.detectngang/colum -10,Config.detectngang/colum -10).pad(10,0,10,5);
                }
                // Blinks red then white, 0.2 s each way, giving a 0.4 s loop.
                float time=0.2f;
                Leyeload[i].addAction(Actions.forever(Actions.sequence(
                        Actions.color(Color.RED, time, Interpolation.pow3In),
                        Actions.color(Color.WHITE, time, Interpolation.pow3Out))));

                Leyeload[i].setScaling(Scaling.none);
                LeyeST[i].add(Leyeload[i]);

                daduocsetanh[i]=false;
            }
        }

        ASManager.getInstance().aset.INSTANCE_STICKERPET.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor asset, Throwable throwable) {
                batdauload = false;
            }
        });
    }
    /**
     * Must run after layout, since it reads cell positions; index 0 is skipped because the none
     * image needs no loading.
     */
    public void Loadmatvao() {
        for(int i=1;i<nume;i++){
            // `getActorY` is measured up from the table bottom, so height minus it is the cell's
            // bottom edge measured down from the top; it must fall between `scrollY` and `scrollY`
            // + viewport height + one cell height. Example: table 2000, actorY 1500 gives 500;
            // `scrollY` 400, view 800, cell 230 gives the range 400..1430, so the cell is visible.
            if(inside.getHeight()-inside.getCells().get(i).getActorY()>=this.getScrollY() && inside.getHeight()-inside.getCells().get(i).getActorY()<=this.getScrollY()+this.getHeight()+inside.getCells().get(i).getActorHeight() ){

                if(ASManager.getInstance().aset.checkloadstickerpet(i-1)) {

                    if(!daduocsetanh[i]){

                        // The first load creates the `Image`; later loads reuse the same `Image`
                        // and `Sprite`, pointing the sprite's region at the new texture.
                        if(Leye[i]==null) {

                            LeyeTT[i] = new Sprite(ASManager.getInstance().aset.INSTANCE_STICKERPET.get(ASManager.getInstance().aset.stickerpet[i-1], Texture.class));

                            LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                            Leye[i] = new Image(LeyeTT[i]);

                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);

                            Leye[i].setScaling(Scaling.fit);

                            daduocsetanh[i] = true;
                        }else
                        {
                            Leye[i].setColor(Color.WHITE);

                            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_STICKERPET.get(ASManager.getInstance().aset.stickerpet[i-1], Texture.class));

                            LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);

                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i] = true;
                        }

                    }
                }else
                {
                    // Only requests loading of sticker i-1; the image is swapped in on a later
                    // pass, once `checkloadstickerpet` reports it loaded.
                    if(!daduocsetanh[i]){
                        ASManager.getInstance().aset.loadstickerpet(i-1);
                        ASManager.getInstance().aset.finishstickerpet(i-1);
                    }

                }
            }else {
                // An off-screen cell is torn down only if its sticker was showing, so cells still
                // waiting are left alone.
                if(daduocsetanh[i]) {

                    ASManager.getInstance().aset.unloadstickerpet(i-1);
                    // The sprite is pointed back at the atlas wait region after its sticker
                    // texture is unloaded.
                    LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                    LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                    float time=0.2f;
                    // add action to loadimage
                    Leyeload[i].addAction(Actions.forever(Actions.sequence(
                            Actions.color(Color.RED, time, Interpolation.pow3In),
                            Actions.color(Color.WHITE, time, Interpolation.pow3Out))));


                    Leyeload[i].setScaling(Scaling.none);
                    LeyeST[i].removeActor(Leye[i]);
                    LeyeST[i].add(Leyeload[i]);
                    Leye[i].setScaling(Scaling.fit);
                    daduocsetanh[i]=false;

                }
            }
        }
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Loading is held back while the user flings or drags, so assets are only fetched once
        // scrolling settles.
        if(batdauload && !this.isFlinging() && !this.isDragging())
            Loadmatvao();
    }

    public abstract void Setframeinlist(String frame);
    public abstract void Setnullframe();

    /**
     * Unloads every pet sticker and puts the wait image back in each cell, clearing the flags so
     * the next `draw` reloads whatever is visible; unlike `Loadmatvao`, it adds no new blink
     * action.
     */
    public void Damatdi(){

        ASManager.getInstance().aset.unloadAllstickerpet();

        for(int i=1;i<nume;i++) {
            LeyeST[i].removeActor(Leye[i]);
            LeyeST[i].add(Leyeload[i]);

            daduocsetanh[i] = false;
        }
    }

}
