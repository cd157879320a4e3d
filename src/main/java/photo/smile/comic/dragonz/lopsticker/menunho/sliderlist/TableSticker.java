/*
 * Builds a fixed, clipped window that shows one of twelve sticker lists at a time under an
 * OptSticker choice bar, and opens or closes itself on a stage. A choice from the bar queues two
 * actions on the window. The first calls Damatdi on the list being left, and on a later frame the
 * second swaps tablechoice's content to the chosen list. Picking an entry in the shown list passes
 * the sticker string to ASManager's stickerservice and closes the panel, while the null entry
 * closes it without adding anything. The couldpress flag gates every one of these callbacks, and
 * eyelistnow tracks which list is shown.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.sliderlist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class TableSticker extends Window {

    /**
     * Touch-down listener that cancels the event and declines it; attached as a capture listener
     * it would keep touches from the panel's children, and ADD detaches it if present.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    /**
     * True only between Runoutto(false) and Runoutto(true); every list and choice callback checks
     * it first, so input arriving while the panel is closed is ignored.
     */
    private boolean couldpress =false;
    /**
     * Number of the list currently placed in tablechoice, from 3 to 14; it starts at 3 to match
     * Flist3, which the constructor adds.
     */
    private int eyelistnow =3;

    private Stage stage;

    private OptSticker opte;
    private Flist3 Flist3;
    private Flist4 Flist4;
    private Flist5 Flist5;
    private Flist6 Flist6;
    private Flist7 Flist7;
    private Flist8 Flist8;
    private Flist9 Flist9;
    private Flist10 Flist10;
    private Flist11 Flist11;
    private Flist12 Flist12;
    private Flist13 Flist13;
    private Flist14 Flist14;

    private Table tablechoice;

    public TableSticker(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;

        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        // Height is 800 minus the ad band, the menu height and two actor spacings; the width
        // follows Config.detectngang.
        setSize(Config.detectngang,(800 - Config.Adshigh - ConfigSticker.Menuhigh - Config.spaceactor*2));
        setPosition(-getWidth()/2,ConfigSticker.ADShighDC + ConfigSticker.Menuhigh + Config.spaceactor-400);

        setMovable(false);
        align(Align.top);
        setClip(true);

        // Stopping the touch-down keeps taps on the panel from propagating to the window's
        // ancestors, while returning the superclass result keeps click tracking intact.
        addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        opte = new OptSticker(stage){
            public void ChoicePane(final int choice) {
                // Ignores choices while closed and re-selection of the shown list; for example,
                // with list 3 shown and choice 7, the sequence runs Damatdi on Flist3 and then
                // swaps in Flist7.
                if((TableSticker.this.couldpress)&&(TableSticker.this.eyelistnow!=choice)){
                    // Actions.sequence advances to the next step only on the act call after the
                    // previous one returns true, so the old list is handled one frame before the
                    // swap; ADD's clearActions drops a sequence still pending.
                    addAction(Actions.sequence(
                            new Action() {
                                public boolean act(float delta) {
                                    // eyelistnow is read when this action runs, and it still holds
                                    // the old number because Chuyenbangnhan has not run yet.
                                    Dabangnhandi(TableSticker.this.eyelistnow);
                                    return true;
                                }
                            },
                            (new Action() {
                                public boolean act(float delta){
                                    Chuyenbangnhan(choice);
                                    return true;
                                }
                            })
                    ));
                }
            }
        };

        // Selecting a sticker records it with the sticker service and closes the panel, while
        // Setnullframe closes it without recording anything; both do nothing while couldpress is
        // false.
        Flist3 = new Flist3(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        // Flist4 to Flist14 repeat the same pair of overrides, each wrapping its own new Table.
        Flist4 = new Flist4(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist5 = new Flist5(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist6 = new Flist6(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist7 = new Flist7(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist8 = new Flist8(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist9 = new Flist9(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist10 = new Flist10(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist11 = new Flist11(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist12 = new Flist12(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist13 = new Flist13(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        Flist14 = new Flist14(new Table()){
            @Override
            public void Setframeinlist(String sticker) {
                if(couldpress){
                    ASManager.getInstance().stickerservice.addsticker(sticker);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };

        // tablechoice holds one list at a time; Flist3 goes in first to agree with the starting
        // eyelistnow of 3.
        tablechoice= new Table();
        tablechoice.align(Align.top);
        tablechoice.add(Flist3).expand().fill();
        add(opte).row();
        // The list area is the panel height minus twice the choice bar height, with one unit of
        // padding above and below.
        add(tablechoice).size(Config.detectngang,getHeight()-opte.getHeight()*2).pad(1,0,1,0).row();
    }

    /**
     * Maps a list number from 3 to 14 to its Flist and calls Damatdi on it; any other number only
     * logs an error with an empty message.
     */
    private void Dabangnhandi(int eyelistnow) {
        if(eyelistnow==3){
            Flist3.Damatdi();
        }
        else if(eyelistnow==4){
            Flist4.Damatdi();
        }
        else if(eyelistnow==5){
            Flist5.Damatdi();
        }
        else if(eyelistnow==6){
            Flist6.Damatdi();
        }
        else if(eyelistnow==7){
            Flist7.Damatdi();
        }
        else if(eyelistnow==8){
            Flist8.Damatdi();
        }
        else if(eyelistnow==9){
            Flist9.Damatdi();
        }
        else if(eyelistnow==10){
            Flist10.Damatdi();
        }
        else if(eyelistnow==11){
            Flist11.Damatdi();
        }
        else if(eyelistnow==12){
            Flist12.Damatdi();
        }
        else if(eyelistnow==13){
            Flist13.Damatdi();
        }
        else if(eyelistnow==14){
            Flist14.Damatdi();
        }
        else {
            Gdx.app.error("custom bi da di","");
        }
    }

    /**
     * Records the new number first, empties tablechoice, then adds the matching list to fill it; a
     * number outside 3 to 14 leaves tablechoice empty while eyelistnow still takes that number.
     */
    private void Chuyenbangnhan(int eyelistnow) {
        this.eyelistnow =eyelistnow;
        Removepanen();
        if(eyelistnow==3){
            tablechoice.add(Flist3).expand().fill();
        }
        else if(eyelistnow==4){
            tablechoice.add(Flist4).expand().fill();
        }
        else if(eyelistnow==5){
            tablechoice.add(Flist5).expand().fill();
        }
        else if(eyelistnow==6){
            tablechoice.add(Flist6).expand().fill();
        }
        else if(eyelistnow==7){
            tablechoice.add(Flist7).expand().fill();
        }
        else if(eyelistnow==8){
            tablechoice.add(Flist8).expand().fill();
        }
        else if(eyelistnow==9){
            tablechoice.add(Flist9).expand().fill();
        }
        else if(eyelistnow==10){
            tablechoice.add(Flist10).expand().fill();
        }
        else if(eyelistnow==11){
            tablechoice.add(Flist11).expand().fill();
        }
        else if(eyelistnow==12){
            tablechoice.add(Flist12).expand().fill();
        }
        else if(eyelistnow==13){
            tablechoice.add(Flist13).expand().fill();
        }
        else if(eyelistnow==14){
            tablechoice.add(Flist14).expand().fill();
        }
    }

    /**
     * Passing true closes the panel. It disables presses before anything else, runs the bar's
     * Tatdebugnut, takes the window off the stage, calls Gobogruoptieckeranh(true) on the service
     * and clears ConfigSticker.Bangstickercodanghienko. Passing false reverses these steps and
     * sets couldpress only after the window is back on the stage.
     */
    public void Runoutto(boolean couldout) {
        if (couldout){
            couldpress =false;
            opte.Tatdebugnut();
            Remo(stage);
            ASManager.getInstance().stickerservice.Gobogruoptieckeranh(true);
            ConfigSticker.Bangstickercodanghienko =false;
        }
        else {
            ConfigSticker.Bangstickercodanghienko =true;
            ASManager.getInstance().stickerservice.Gobogruoptieckeranh(false);
            ADD(stage);
            couldpress=true;
        }
    }

    /**
     * clearActions drops any list switch still queued, and removing ignoreTouchDown has no effect
     * when it is not attached. addActor moves the window to the end of the stage root's children,
     * so it draws on top.
     */
    public void ADD(Stage stage) {
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    /**
     * The stage argument is not used; remove() detaches the window from whatever parent holds it.
     */
    public void Remo(Stage stage) {
        remove();
    }

    public boolean CheckCouldPressTablee() {
        return couldpress;
    }

    /**
     * clearChildren removes the shown list together with its cell, so the next add starts from an
     * empty table.
     */
    public void Removepanen() {
        tablechoice.clearChildren();
    }

    /**
     * Calls Damatdi on all twelve lists, whether or not they are shown.
     */
    public void unloadallsticker(){
        Flist3.Damatdi();
        Flist4.Damatdi();
        Flist5.Damatdi();
        Flist6.Damatdi();
        Flist7.Damatdi();
        Flist8.Damatdi();
        Flist9.Damatdi();
        Flist10.Damatdi();
        Flist11.Damatdi();
        Flist12.Damatdi();
        Flist13.Damatdi();
        Flist14.Damatdi();
    }
}
