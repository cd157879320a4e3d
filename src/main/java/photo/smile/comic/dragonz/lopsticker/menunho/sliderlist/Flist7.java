/*
 * Shows a vertically scrolling three-column grid of emotion sticker thumbnails after a leading
 * empty-choice cell. It keeps textures in memory only for cells near the viewport. The constructor
 * builds all cells with placeholders. draw triggers Loadmatvao whenever the pane is not moving,
 * and Loadmatvao requests, shows or unloads each texture through the ASManager emo-sticker calls,
 * using index i-1. The two abstract methods receive the clicks, leaving the selection handling to
 * a subclass.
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

public abstract class Flist7 extends ScrollPane {
   /**
    * Cells: one per emo sticker plus cell 0 for the empty choice, so cell i maps to sticker i-1.
    */
   private static int nume=ConfigSticker.soluongemo+1;
   /**
    * Cells per row; also used to split Config.detectngang into cell width.
    */
   private static int colum=3;
   /**
    * Per-cell stacks; slot 0 is never filled since cell 0 uses a local Stack, so the loops start
    * at 1.
    */
   private Stack[] LeyeST;
    private Sprite[] LeyeTT;
    /**
     * Null until a sticker is first shown; after that the same Image and Sprite are kept and only
     * their region changes.
     */
    private Image[] Leye;
    /**
     * Pulsing "wait" placeholders shown while a cell's texture is not displayed.
     */
    private Image[] Leyeload;
    private Table inside;
    /**
     * Whether cell i currently displays its sticker; it selects the branch taken in Loadmatvao.
     */
    private boolean[] daduocsetanh;
    /**
     * Turned off by the error listener, which stops all further lazy loading; this class never
     * turns it back on.
     */
    private boolean batdauload=true;
    public Flist7(Table inside){
        super(inside, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        this.inside=inside;
        setOverscroll(false,false);
        // Vertical-only scrolling, which is what lets Loadmatvao test visibility with scrollY
        // alone.
        setScrollingDisabled(true,false);
        inside.align(Align.top);
        Leyeload=new Image[nume];
        Leye=new Image[nume];
        LeyeTT=new Sprite[nume];
        LeyeST=new Stack[nume];
        daduocsetanh=new boolean[nume];
        for (int i=0;i<nume;i++){
            // Cell 0 holds the none image and is skipped by Loadmatvao and Damatdi.
            if (i==0){
                Stack add=new Stack();
                Texture d=ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage,Texture.class);
                LeyeTT[0]=new Sprite(d);
                Leye[0]=new Image(LeyeTT[0]);
                LeyeTT[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Leye[0].addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setnullframe();
                    }
                });
                inside.add(add).size((float)Config.detectngang/colum-10,Config.detectngang/colum-10).pad(10,0,10,5);
                add.add(Leye[0]);
                Leye[0].setScaling(Scaling.fit);
                daduocsetanh[0]=false;
            }else {
                LeyeST[i]=new Stack();
                TextureAtlas.AtlasRegion lode=ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("wait");
                Leyeload[i]=new Image(new Sprite(lode));
                // The click sends the sticker index: cell 1 yields duonganthumucemo+"0).png".
                final int finalI = i-1;
                // Attached to the Stack so clicks register whether the placeholder or the sticker
                // is showing.
                LeyeST[i].addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setframeinlist(ConfigSticker.duonganthumucemo+finalI+").png");
                    }
                });
              // Rows close after cells 2, 5, 8 and so on, giving cell 0 and cells 1 and 2 the
              // first row.
              if (i%colum==colum-1){
                  inside.add(LeyeST[i]).size(Config.detectngang/colum-10,Config.detectngang/colum-10).pad(10,0,10,5).row();
              }else {
                  inside.add(LeyeST[i]).size(Config.detectngang/colum-10,Config.detectngang/colum-10).pad(10,0,10,5);
              }

                // Red-to-white pulse, 0.2 seconds each way, repeating forever.
                Leyeload[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED,0.2F, Interpolation.pow3In),Actions.color(Color.WHITE,0.2F,Interpolation.pow3Out))));

                Leyeload[i].setScaling(Scaling.none);
                LeyeST[i].add(Leyeload[i]);
                daduocsetanh[i]=false;
            }

        }
        // A load error anywhere in the emo-sticker manager stops lazy loading for this list.
        ASManager.getInstance().aset.INSTANCE_STICKEREMO.setErrorListener(new AssetErrorListener() {
            @Override
            public void error (AssetDescriptor asset, Throwable throwable) {
                batdauload=false;
            }
        });
    }
    public void Loadmatvao(){
        for (int i=1;i<nume;i++){
            // Compares the actor's bottom edge, measured from the table top, with the scrolled
            // viewport, allowing one extra cell height below it. Example: table height 1800 and
            // actorY 1000 give 800; with scrollY 0, pane height 700 and cell height 150, 800<=850,
            // so the cell is treated as visible.
            if (inside.getHeight()-inside.getCells().get(i).getActorY()>=getScrollY() && inside.getHeight()-inside.getCells().get(i).getActorY()<=getScrollY()+getHeight()+inside.getCells().get(i).getActorHeight()){

                if (ASManager.getInstance().aset.checkloadstickeremo(i-1)) {
                    if (!daduocsetanh[i] == true) {

                        // First time the sticker is shown: build the Sprite and Image; otherwise
                        // reuse them below.
                        if (Leye[i]==null){
                            LeyeTT[i]=new Sprite(ASManager.getInstance().aset.INSTANCE_STICKEREMO.get(ASManager.getInstance().aset.stickeremo[i-1],Texture.class));
                            Leye[i]=new Image(LeyeTT[i]);
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i]=true;

                        }else {

                            // Restores full colour on the reused image before adding it back.
                            Leye[i].setColor(Color.WHITE);
                            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_STICKEREMO.get(ASManager.getInstance().aset.stickeremo[i-1],Texture.class));
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i]=true;
                        }

                    }

                }else if (daduocsetanh[i] == false){
                    //chỉ ban lệnh load khi chưa set ảnh
                    ASManager.getInstance().aset.loadstickeremo(i-1);
                    // Repeated on every pass while the sticker is in view and not yet reported as
                    // loaded.
                    ASManager.getInstance().aset.finishstickeremo(i-1);


                }

            }else if (daduocsetanh[i] == true){
                //ra khỏi miền nhìn thấy thì unload ảnh, trả lại ảnh chờ
                ASManager.getInstance().aset.unloadstickeremo(i-1);

                // The texture was just unloaded, so the sprite is pointed at the wait region and
                // the placeholder goes back into the stack.
                TextureAtlas.AtlasRegion lode=ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("wait");
                LeyeTT[i].setRegion(lode);
                LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Leyeload[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED,0.2F, Interpolation.pow3In),Actions.color(Color.WHITE,0.2F,Interpolation.pow3Out))));
                Leyeload[i].setScaling(Scaling.none);
                LeyeST[i].removeActor(Leye[i]);
                LeyeST[i].add(Leyeload[i]);
                Leye[i].setScaling(Scaling.fit);
            // Lets the cell be requested again once it returns to view.
            daduocsetanh[i]=false;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (batdauload){
            // Keeps loads out of flings and drags, so only cells in view when scrolling stops are
            // loaded.
            if (!this.isFlinging() && !this.isDragging()){
                Loadmatvao();
            }
        }

    }
    /**
     * Unloads every emo sticker and puts placeholders back, so the next Loadmatvao pass reloads
     * only what is visible.
     */
    public void Damatdi(){
        //unload tất cả sticker, trả lại ảnh chờ
        ASManager.getInstance().aset.unloadAllstickeremo();
        for (int i=1;i<nume;i++){
            LeyeST[i].removeActor(Leye[i]);
            LeyeST[i].add(Leyeload[i]);
            daduocsetanh[i]=false;
        }

    }
    /**
     * Receives the file path of the clicked emo sticker.
     */
    public abstract void Setframeinlist(String frameinlist);
    /**
     * Called when the empty-choice cell is clicked.
     */
    public abstract void Setnullframe();
}
