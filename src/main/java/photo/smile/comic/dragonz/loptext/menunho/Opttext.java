/*
 * Builds a horizontal strip of tappable choice images between two arrow buttons and tells a
 * subclass which choice was tapped through ChoicePane. The constructor wraps a content table in a
 * scroll pane that only scrolls sideways, gives every image and both arrows a click listener, and
 * lays everything out in single rows. A tap on an image, when couldpress is true and
 * Config.loading is false, outlines that image via hienutbat and then passes the image's fixed
 * number to ChoicePane. The arrows shift the scroll position by twice Config.spacepoint.
 * resethinhoafont later swaps the regions held by the choice sprites for regions from the text
 * atlas.
 */
package photo.smile.comic.dragonz.loptext.menunho;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/**
 * Subclasses supply ChoicePane. The table is styled with the skin fetched from ASManager in the
 * constructor, so that asset must be loaded before construction.
 */
public abstract class Opttext extends Table {
    private Stage stage;
    private ScrollPane scroll;
    /**
     * Holds the choice images in one row and is the scroll pane's widget, so the part of it wider
     * than the pane is what the arrows scroll through.
     */
    private Table contentTable;
    /**
     * Each image is tied to the sprite with the same number and to the ChoicePane argument with
     * that number.
     */
    private Image  choiceImage1,
            choiceImage2,
            choiceImage3,
            choiceImage4,
            choiceImage5,
            choiceImage6,
            choiceImage7,
            choiceImage8,
            choiceImage9,
            choiceImage10,
            choiceImage11,
            choiceImage12,
            choiceImage13,
            choiceImage14,
            choiceImage15;
    /**
     * Regions are set in the constructor and replaced by resethinhoafont.
     */
    private Sprite choiceSprite1,
            choiceSprite2,
            choiceSprite3,
            choiceSprite4,
            choiceSprite5,
            choiceSprite6,
            choiceSprite7,
            choiceSprite8,
            choiceSprite9,
            choiceSprite10,
            choiceSprite11,
            choiceSprite12,
            choiceSprite13,
            choiceSprite14,
            choiceSprite15;
    /**
     * btoute shows the "back" region and btine the "go" region. Their listeners move the scroll
     * pane in opposite directions.
     */
    private Mybutton btoute,btine;
    /**
     * Receives the number of the tapped image, 1 to 15, after the outline has already moved to
     * that image.
     */
    public abstract void ChoicePane(int choice);
    /**
     * Checked by every listener. While it is false, both arrows and all choices ignore taps.
     */
    private boolean couldpress = true;
    public Opttext(Stage stage) {
        // super must run first, so the skin lookup happens inline and the skin must already be
        // loaded.
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        this.contentTable = new Table();
        this.scroll = new ScrollPane(contentTable);
        // With no overscroll on either axis, dragging stops at the content edges instead of
        // springing past them.
        scroll.setOverscroll(false,false);
        // Horizontal scrolling stays on and vertical is turned off, so the row only moves
        // sideways.
        scroll.setScrollingDisabled(false,true);
        setSize(Config.detectngang, Config.Bamuoi*2.0F);
        // Putting the left edge at minus half the width centres the table horizontally on x = 0.
        // As an example for y, Adshigh 100 and spaceactor 10 give 100 + 70 + 10 - 400 = -220.
        setPosition(-getWidth()/2.0F,Config.Adshigh+70.0F+Config.spaceactor-400.0F);
        btoute = new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
        btine =  new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        // Every choice starts with the same "go" region. findRegion returns null when the atlas
        // has no region of that name.
        choiceSprite1 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage1 = new Image(choiceSprite1);
        choiceSprite2 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage2 = new Image(choiceSprite2);
        choiceSprite3 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage3 = new Image(choiceSprite3);
        choiceSprite4 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage4 = new Image(choiceSprite4);
        choiceSprite5 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage5 = new Image(choiceSprite5);
        choiceSprite6 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage6 = new Image(choiceSprite6);
        choiceSprite7 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage7 = new Image(choiceSprite7);
        choiceSprite8 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage8 = new Image(choiceSprite8);
        choiceSprite9 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage9 = new Image(choiceSprite9);
        choiceSprite10 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage10= new Image(choiceSprite10);
        choiceSprite11 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage11= new Image(choiceSprite11);
        choiceSprite12 = new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage12 = new Image(choiceSprite12);
        choiceSprite13= new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage13= new Image(choiceSprite13);
        choiceSprite14= new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage14= new Image(choiceSprite14);
        choiceSprite15= new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"));
        choiceImage15= new Image(choiceSprite15);
        btoute.pad(Config.spaceactor*5,0 ,Config.spaceactor*5,0);
        btine.pad(Config.spaceactor*5,0 ,Config.spaceactor*5,0);
        //LISTENNER
        btoute.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    // scrollTo must reveal a pane-wide rectangle that starts at scrollX +
                    // 2*spacepoint, which moves the view right by that amount. The pane clamps the
                    // amount, so at the right end a tap changes nothing. With spacepoint 60 and
                    // scrollX 0, the view moves to 120.
                    scroll.scrollTo(scroll.getScrollX() + Config.spacepoint * 2, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());
                }
            }
        });
        btine.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    // Mirrors the other arrow: the rectangle starts 2*spacepoint left of the
                    // current scroll, so the view moves left and stops at 0.
                    scroll.scrollTo(scroll.getScrollX() - Config.spacepoint * 2, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());
                }
            }
        });
        //LISTENER CHOICE
        choiceImage1.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The tap is ignored while Config.loading is set or couldpress is false. The
                // outline moves before ChoicePane runs, so the new choice is already marked when
                // the subclass reacts.
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage1);
                    ChoicePane(1);
                }

            }
        });
        // Listeners 2 to 15 repeat the first one and differ only in the image they outline and the
        // number they pass.
        choiceImage2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage2);
                    ChoicePane(2);
                }

            }
        });
        choiceImage3.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage3);
                    ChoicePane(3);
                }

            }
        });
        choiceImage4.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage4);
                    ChoicePane(4);
                }

            }
        });
        choiceImage5.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage5);
                    ChoicePane(5);
                }

            }
        });
        choiceImage6.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage6);
                    ChoicePane(6);
                }

            }
        });

        choiceImage7.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage7);
                    ChoicePane(7);
                }

            }
        });

        choiceImage8.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage8);
                    ChoicePane(8);
                }

            }
        });

        choiceImage9.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage9);
                    ChoicePane(9);
                }

            }
        });
        choiceImage10.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage10);
                    ChoicePane(10);
                }

            }
        });
        choiceImage11.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage11);
                    ChoicePane(11);
                }

            }
        });
        choiceImage12.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage12);
                    ChoicePane(12);
                }

            }
        });
        choiceImage13.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage13);
                    ChoicePane(13);
                }

            }
        });
        choiceImage14.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage14);
                    ChoicePane(14);
                }

            }
        });
        choiceImage15.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress && !Config.loading){
                    hienutbat(choiceImage15);
                    ChoicePane(15);
                }

            }
        });
        // Stretch makes each image fill its 120 by 50 cell whatever the region's aspect ratio, so
        // regions of any size line up in the row.
        choiceImage1.setScaling(Scaling.stretch);
        choiceImage2.setScaling(Scaling.stretch);
        choiceImage3.setScaling(Scaling.stretch);
        choiceImage4.setScaling(Scaling.stretch);
        choiceImage5.setScaling(Scaling.stretch);
        choiceImage6.setScaling(Scaling.stretch);
        choiceImage7.setScaling(Scaling.stretch);
        choiceImage8.setScaling(Scaling.stretch);
        choiceImage9.setScaling(Scaling.stretch);
        choiceImage10.setScaling(Scaling.stretch);
        choiceImage11.setScaling(Scaling.stretch);
        choiceImage12.setScaling(Scaling.stretch);
        choiceImage13.setScaling(Scaling.stretch);
        choiceImage14.setScaling(Scaling.stretch);
        choiceImage15.setScaling(Scaling.stretch);
        //ADDCHILD
        //add font vao
        contentTable.add(choiceImage11).size(120, 50).pad(5,0,5,1);
        // With no row() call, all cells share one row. Each cell is 120 wide plus 1 px right pad
        // with 5 px above and below, so twelve cells give 1452 px of content. The add order,
        // starting with image 11 just above, decides position while the ChoicePane number stays
        // with the image, so the leftmost cell reports 11.
        contentTable.add(choiceImage2).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage3).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage1).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage5).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage4).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage6).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage7).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage8).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage9).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage10).size(120, 50).pad(5,0,5,1);
        contentTable.add(choiceImage12).size(120, 50).pad(5,0,5,1);

        //add vao table
        add(btoute).size(45,70);
        // The outer table is also one row: back arrow, pane, go arrow, with each arrow 45 by 70.
        // The pane's cell has 1 px padding on every side and no fixed size.
        add(scroll).pad(1,1,1,1);
        add(btine).size(45,70);
    }

    /**
     * Clearing every outline first leaves at most one image outlined, and that debug outline is
     * what marks the current choice.
     */
    private void hienutbat(Image nutchon) {
        Tatdebugnut();
        nutchon.setDebug(true);
    }

    /**
     * Public so callers can clear the selection mark without choosing anything. It covers all
     * fifteen images.
     */
    public void Tatdebugnut() {
        choiceImage1.setDebug(false);
        choiceImage2.setDebug(false);
        choiceImage3.setDebug(false);
        choiceImage4.setDebug(false);
        choiceImage5.setDebug(false);
        choiceImage6.setDebug(false);
        choiceImage7.setDebug(false);
        choiceImage8.setDebug(false);
        choiceImage9.setDebug(false);
        choiceImage10.setDebug(false);
        choiceImage11.setDebug(false);
        choiceImage12.setDebug(false);
        choiceImage13.setDebug(false);
        choiceImage14.setDebug(false);
        choiceImage15.setDebug(false);

    }
    /**
     * Sprites 1 to 12 take text-atlas regions f1 to f12 by number, and sprites 13 to 15 all take
     * f1. The text atlas must be loaded from INSTANCE_TEXT and contain these names, since
     * findRegion gives null for a missing name. Cells keep their fixed 120 by 50 size, so the
     * layout does not change.
     */
    public void resethinhoafont(){
        choiceSprite1.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f1"));
        choiceSprite2.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f2"));
        choiceSprite3.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f3"));
        choiceSprite4.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f4"));
        choiceSprite5.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f5"));
        choiceSprite6.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f6"));
        choiceSprite7.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f7"));
        choiceSprite8.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f8"));
        choiceSprite9.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f9"));
        choiceSprite10.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f10"));
        choiceSprite11.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f11"));
        choiceSprite12.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f12"));
        choiceSprite13.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f1"));
        choiceSprite14.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f1"));
        choiceSprite15.setRegion(ASManager.getInstance().aset.INSTANCE_TEXT.get(ASManager.getInstance().aset.ATLAT_TEXT,TextureAtlas.class).findRegion("f1"));
    }
}
