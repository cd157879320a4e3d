/*
 * A skinned window that lets the user pick an overlay from one of two lists, switched by a tab row
 * at its top. The OptEye row's ChoicePane queues two actions: the first tells the shown list to go
 * through Damatdi, and the second swaps the other list into tablechoice, with eyelistnow recording
 * which list is shown. Picking an item in either list passes its name to the overlay service and
 * closes the window through Runoutto(true), while Runoutto(false) puts the window back on the
 * stage. Every handler checks couldpress, which starts false and becomes true only in
 * Runoutto(false).
 */
package photo.smile.comic.dragonz.lopoverlay.menuoverlay.bangchonoverlay.Eyelist;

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

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Tableoverlay  extends Window {
    /**
     * Capture listener that cancels a touch-down and reports it as not handled; ADD detaches it
     * before the window goes back on the stage.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private OptEye opte;
    private Table tablechoice;
    private Flist1 Flist1;
    private Flist2 Flist2;
    private Stage stage;
    public Tableoverlay(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        this.stage=stage;
        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN , Skin.class).getDrawable("dialogmoi"));
        // Height is what remains of the 800-unit world after the ad strip, a 70-unit band, the sub
        // strip and two gaps; with Adshigh 100, Subhigh 50 and spaceactor 10 it is
        // 800-100-70-50-20 = 560. The x position centres the window on x = 0.
        setSize(Config.detectngang, 800-Config.Adshigh-70f-Config.Subhigh- Config.spaceactor*2);
        // The -400 offset measures y from the bottom of an 800-high world centred on 0; with the
        // same numbers, y = 100+70+10-400 = -220.
        setPosition(-getWidth()/2,Config.Adshigh+70f+Config.spaceactor-400f);
        setMovable(false);
        align(Align.top);

        setClip(true);
        {
            // Stops touch events at the window so they do not propagate to its ancestors.
            addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    event.stop();
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
        opte=new OptEye(stage) {
            @Override
            public void ChoicePane(final int pane) {
                if(couldpress) {
                    if(eyelistnow!=pane){
                        // Queued as one sequence so the outgoing list is handled before the
                        // incoming one is attached.
                        addAction(Actions.sequence(new Action() {
                            @Override
                            public boolean act(float delta) {
                                Dabangnhandi(eyelistnow);
                                return true;
                            }
                        },new Action() {
                            @Override
                            public boolean act(float delta) {
                                Chuyenbangnhan(pane);
                                return true;
                            }
                        })
                        );
                    }
                }
            }
        };
        Flist1=new Flist1(new Table()) {
            @Override
            public void Setframeinlist(String namezip) {
                if(couldpress) {
                    // Flist1 items go to thayoverlay with 0 and 1, and Flist2 items with 4 and
                    // 0.3; in both cases the window then closes.
                    ASManager.getInstance().osv.thayoverlay(namezip,0,1);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                // Choosing the empty entry only closes the window.
                if(couldpress) {

                    Runoutto(true);
                }
            }
        };
        Flist2=new Flist2(new Table()) {
            @Override
            public void Setframeinlist(String namezip) {
                if(couldpress) {

                    ASManager.getInstance().osv.thayoverlay(namezip,4,0.3f);
                    Runoutto(true);
                }
            }

            @Override
            public void Setnullframe() {
                if(couldpress) {

                    Runoutto(true);
                }
            }
        };
        tablechoice=new Table();
        tablechoice.align(Align.top);
        tablechoice.add(Flist1).expand().fill();
        add(opte).row();
        // The list area takes the window height minus twice the tab row's height, and starts with
        // Flist1, which matches eyelistnow = 1.
        add(tablechoice).size(Config.detectngang, getHeight()-opte.getHeight()*2).pad(1,0,1,0).row();

    }
    /**
     * Values other than 1 or 2 are logged as an error, and no list is told to go.
     */
    private void Dabangnhandi(int eyeout) {
        if(eyeout==1) {
            Flist1.Damatdi();
        }
        else if(eyeout==2) {
            Flist2.Damatdi();
        }
        else
            Gdx.app.error("custom bi da di", "");
    }
    /**
     * Clears the list area before adding, so at most one list is shown; a value other than 1 or 2
     * leaves the area empty while eyelistnow still takes that value.
     */
    private void Chuyenbangnhan(int eyein) {
        eyelistnow=eyein;
        Removepanen();
        if(eyelistnow==1) {
            tablechoice.add(Flist1).expand().fill();
        }
        else if(eyelistnow==2) {
            tablechoice.add(Flist2).expand().fill();
        }

    }

    int eyelistnow=1;
    /**
     * couldpress is cleared first on the way out and set last on the way in, so taps are accepted
     * only while the window is on the stage.
     */
    public  void Runoutto(boolean out) {
        if(out==true) {
            couldpress=false;
            opte.Tatdebugnut();
            ASManager.getInstance().srv.Showquay(false);

            Remo(stage);
        }
        else {
            ADD(stage);

            couldpress=true;
        }
    }
    /**
     * Clears pending actions and the touch-blocking capture listener before re-adding, so the
     * window arrives able to take touches.
     */
    public void ADD(Stage st){
        this.clearActions();
        this.removeCaptureListener(ignoreTouchDown);
        st.addActor(this);
    }
    /**
     * Detaches the window from whatever actor or stage holds it.
     */
    public void  Remo(Stage st){
        this.remove();
    }
    private boolean couldpress=false;
    public boolean CheckCouldPressTablee() {
        return couldpress;
    }

    public void Removepanen() {
        tablechoice.clearChildren();
    }

    public void unloadalloverlay(){
        // The asset managers were just cleared: the shown list goes back to its placeholders and
        // stays in place, so it loads again on the next visit.
        Dabangnhandi(eyelistnow);
        Chuyenbangnhan(eyelistnow);
    }
}
