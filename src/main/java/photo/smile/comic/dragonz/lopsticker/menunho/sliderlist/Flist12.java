/*
 * Shows a vertically scrolling three-column grid of sticker thumbnails that load only while their
 * cell is on screen and unload once it scrolls away. The constructor lays out one "none" cell,
 * then one cell per sticker holding a blinking wait placeholder. Each settled draw runs
 * Loadmatvao, which requests visible stickers, swaps their images in and puts off-screen cells
 * back to the placeholder. Clicks reach the subclass through Setframeinlist or Setnullframe, and
 * Damatdi unloads every sticker at once.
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

public abstract class Flist12 extends ScrollPane {
    /**
     * Set false by the sticker manager's error listener; after that draw never calls Loadmatvao
     * again, since nothing here sets it back.
     */
    private boolean batdauload=true;
    /**
     * One cell per sticker plus cell 0 for "none", so cell i shows sticker i-1.
     */
    private static int nume= ConfigSticker.soluongtocmu+1;
    private static int colum=3;
    private Table inside;



    /**
     * Per-cell arrays indexed like the table cells; Leyeload and LeyeST stay null at slot 0, and a
     * sticker's Leye and LeyeTT stay null until it is first shown. daduocsetanh tells whether the
     * real image, not the placeholder, is in the cell.
     */
    private Image []Leyeload;
    private Image []Leye;
    private Sprite []LeyeTT;
    private Stack[]LeyeST;
    private boolean []daduocsetanh;




    public Flist12(Table t){
        super(t, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.inside=t;
        setOverscroll(false,false);
        setScrollingDisabled(true,false);
        t.align(Align.top);



        Leye=new Image[nume];
        LeyeTT=new Sprite[nume];
        LeyeST=new Stack[nume];

        Leyeload=new Image[nume];
        daduocsetanh=new boolean[nume];


        for (int i = 0; i < nume; i++) {

            // Cell 0 holds a fixed image that Loadmatvao never touches, as its loop starts at 1.
            if (i==0){

                Stack stack=new Stack();
                Texture c=ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class);
                LeyeTT[i]=new Sprite(c);
                Leye[i]=new Image(LeyeTT[i]);
                LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Leye[i].addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);


                        Setnullframe();
                    }
                });


                inside.add(stack).size(Config.detectngang/(float)colum-10,Config.detectngang/colum-10).pad(10,0,10,5);
                stack.add(Leye[i]);
                Leye[i].setScaling(Scaling.fit);

                daduocsetanh[i]=false;
            }
            else{

                LeyeST[i]=new Stack();
                Sprite wait=new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                Leyeload[i]=new Image(wait);
                // Sticker index for the file name: clicking cell 4 builds the folder prefix plus
                // "3).png".
                final  int finalI=i-1;
                LeyeST[i].addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        String p=ConfigSticker.duonganthumuctocmu+""+finalI+").png";
                        Setframeinlist(p);
                    }
                });

                // Ends a row after every third cell counting the none cell, so cells 0, 1, 2 form
                // row one because 2%3 is 2.
                if (i%colum==colum-1){
                    inside.add(LeyeST[i]).size(Config.detectngang/colum-10,Config.detectngang/colum-10).pad(10,0,10,5).row();
                }
                else{
                    inside.add(LeyeST[i]).size(Config.detectngang/colum-10,Config.detectngang/colum-10).pad(10,0,10,5);
                }

                Leyeload[i].addAction(Actions.forever(Actions.sequence(
                                Actions.color(Color.RED, 0.2f, Interpolation.pow3In),
                                Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out)
                        )
                ));
                Leyeload[i].setScaling(Scaling.none);
                LeyeST[i].add(Leyeload[i]);


                daduocsetanh[i]=false;
            }

        }

        ASManager.getInstance().aset.INSTANCE_STICKERTOCMU.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor asset, Throwable throwable) {
                batdauload=false;
            }
        });

    }







    /**
     * A sticker needs at least two passes: one requests the load, a later one finds it loaded and
     * swaps the image in.
     */
    public void Loadmatvao(){


        // A cell counts as visible when its bottom edge, measured down from the table top as
        // height minus actor y, lies between scrollY and scrollY plus pane height plus cell
        // height; with scrollY 0, pane 800 and cells 200 high, that is 0 to 1000.
        for (int i=1; i<nume;i++ ){

            // only cells inside the visible scroll area keep their sticker loaded
            if (inside.getHeight()-inside.getCells().get(i).getActorY()>=this.getScrollY()
                    &&
                    inside.getHeight()-inside.getCells().get(i).getActorY()<=this.getScrollY()+getHeight()+inside.getCells().get(i).getActorHeight()){

                if (ASManager.getInstance().aset.checkloadstickertocmu(i-1)){
                    if (!daduocsetanh[i]){
                        // Null only before the first display; later displays reuse the Sprite and
                        // Image, retarget the sprite at the reloaded texture and reset the tint to
                        // white.
                        if (Leye[i]==null){
                            LeyeTT[i]=new Sprite(ASManager.getInstance().aset.INSTANCE_STICKERTOCMU.get(ASManager.getInstance().aset.stickertocmu[i-1],Texture.class));
                            Leye[i]=new Image(LeyeTT[i]);
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i]=true;
                        }
                        else{
                            Leye[i].setColor(Color.WHITE);
                            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_STICKERTOCMU.get(ASManager.getInstance().aset.stickertocmu[i-1],Texture.class));
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i]=true;

                        }

                    }
                }
                else{
                    // Not loaded yet: request it by index and let a later pass swap it in.
                    if (!daduocsetanh[i]){
                        ASManager.getInstance().aset.loadstickertocmu(i-1);
                        ASManager.getInstance().aset.finishstickertocmu(i-1);
                    }

                }

            }
            else{

                // Frees the texture, then points the sprite at the atlas wait region so it no
                // longer refers to the unloaded texture; placeholder cells are left alone.
                if (daduocsetanh[i]){
                    ASManager.getInstance().aset.unloadstickertocmu(i-1);

                    LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait"));
                    LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    Leyeload[i].addAction(Actions.forever(Actions.sequence(
                                    Actions.color(Color.RED, 0.2f, Interpolation.pow3In),
                                    Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out)
                            )
                    ));
                    Leyeload[i].setScaling(Scaling.none);
                    LeyeST[i].removeActor(Leye[i]);
                    LeyeST[i].add(Leyeload[i]);
                    Leye[i].setScaling(Scaling.fit);
                    daduocsetanh[i]=false;
                }
            }

        }

    }



    /**
     * Loading runs after the children draw and is skipped while flinging or dragging, so requests
     * wait until scrolling settles.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (batdauload){
            if (!isFlinging()&&!isDragging()){
                Loadmatvao();
            }
        }
    }

    public  abstract void Setframeinlist(String path) ;
    public  abstract void Setnullframe();

    /**
     * If batdauload is still true, the next draw reloads whatever is visible.
     */
    public void Damatdi(){
        ASManager.getInstance().aset.unloadAllstickertocmu();
        for (int i=1; i<nume;i++ ){
            LeyeST[i].removeActor(Leye[i]);
            LeyeST[i].add(Leyeload[i]);
            daduocsetanh[i]=false;
        }
    }






}
