/*
 * Builds a sticker-editing toolbar with libGDX scene2d: a left arrow button, a row of fourteen
 * option buttons that scrolls sideways, and a right arrow button. The constructor loads each
 * button image from the shared atlas, attaches click listeners, lays out the row and adds the
 * toolbar to the stage. An option button reacts only if couldpress is true, Config.loading is
 * false and ConfigSticker.Bangstickercodanghienko is false; it then highlights itself with cell
 * debug lines and passes its own integer code to the abstract ChoicePane. Runoutto switches the
 * toolbar off and on, changing its place on the stage and couldpress together.
 */
package photo.smile.comic.dragonz.lopsticker.menunho;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/**
 * Abstract, so an instance must come from a subclass that decides what each ChoicePane code does;
 * the Table base gets the skin held by the asset manager.
 */
public abstract class Optsticker extends Table {
    /**
     * Kept so that Runoutto can add the toolbar to the same stage again after it has been removed.
     */
    private Stage stage;
    /**
     * Inner table that holds only the option buttons in one row and serves as the scroll pane's
     * content.
     */
    private Table phu;
    /**
     * Checked by every click listener, the arrows included; Runoutto sets it false before removal
     * and true after re-adding, so clicks are ignored while the toolbar is off the stage.
     */
    private boolean couldpress=true;
    private ScrollPane scroll;
    /**
     * Arrow buttons at each end of the toolbar that move the row by twice Config.spacepoint per
     * click.
     */
    private Mybutton2 btoute,btine;
    /**
     * Option buttons; each one sends a fixed code from 1 to 15 to ChoicePane, and no button sends
     * 8.
     */
    private Mybutton2
            e1erase,e2up,e3down,
            e4bright,e5contra,e6satura,e7mau,
            e9alpha,e10shader,e11blur,e12maubt,e13blend,e14copy,e15reset;

