/*
 * Shows a vertically scrolling three-column grid of sticker thumbnails for the vukhi set, loading
 * each texture only while its cell is on screen. The constructor places a "none" cell first and a
 * blinking wait placeholder in every sticker cell. Whenever the pane is drawn without a fling or
 * drag in progress, Loadmatvao requests visible stickers, swaps loaded ones in and reverts cells
 * that left the view. Clicks go to the subclass through Setframeinlist and Setnullframe, while
 * Damatdi drops all stickers together.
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

public abstract class Flist13 extends ScrollPane {
    /**
     * Turned off by the vukhi manager's error listener, which permanently stops draw-driven
     * loading here.
     */
    private boolean batdauload=true;
    /**
     * Cell 0 is the none choice, so sticker cells run from 1 and map to sticker i-1.
     */
    private static int nume= ConfigSticker.soluongvukhi+1;
    private static int colum=3;
    private Table inside;



    /**
     * Arrays indexed by table cell; slot 0 of Leyeload and LeyeST is unused, sticker Leye and
     * LeyeTT start null, and daduocsetanh marks cells currently showing the real image.
     */
    private Image []Leyeload;
    private Image []Leye;
    private Sprite []LeyeTT;
    private Stack[]LeyeST;
    private boolean []daduocsetanh;




    public Flist13(Table t){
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

            // The none cell keeps its image for good; Loadmatvao starts at cell 1.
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
                // Clicking cell 1 builds the folder prefix plus "0).png", since the path uses i-1.
                final  int finalI=i-1;
                LeyeST[i].addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);

                        String p=ConfigSticker.duonganthumucvukhi+""+finalI+").png";
                        Setframeinlist(p);
                    }
                });

                // With the none cell counted, rows close after cells 2, 5, 8 and so on, giving
                // three per row.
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


        ASManager.getInstance().aset.INSTANCE_STICKERVUKHI.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor asset, Throwable throwable) {
                batdauload=false;
            }
        });
    }







    /**
     * Each pass either requests a missing sticker or installs one already loaded, so a sticker
     * appears no sooner than the pass after its request.
     */
    public void Loadmatvao(){


        // Visibility compares the distance from the table top to the cell's bottom, height minus
        // actor y, with scrollY up to scrollY plus pane height plus cell height; at scrollY 300,
        // pane 800 and cells 200 high, distances 300 to 1300 pass.
        for (int i=1; i<nume;i++ ){

            // only cells inside the visible scroll area keep their sticker loaded
            if (inside.getHeight()-inside.getCells().get(i).getActorY()>=this.getScrollY()
                    &&
                    inside.getHeight()-inside.getCells().get(i).getActorY()<=this.getScrollY()+getHeight()+inside.getCells().get(i).getActorHeight()){

                if (ASManager.getInstance().aset.checkloadstickervukhi(i-1)){
                    if (!daduocsetanh[i]){
                        // First display builds the Sprite and Image; later ones retarget the
                        // existing sprite at the reloaded texture and restore a white tint.
                        if (Leye[i]==null){
                            LeyeTT[i]=new Sprite(ASManager.getInstance().aset.INSTANCE_STICKERVUKHI.get(ASManager.getInstance().aset.stickervukhi[i-1],Texture.class));
                            Leye[i]=new Image(LeyeTT[i]);
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i]=true;
                        }
                        else{
                            Leye[i].setColor(Color.WHITE);
                            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_STICKERVUKHI.get(ASManager.getInstance().aset.stickervukhi[i-1],Texture.class));
                            LeyeTT[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);
                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i]=true;

                        }

                    }
                }
                else{
                    // Request the sticker; the image swap happens on a later pass after it reports
                    // loaded.
                    if (!daduocsetanh[i]){
                        ASManager.getInstance().aset.loadstickervukhi(i-1);
                        ASManager.getInstance().aset.finishstickervukhi(i-1);
                    }

                }

            }
            else{

                // Unloads the texture, then retargets the sprite at the atlas wait region so it no
                // longer refers to the freed texture, and swaps the placeholder back.
                if (daduocsetanh[i]){
                    ASManager.getInstance().aset.unloadstickervukhi(i-1);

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
     * Loadmatvao runs after drawing only when the pane is still, so flinging past cells requests
     * nothing.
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

    public  abstract void Setframeinlist(String path);
    public  abstract void Setnullframe();

    /**
     * Visible stickers come back on the next draw unless batdauload was cleared.
     */
    public void Damatdi(){
        ASManager.getInstance().aset.unloadAllstickervukhi();
        for (int i=1; i<nume;i++ ){
            LeyeST[i].removeActor(Leye[i]);
            LeyeST[i].add(Leyeload[i]);
            daduocsetanh[i]=false;
        }
    }






}
