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

// tạo lớp flist
public abstract class Flist10 extends ScrollPane {
    /**
     * Slot 0 is the none tile and slot i (1 to nume-1) shows sticker i-1, so every per-slot array
     * is indexed by slot and each loader call passes i-1.
     */
    private static int nume = ConfigSticker.soluongkinhmieng+1; // số ảnh preview, vì bắt đầu từ 0 cho ảnh none nên +1
    private static int colum = 3;// số cột trong khung list
    private Image[] Leyeload ; // mảng action load
    private Image[] Leye ; // result ảnh preview
    private Sprite[] LeyeTT ;// mảng chứa  texture của từng ảnh preview
    private Stack[] LeyeST; // mảng chứa  stack từng ảnh preview chứa action load
    private  boolean[] daduocsetanh; // mảng đánh dấu ảnh đã dc set chưa

    private Table inside; // table parent của list
    /**
     * The error listener below sets this false and nothing sets it back, so after one failed
     * sticker load draw() stops calling Loadmatvao for the life of this list.
     */
    private boolean batdauload=true; //biến check Asset Manager có load lỗi hay không

    //constructor của lớp
    public Flist10(Table inside) {
        super(inside, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.inside = inside;
        this.setOverscroll(false, false);
        // Only vertical scrolling is enabled, so the visibility test in Loadmatvao looks at
        // scrollY alone.
        this.setScrollingDisabled(true, false);

        inside.align(Align.top);
        //khai báo kích thước mảng
        Leyeload= new Image[nume]; // mảng action load
        Leye= new Image[nume]; // result ảnh preview
        LeyeTT = new Sprite[nume];// mảng chứa  texture của từng ảnh preview
        LeyeST=new Stack[nume];// mảng chứa  stack từng ảnh preview chứa action load
        daduocsetanh=new boolean[nume];
        // load ảnh vào và ads listener
        for(int i=0;i<nume;i++) {
            if(i==0){ // tạo list cho ảnh none, không có action load, mà 1 hình none nó hiện liền luôn

                // This stack is not kept in LeyeST, so LeyeST[0] and Leyeload[0] stay null and
                // every later loop starts at 1.
                Stack a=new Stack();

                Texture Sta= ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class);

                LeyeTT[0] = new Sprite(Sta);

                Leye[0] = new Image(LeyeTT[0]);

                // anti
                LeyeTT[0].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                // The none tile listens on its image. Sticker tiles listen on their stack, so a
                // click still works while the load image is showing.
                Leye[0].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Setnullframe(); // gọi phương thức, tất cả sẽ đc xử  lí phương thức này

                    }
                });
                // thêm
                this.inside.add(a).size((float)Config.detectngang/colum -10,Config.detectngang/colum -10).pad(10,0,10,5);
                a.add(Leye[0]);
                Leye[0].setScaling(Scaling.fit);