    public Optsticker(Stage stages) {
        // The skin and the atlas read below must already be loaded in the asset manager when this
        // runs.
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage=stages;
        phu=new Table();
        scroll=new ScrollPane(phu);
        // No overscroll on either axis, so the row stops hard at both ends.
        scroll.setOverscroll(false,false);
        // Arguments are (x, y): only horizontal scrolling is allowed, and vertical drags do not
        // move the row.
        scroll.setScrollingDisabled(false,true);
        setSize(Config.detectngang,Config.Menuopthigh);
        // The x position puts the left edge half a width left of the parent origin; for a width of
        // 720 it is x = -360. The y position stacks the ad height, the sticker menu height and one
        // spacing, then subtracts 400.
        setPosition(-getWidth()/2,
                Config.Adshigh+ ConfigSticker.Menuhigh+Config.spaceactor-400);
        // Each button image is the atlas region with the given name wrapped in a sprite drawable;
        // the names are unrelated to the codes the buttons send.
        btoute=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
        btine=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
        e1erase=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bterase"))));
        e2up=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bttruoc"))));
        e3down=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btsau"))));
        e4bright=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btbright"))));
        e5contra=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("show"))));
        e6satura=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btsatura"))));
        e7mau=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("adjust"))));

        e9alpha=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("echange"))));
        e10shader=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("exit"))));
        e11blur=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cuteye"))));
        e12maubt=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("color"))));
        e13blend=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("fx"))));
        e14copy=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("compa"))));
        e15reset=new Mybutton2(new SpriteDrawable(
                new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));

        // Vertical padding of Config.spaceactor above and below and none at the sides, the same
        // for all fourteen option buttons.
        e1erase.pad(Config.spaceactor,0,Config.spaceactor,0);
        e2up.pad(Config.spaceactor,0,Config.spaceactor,0);
        e3down.pad(Config.spaceactor,0,Config.spaceactor,0);
        e4bright.pad(Config.spaceactor,0,Config.spaceactor,0);
        e5contra.pad(Config.spaceactor,0,Config.spaceactor,0);

        e6satura.pad(Config.spaceactor,0,Config.spaceactor,0);
        e7mau.pad(Config.spaceactor,0,Config.spaceactor,0);
        e9alpha.pad(Config.spaceactor,0,Config.spaceactor,0);
        e10shader.pad(Config.spaceactor,0,Config.spaceactor,0);
        e11blur.pad(Config.spaceactor,0,Config.spaceactor,0);
        e12maubt.pad(Config.spaceactor,0,Config.spaceactor,0);
        e13blend.pad(Config.spaceactor,0,Config.spaceactor,0);
        e14copy.pad(Config.spaceactor,0,Config.spaceactor,0);
        e15reset.pad(Config.spaceactor,0,Config.spaceactor,0);

        // The arrow buttons get five times the vertical padding of the option buttons inside their
        // 35 by 70 cells.
        btoute.pad(Config.spaceactor*5,0,Config.spaceactor*5,0);
        btine.pad(Config.spaceactor*5,0,Config.spaceactor*5,0);

        btoute.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    // Asks the pane to show a rectangle one pane wide starting 2 * spacepoint to
                    // the right of the current scroll, so the row advances toward its end; with
                    // spacepoint 50 it moves by 100. The overscroll setting stops it at the end.
                    scroll.scrollTo(scroll.getScrollX()+Config.spacepoint*2,scroll.getScrollY(),
                            scroll.getWidth(),scroll.getHeight());
                }

            }
        });
        btine.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    // Same as the other arrow with the offset subtracted, moving the row back
                    // toward its start.
                    scroll.scrollTo(scroll.getScrollX()-Config.spacepoint*2,scroll.getScrollY(),scroll.getWidth(),scroll.getHeight());
                }

            }
        });

        e1erase.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Three gates must all pass: presses allowed, no load in progress, and the sticker
                // flag false. If any fails, the click does nothing and there is no feedback.
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        // The highlight comes before ChoicePane, so when the subclass runs, this
                        // button is already the only highlighted one.
                        hienutbat(e1erase);
                        // Code 1; the other listeners repeat this pattern with their own codes.
                        ChoicePane(1);
                    }
                }

            }
        });
        e2up.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e2up);
                        ChoicePane(2);
                    }
                }

            }
        });
        e3down.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e3down);
                        ChoicePane(3);
                    }
                }

            }
        });
        e4bright.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e4bright);
                        ChoicePane(4);
                    }
                }

            }
        });
        e5contra.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e5contra);
                        ChoicePane(5);
                    }
                }

            }
        });
        e6satura.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e6satura);
                        ChoicePane(6);
                    }
                }

            }
        });
        e7mau.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e7mau);
                        ChoicePane(7);
                    }
                }

            }
        });

        // This button sends code 9, since 8 is not assigned to any button.
        e9alpha.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e9alpha);
                        ChoicePane(9);
                    }
                }

            }
        });
        e10shader.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e10shader);
                        ChoicePane(10);
                    }
                }

            }
        });
        e11blur.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e11blur);
                        ChoicePane(11);
                    }
                }

            }
        });
        e12maubt.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e12maubt);
                        ChoicePane(12);
                    }
                }

            }
        });
        e13blend.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko)
                    {
                        hienutbat(e13blend);
                      ChoicePane(13);
                    }

                }

            }
        });
        e14copy.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko)
                    {
                        hienutbat(e14copy);
                        ChoicePane(14);
                    }
                }

            }
        });
        e15reset.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress&&!Config.loading) {
                    if(!ConfigSticker.Bangstickercodanghienko) {
                        hienutbat(e15reset);
                        ChoicePane(15);
                    }
                }

            }
        });



        //Add actor
        phu.add(e1erase).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        // Each cell is 88 wide and Menuopthigh minus 2 tall, with 1 pixel of padding at the top,
        // bottom and right and none on the left; with Menuopthigh 90 a cell is 88 by 88.
        phu.add(e2up).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e3down).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e4bright).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e5contra).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e6satura).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        // From here on the order on screen differs from the code order: after 6 come 9, 12, 10, 7,
        // 13, 11, 14 and 15.
        phu.add(e9alpha).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e12maubt).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e10shader).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e7mau).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e13blend).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e11blur).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e14copy).size(88,Config.Menuopthigh-2).pad(1,0,1,1);
        phu.add(e15reset).size(88,Config.Menuopthigh-2).pad(1,0,1,1);


        // The outer table has a single row: left arrow, scroll pane, right arrow.
        add(btoute).size(35,70);
        add(scroll).pad(1,1,1,1);
        add(btine).size(35,70);

        // The toolbar puts itself on the stage, so it is shown as soon as it is built and presses
        // start out enabled.
        stage.addActor(this);
    }

    /**
     * Passing true disables presses and then removes the toolbar; passing false adds it back and
     * then enables presses, so presses are never enabled while it is off the stage.
     */
    public void Runoutto(boolean go)
    {
        if(go)
        {
            couldpress=false;
            Remo(stage);
        }else {
            ADD(stage);
            couldpress = true;

        }
    }
    public void ADD(Stage stage)
    {
        // Cancels any actions still running on the toolbar before it is added again; scene2d's
        // addActor takes an actor out of its old parent first, so calling this while it is shown
        // moves it to the top of the stage's draw order.
        this.clearActions();
        stage.addActor(this);
    }


    /**
     * Takes the toolbar out of whatever parent holds it; the stage argument plays no part.
     */
    public void Remo(Stage stage)
    {
        remove();
    }

    /**
     * Makes the given button the only highlighted one by clearing debug lines on all option
     * buttons and then switching on cell debug lines for this one.
     */
    private void hienutbat(Mybutton2 my)
    { Tatdebugnut();
        my.debugCell();
    }
    /**
     * Public, so code outside this class can clear the highlight and leave no button marked; it
     * resets each of the fourteen option buttons.
     */
    public void Tatdebugnut()
    {
        e1erase.setDebug(false);
        e2up.setDebug(false);
        e3down.setDebug(false);
        e4bright.setDebug(false);
        e5contra.setDebug(false);
        e6satura.setDebug(false);
        e7mau.setDebug(false);
        e9alpha.setDebug(false);
        e10shader.setDebug(false);
        e11blur.setDebug(false);
        e12maubt.setDebug(false);
        e13blend.setDebug(false);
        e14copy.setDebug(false);
        e15reset.setDebug(false);



    }

    /**
     * Receives the code of the clicked option button, 1 to 7 or 9 to 15, and is called only after
     * the gates in the listener have passed.
     */
    public abstract void ChoicePane(int selet);
}
