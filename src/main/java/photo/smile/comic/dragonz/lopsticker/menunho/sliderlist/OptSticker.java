/*
 * Builds a horizontal strip of twelve category labels inside a horizontally scrolling pane, with
 * an arrow button on each side that shifts the scroll position, and adds the strip to the given
 * stage as it is built. Tapping a label first recolors every label white and clears every debug
 * outline through hienutbat and Tatdebugnut. It then marks the tapped label green with a debug
 * outline and passes that label's fixed id, from 3 to 14, to the abstract ChoicePane. The private
 * flag couldpress gates every click handler; it is set only where it is declared.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.sliderlist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/**
 * Subclasses supply ChoicePane. It is only called from click handlers after construction, so a
 * subclass's own fields are already initialized when it runs.
 */
public abstract class OptSticker extends Table{
    private Stage stage;
    /**
     * Every listener checks this flag before acting. While it is false, the arrow buttons and the
     * labels ignore taps.
     */
    private boolean couldpress = true;
    /**
     * Holds the twelve labels in one row; scroll wraps it so the row can be wider than the visible
     * strip.
     */
    private Table innerTable;
    private ScrollPane scroll;
    private Mybutton btoute, btine;
    private Label labelKame, labelDragon, labelClothes;
    private Label labelPower, labelEmoji, labelEffect;
    private Label labelEyes, labelMouth, labelHead;
    private Label labelHair, labelWeapon, labelOthers;