                daduocsetanh[0]=false;
            }else{

                LeyeST[i]=new Stack();
                // lấy load action gif từ sp atras
                AtlasRegion attr = ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("wait");
                // load ảnh
                Sprite tmg = new Sprite(attr);

                Leyeload[i] = new Image(tmg);
                // Slot i maps to file index i-1. For example, slot 1 gives the folder prefix
                // followed by "0).png".
                final int finalI=i-1;

                //set listener
                LeyeST[i].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);

                        //click thì vào đây, rồi xử lí nhờ hàm khác
                        Setframeinlist(ConfigSticker.duonganthumuckinhmieng+finalI+").png");
                    }
                });
                //thêm
                if(i%colum==colum-1){
                    this.inside.add(LeyeST[i]).size(Config.detectngang/colum -10,Config.detectngang/colum -10).pad(10,0,10,5).row();
                }else{
                    this.inside.add(LeyeST[i]).size(Config.detectngang/colum -10,Config.detectngang/colum -10).pad(10,0,10,5);
                }
                float time=0.2f; // set time nháy đỏ trắng
                // add action load
                Leyeload[i].addAction(Actions.forever(Actions.sequence(
                        Actions.color(Color.RED, time, Interpolation.pow3In),
                        Actions.color(Color.WHITE, time, Interpolation.pow3Out))));

                Leyeload[i].setScaling(Scaling.none);   //scale set none

                LeyeST[i].add(Leyeload[i]);

                daduocsetanh[i]=false;
            }
        }

        ASManager.getInstance().aset.INSTANCE_STICKERKINHMIENG.setErrorListener(new AssetErrorListener() {
            @Override
            public void error(AssetDescriptor asset, Throwable throwable) {
                batdauload = false;
            }
        });
    }
    /**
     * Runs on every idle frame. It attaches loaded stickers in or near the viewport, asks for the
     * unloaded ones to be loaded, and unloads set stickers that have scrolled out.
     */
    public void Loadmatvao() {
        for(int i=1;i<nume;i++){
            // sau khi ktra thì tính toán là màn hình đã lướt có trong khung ảnh chưa, ở đây set 1 cái bù nữa, là bù chiều cao của cái cell
            if(inside.getHeight()-inside.getCells().get(i).getActorY()>=this.getScrollY() && inside.getHeight()-inside.getCells().get(i).getActorY()<=this.getScrollY()+this.getHeight()+inside.getCells().get(i).getActorHeight() ){

                if(ASManager.getInstance().aset.checkloadstickerkinhmieng(i-1)) { // ht asset manager LOAD ĐẠT

                    if(!daduocsetanh[i]){ //ảnh này chưa dc set

                        // The first visit to a slot builds the sprite and image. Later visits
                        // reuse them and only swap the region.
                        if(Leye[i]==null) {// img preview này chưa dc tạo

                            LeyeTT[i] = new Sprite(ASManager.getInstance().aset.INSTANCE_STICKERKINHMIENG.get(ASManager.getInstance().aset.stickerkinhmieng[i-1], Texture.class));

                            LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                            Leye[i] = new Image(LeyeTT[i]);

                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);

                            Leye[i].setScaling(Scaling.fit);

                            daduocsetanh[i] = true;
                        }else  // img preview này đã dc tạo rồi
                        {
                            Leye[i].setColor(Color.WHITE);

                            // Leye[i] draws this sprite, so resetting its region is what brings
                            // the sticker texture back after an unload.
                            LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE_STICKERKINHMIENG.get(ASManager.getInstance().aset.stickerkinhmieng[i-1], Texture.class));

                            LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                            LeyeST[i].removeActor(Leyeload[i]);
                            LeyeST[i].add(Leye[i]);

                            Leye[i].setScaling(Scaling.fit);
                            daduocsetanh[i] = true;
                        }

                    }
                }else
                    // chưa load vào Asset Manager
                {
                    if(!daduocsetanh[i]){
                        // This is requested only while the slot is unset. The image is attached on
                        // a later pass, once checkloadstickerkinhmieng reports the sticker loaded.
                        ASManager.getInstance().aset.loadstickerkinhmieng(i-1);
                        ASManager.getInstance().aset.finishstickerkinhmieng(i-1);
                    }

                }
            }else {
                // dừ dứt những ảnh ngoài mản hình
                if(daduocsetanh[i]) {// emtra khi ảnh dc set rồi thì diệt, ảnh chưa đc set rồi thì kh cần

                    ASManager.getInstance().aset.unloadstickerkinhmieng(i-1);
                    // Right after the unload, the sprite is pointed back at the "wait" region so
                    // the detached image no longer refers to the sticker texture.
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
        // Loading is skipped during a drag or fling, so tiles fill in only once scrolling settles.
        if(batdauload && !this.isFlinging() && !this.isDragging())
            Loadmatvao();// load ảnh đang nằm trong màn hình
    }

    /**
     * Receives the file path of the clicked sticker tile.
     */
    public abstract void Setframeinlist(String frame);
    /**
     * Called when the none tile is clicked.
     */
    public abstract void Setnullframe();

    //phương thức hủy các các biến mảng
    public void Damatdi(){

        // Unloads every sticker and puts the load image back in each tile. When a tile comes back
        // into view, the reuse branch of Loadmatvao restores its region.
        ASManager.getInstance().aset.unloadAllstickerkinhmieng();

        for(int i=1;i<nume;i++) {
            LeyeST[i].removeActor(Leye[i]);
            LeyeST[i].add(Leyeload[i]);

            daduocsetanh[i] = false;
        }
    }


}
