/*
 * Builds a horizontal tool bar for the start menu: a scrollable strip of seven labelled tool
 * buttons between two arrow buttons that shift the strip sideways. Runoutto(false) puts the bar on
 * the stage and slides it up to Config.VITRIMENU, and couldpress lets clicks through only after
 * that slide ends. Runoutto(true) blocks clicks, removes the bar and parks it back at y = -500. A
 * tool click needs couldpress, no loading under way and the current state BANDAU_MENU; it then
 * calls the subclass hook giaitandanhmuc and asks ASManager's dautienservise to open that tool.
 */
package photo.smile.comic.dragonz.lopabandau;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract  class Danhmuc extends Table {
    // Cancels touch-down events so they do not propagate further
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    /**
     * Holds the tool buttons in one row; it sits inside the scroll pane, not directly in this
     * table.
     */
    private Table contentTable;
    private ScrollPane scroll;
    private Mybutton2 btoute,btine;
    private Mybutton2 itemButton1,itemButton2,itemButton3,itemButton4,itemButton5;
    private Mybutton2 itemButton6,itemButton7,itemButton8,itemButton9,itemButton10,itemButton11,itemButton12;
    private Stage stage;
    /**
     * Gate for every button: false from construction until the slide-in action finishes, and set
     * false again as soon as the bar is run out.
     */
    private boolean	couldpress = false;

    public Danhmuc( Stage stage) {
        // The table is built with the shared skin fetched through ASManager, so that skin must be
        // available before a Danhmuc is constructed.
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,
                Skin.class));
        this.stage=stage;

        contentTable =new Table();
        scroll = new ScrollPane(contentTable);
        // Overscroll is off on both axes, and the next call keeps only horizontal scrolling, so
        // dragging moves the strip sideways without springing past its ends.
        scroll.setOverscroll(false, false);
        scroll.setScrollingDisabled(false, true);
        setSize(Config.detectngang,70);
        // Parked position: shifting left by half the width centres the bar on x = 0, and y is 500
        // below zero; Runoutto(true) returns the bar here, so the next slide-in starts from this
        // height.
        setPosition(-getWidth()/2, -500);

        // Every button is built from a region of the shared texture atlas; the two arrows carry
        // only an image, while the tool buttons also carry a label from Configtext.
        btoute=new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("back"))));
        btine=new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("go"))));
         itemButton1 = new Mybutton2(Configtext.buton_cat, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("btcrop"))));
        itemButton2 = new Mybutton2(Configtext.buton_eye, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("cuteye"))));
        itemButton3 = new Mybutton2(Configtext.buton_overlay, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("imagefx"))));
        itemButton4 = new Mybutton2(Configtext.buton_Fx, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("fx"))));
        itemButton5 = new Mybutton2(Configtext.buton_sticker, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("elist"))));
        itemButton6 = new Mybutton2(Configtext.buton_text, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("bttext"))));
        itemButton7 = new Mybutton2(Configtext.buton_draw, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("color"))));
        itemButton8 = new Mybutton2(Configtext.buton_save, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("back"))));
        itemButton9 = new Mybutton2(Configtext.buton_save, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("back"))));
        itemButton10 = new Mybutton2(Configtext.buton_save, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("back"))));
        itemButton11 = new Mybutton2(Configtext.buton_save, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("back"))));
        itemButton12 = new Mybutton2(Configtext.buton_save, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,
                TextureAtlas.class).findRegion("back"))));

        // Arrows get five times the vertical padding of the tool buttons; pad takes top, left,
        // bottom, right, so only top and bottom are padded.
        btoute.pad( 5*Config.spaceactor,0,5*Config.spaceactor,0);
        btine.pad( 5*Config.spaceactor,0,5*Config.spaceactor,0);
        itemButton1.pad( Config.spaceactor,0,Config.spaceactor,0);
        itemButton2.pad( Config.spaceactor,0,Config.spaceactor,0);
        itemButton3.pad( Config.spaceactor,0,Config.spaceactor,0);
        itemButton4.pad( Config.spaceactor,0,Config.spaceactor,0);
        itemButton5.pad( Config.spaceactor,0,Config.spaceactor,0);
        itemButton6.pad( Config.spaceactor,0,Config.spaceactor,0);
        itemButton7.pad( Config.spaceactor,0,Config.spaceactor,0);

        btoute.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The left arrow raises the scroll X by twice Config.spacepoint, keeps Y, and asks
                // the pane to bring a pane-sized area at that offset into view; if scroll X were
                // 40 and spacepoint 30, the target X would be 100.
                if (couldpress)
                scroll.scrollTo(scroll.getScrollX()+ Config.spacepoint*2,scroll.getScrollY(),
                        scroll.getWidth(),scroll.getHeight());
            }
        });
        btine.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The right arrow is the mirror case: it lowers scroll X by the same step, behind
                // the same couldpress gate.
                if (couldpress)
                scroll.scrollTo(scroll.getScrollX()-Config.spacepoint*2,scroll.getScrollY(),
                        scroll.getWidth(),scroll.getHeight());
            }
        });
        itemButton1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // All three checks must pass: the slide-in has finished, Config.loading is false
                // and the current state is BANDAU_MENU; otherwise the click does nothing.
                if (couldpress&&!Config.loading)
                {
                    if (ASManager.getInstance().g.getCurrent()==Anime.Ty.BANDAU_MENU)
                    {
                        // The subclass hook runs before dautienservise.ditoicut is called; each
                        // other tool button keeps the same order with its own dautienservise
                        // method.
                        giaitandanhmuc();
                        ASManager.getInstance().dautienservise.ditoicut();
                    }

                }




            }
        });
        itemButton2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress&&!Config.loading)
                {
                    if (ASManager.getInstance().g.getCurrent()==Anime.Ty.BANDAU_MENU)
                    {
                        giaitandanhmuc();
                        ASManager.getInstance().dautienservise.ditoimat();
                    }

                }


            }
        });
        itemButton3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress&&!Config.loading)
                {
                    if (ASManager.getInstance().g.getCurrent()==Anime.Ty.BANDAU_MENU)
                    {
                        giaitandanhmuc();
                        ASManager.getInstance().dautienservise.ditoioverlay();
                    }

                }


            }
        });
        itemButton4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress&&!Config.loading)
                {
                    if (ASManager.getInstance().g.getCurrent()==Anime.Ty.BANDAU_MENU)
                    {
                        giaitandanhmuc();
                        ASManager.getInstance().dautienservise.ditoishader();
                    }

                }


            }
        });
        itemButton5.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress&&!Config.loading)
                {
                    if (ASManager.getInstance().g.getCurrent()==Anime.Ty.BANDAU_MENU)
                    {
                        // This tool also stops its blink for good: clearing the image's actions
                        // ends the forever loop and white restores its tint, and nothing in this
                        // class starts the blink again.
                        itemButton5.getImage().clearActions();
                        itemButton5.getImage().setColor(Color.WHITE);
                        giaitandanhmuc();
                        ASManager.getInstance().dautienservise.ditoisticker();
                    }
                }

            }
        });
        itemButton6.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress&&!Config.loading)
                {
                    if (ASManager.getInstance().g.getCurrent()==Anime.Ty.BANDAU_MENU)
                    {
                        giaitandanhmuc();
                        ASManager.getInstance().dautienservise.ditoitext();
                    }
                }


            }
        });
        itemButton7.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress&&!Config.loading)
                {
                    if (ASManager.getInstance().g.getCurrent()==Anime.Ty.BANDAU_MENU)
                    {
                        giaitandanhmuc();
                        ASManager.getInstance().dautienservise.ditoive();
                    }

                }


            }
        });


        // Makes the fifth tool's image blink until it is first used: 0.2 s to black and 0.2 s back
        // to white, a 0.4 s cycle repeated forever.
        itemButton5.getImage().addAction(Actions.forever(Actions.sequence(Actions.color(Color.BLACK, 0.2f), Actions
                .color(Color.WHITE, 0.2f))));
        // Row order is set here, not by the numbering, so the fifth tool sits second; each cell is
        // 85 by 70, so the seven cells make a row 595 wide that scrolls inside the pane.
        contentTable.add(itemButton1).size(85, 70);
        contentTable.add(itemButton5).size(85, 70);
        contentTable.add(itemButton2).size(85, 70);
        contentTable.add(itemButton3).size(85, 70);
        contentTable.add(itemButton4).size(85, 70);
        contentTable.add(itemButton6).size(85, 70);
        contentTable.add(itemButton7).size(85, 70);

       // The outer layout is one row: the left arrow 35 wide, the scroll pane padded 1 on each
       // side, and the right arrow 35 wide, with both arrows 70 high.
       add(btoute).size(35, 70);
       add(scroll).pad(1,1,1,1);
       add(btine).size(35, 70);
        // The bar joins the stage at once in its parked position, with clicks still blocked by
        // couldpress.
        stage.addActor(this);

    }
    /**
     * Switches the bar between its two states; calling it with false twice restarts the slide
     * cleanly, because ADD clears any running slide before a new one is added.
     */
    public void Runoutto(boolean chon)
    {
        if (chon)
        {
            // Clicks are blocked first, so no tool or arrow can act while the bar is off the
            // stage.
            couldpress=false;
            Remo(stage);
            setPosition(-getWidth()/2, -500);
        }
        else
        {
            ADD(stage);
            // Slides vertically only, keeping the current x, to Config.VITRIMENU over
            // Config.timeuout seconds with pow2Out easing; the action after it runs in the frame
            // the move ends.
            addAction( Actions.sequence( Actions.moveTo(getX(), Config.VITRIMENU, Config.timeuout, Interpolation.pow2Out),
                    new Action() {
                        @Override
                        public boolean act(float delta) {
                            // Returning true marks this action done on its first act call, so it
                            // only flips the gate and the sequence ends.
                            couldpress = true;
                            return true;
                        }
                    }

            ));
        }

    }
    /**
     * Every allowed tool click calls this hook right before dautienservise opens the tool.
     */
    public  abstract void giaitandanhmuc();
    public void ADD(Stage stage) {
        // Clears only this table's own actions, such as an unfinished slide; the blink belongs to
        // the fifth tool's image and is not affected.
        clearActions();
        stage.addActor(this);
    }

    public void Remo(Stage stage) {
        // Detaches the bar from its parent; it keeps its buttons and can be put back on the stage
        // by ADD.
        this.remove();
    }

}