    public OptSticker(Stage stage) {
        // The table is styled with the shared skin, and the same skin is fetched again for every
        // label below.
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        this.stage = stage;
        innerTable = new Table();
        scroll = new ScrollPane(innerTable);
        // Overscroll is off on both axes, so the row stops at its ends instead of bouncing. The
        // next call keeps horizontal scrolling and disables vertical scrolling.
        this.scroll.setOverscroll(false, false);
        this.scroll.setScrollingDisabled(false,true);

        // The 70 height matches the 70-high cells used for the labels and both buttons.
        this.setSize(Config.detectngang, 70f);
        // Placing the left edge at minus half the width centers the strip on x = 0. The vertical
        // position stacks the configured ad and menu heights plus one spacing, then drops 400
        // below that.
        this.setPosition(-this.getWidth()/2f, ConfigSticker.ADShighDC+ConfigSticker.Menuhigh + Config.spaceactor - 400f);
        btoute = new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("back"))));
        btine = new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"))));
        labelKame = new Label("[1]\nkame",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelDragon = new Label("[2]\ndragon",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelClothes = new Label("[3]\nclothes",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelPower = new Label("[4]\npower",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelEmoji = new Label("[5]\nemoji",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelEffect = new Label("[6]\neffect",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelEyes = new Label("[7]\neyes",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelMouth = new Label("[8]\nmouth",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelHead = new Label("[9]\nhead",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelHair = new Label("[10]\nhair",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelWeapon = new Label("[11]\nweapon",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        labelOthers = new Label("[12]\nothers",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));

        // Padding is applied only above and below the button, at five times the configured
        // spacing, with none on the sides.
        btoute.pad(Config.spaceactor*5f,0,Config.spaceactor*5f,0);
        btine.pad(Config.spaceactor*5f,0,Config.spaceactor*5f,0);
        // Tapping the button drawn with the "back" region asks the pane to show a pane-sized
        // rectangle starting 2 × spacepoint to the right of the current scroll. For example, with
        // spacepoint 10 and scrollX 50 the target x is 70. The vertical scroll is passed through
        // unchanged.
        btoute.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    scroll.scrollTo(scroll.getScrollX()+Config.spacepoint*2f, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());
                }
            }
        });
        // The "go" button is the mirror image: it targets scrollX minus 2 × spacepoint. With the
        // same numbers, 50 becomes 30.
        btine.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    scroll.scrollTo(scroll.getScrollX()-Config.spacepoint*2f, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());
                }
            }
        });

        // Each label maps to its position in the row plus two, so the first label sends 3 and the
        // twelfth, labelOthers, sends 14.
        labelKame.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    // The highlight is updated before ChoicePane runs, so the selection shows even
                    // if the subclass's handling takes time or fails.
                    hienutbat(labelKame);
                    ChoicePane(3);
                }
            }
        });
        labelDragon.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelDragon);
                    ChoicePane(4);
                }
            }
        });
        labelClothes.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelClothes);
                    ChoicePane(5);
                }
            }
        });
        labelPower.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelPower);
                    ChoicePane(6);
                }
            }
        });
        labelEmoji.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelEmoji);
                    ChoicePane(7);
                }
            }
        });
        labelEffect.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelEffect);
                    ChoicePane(8);
                }
            }
        });
        labelEyes.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelEyes);
                    ChoicePane(9);
                }
            }
        });
        labelMouth.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelMouth);
                    ChoicePane(10);
                }
            }
        });
        labelHead.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelHead);
                    ChoicePane(11);
                }
            }
        });
        labelHair.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelHair);
                    ChoicePane(12);
                }
            }
        });
        labelWeapon.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelWeapon);
                    ChoicePane(13);
                }
            }
        });
        labelOthers.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress) {
                    hienutbat(labelOthers);
                    ChoicePane(14);
                }
            }
        });
                
        // Centering matters because each label holds two lines, the bracketed number and the
        // category name.
        labelKame.setAlignment(Align.center);
        labelDragon.setAlignment(Align.center);
        labelClothes.setAlignment(Align.center);
        labelPower.setAlignment(Align.center);
        labelEmoji.setAlignment(Align.center);
        labelEffect.setAlignment(Align.center);
        labelEyes.setAlignment(Align.center);
        labelMouth.setAlignment(Align.center);
        labelHead.setAlignment(Align.center);
        labelHair.setAlignment(Align.center);
        labelWeapon.setAlignment(Align.center);
        labelOthers.setAlignment(Align.center);
                        
        // Each cell is 85×70 with 3 above and below and 1 on the right. That makes each label 86
        // wide, so the full row is 12 × 86 = 1032 before scrolling.
        innerTable.add(labelKame).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelDragon).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelClothes).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelPower).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelEmoji).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelEffect).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelEyes).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelMouth).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelHead).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelHair).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelWeapon).size(85f,70f).pad(3f,0,3f,1f);
        innerTable.add(labelOthers).size(85f,70f).pad(3f,0,3f,1f);

        // Left to right, the strip is the back button, the scroll pane, then the go button; both
        // buttons get fixed 45×70 cells.
        this.add(btoute).size(45f,70f);
        this.add(scroll).pad(1f,1f,1f,1f);
        this.add(btine).size(45f,70f);
        // The strip adds itself to the stage, so callers should not add it again.
        stage.addActor(this);

        // The first label starts green but without the debug outline that a tap adds. The
        // constructor does not call ChoicePane, so no pane is chosen until a label is tapped.
        labelKame.setColor(Color.GREEN);
    }
    // Highlights the chosen label and resets all others.
    private void hienutbat(Label tab){
        // Resetting all twelve to white first ensures only the tapped label is green afterwards.
        labelKame.setColor(Color.WHITE);
        labelDragon.setColor(Color.WHITE);
        labelClothes.setColor(Color.WHITE);
        labelPower.setColor(Color.WHITE);
        labelEmoji.setColor(Color.WHITE);
        labelEffect.setColor(Color.WHITE);
        labelEyes.setColor(Color.WHITE);
        labelMouth.setColor(Color.WHITE);
        labelHead.setColor(Color.WHITE);
        labelHair.setColor(Color.WHITE);
        labelWeapon.setColor(Color.WHITE);
        labelOthers.setColor(Color.WHITE);

        // Debug outlines are cleared on all labels before the tapped one gets its outline, so the
        // outline acts as a single selection border.
        Tatdebugnut();
        tab.setColor(Color.GREEN);tab.setDebug(true);
    }
    /**
     * Public so callers can clear every label's outline without touching colors; the green
     * highlight stays as it is.
     */
    public void Tatdebugnut(){
        labelKame.setDebug(false);
        labelDragon.setDebug(false);
        labelClothes.setDebug(false);
        labelPower.setDebug(false);
        labelEmoji.setDebug(false);
        labelEffect.setDebug(false);
        labelEyes.setDebug(false);
        labelMouth.setDebug(false);
        labelHead.setDebug(false);
        labelHair.setDebug(false);
        labelWeapon.setDebug(false);
        labelOthers.setDebug(false);
    }
    /**
     * Receives an id from 3 to 14, one per label, as mapped in the click handlers.
     */
    public abstract void ChoicePane(int id);
}
