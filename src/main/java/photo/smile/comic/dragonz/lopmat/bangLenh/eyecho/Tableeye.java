/*
 * Window for picking an eye texture: a tab control (opte) at the top, a list area holding one of
 * three lists, and two target checkboxes at the bottom. Choosing a tab swaps the list shown, after
 * first calling Damatdi on the outgoing list. Choosing an entry forwards its texture and the
 * checkbox states to the subclass's ChoiceEyetable. Every list and tab callback is gated by
 * couldpress. Runoutto sets that flag when the window is added to the stage and clears it when the
 * window is removed, with no animation in either direction.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.eyecho;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.Eyelist.Elist1;
import photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.Eyelist.Elist11;
import photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.Eyelist.Elist4;
import photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.Eyelist.OptEye;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Tableeye  extends Window{
    private boolean couldpress=false;
    private Stage stage;
    /**
     * Id of the list now held in tablechoice; the starting value 1 matches elist1, which the
     * constructor adds.
     */
    private int eyelistnow=1;
    private OptEye opte;
    private Table tablechoice;
    private Elist1 elist1;
    private Elist4 elist4;
    private Elist11 elist11;
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private Table tablecheck;
    private CheckBox lefte;
    private CheckBox righte;
    public Tableeye( Stage stage) {
        super("",  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        this.stage=stage;
        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class).getDrawable("dialogmoi"));
        // Height is 800 minus Adshigh, 70, Subhigh and two spaceactor gaps.
        setSize(Config.detectngang,800-Config.Adshigh-70-Config.Subhigh-Config.spaceactor*2);
        setPosition(-getWidth()/2, Config.Adshigh*1+70+Config.spaceactor*1-400);
        setMovable(false);
        align(Align.top);
        setClip(true);
        addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        tablecheck=new Table();
        lefte=new CheckBox("To Left Eye",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        righte=new CheckBox("To Right Eye",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        lefte.setChecked(true);
        righte.setChecked(true);


        tablecheck.add(lefte).size(Config.detectngang/2,Config.Bamuoi*2);
        tablecheck.add(righte).size(Config.detectngang/2,Config.Bamuoi*2);

        lefte.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Unchecking one box forces the other on, so at least one box stays checked. The
                // forced box is then checked, so its own listener does nothing further.
                if(!lefte.isChecked()){
                    righte.setChecked(true);
                }

            }
        });
        righte.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if(!righte.isChecked()){
                    lefte.setChecked(true);
                }
            }
        });

        opte=new OptEye(stage) {
            @Override
            public void ChoicePane(final int parta) {
                // A request is dropped when the window is not ready, while Config.loading is set,
                // or when the tab asked for is already shown, e.g. ChoicePane(4) while eyelistnow
                // is 4.
                if(couldpress && !Config.loading && eyelistnow !=parta){
                    addAction(Actions.sequence(new Action() {
                        @Override
                        public boolean act(float delta) {
                            // eyelistnow is read when this action runs, so the list unloaded is
                            // the one current at that moment; the swap follows as the next step of
                            // the sequence.
                            Dabangnhandi(eyelistnow);
                            return true;
                        }
                    },new Action() {
                        @Override
                        public boolean act(float delta) {
                            Chuyenbangnhan(parta);
                            return true;
                        }
                    }));
                }
            }
        };
        elist1=new Elist1(new Table()) {
            @Override
            public void Setyeyinlist(String texture) {
                if(couldpress){
                    // Entries from these lists always pass false as ytuniv.
                    ChoiceEyetable(texture,lefte.isChecked(),righte.isChecked(),false);
                }
            }

            @Override
            public void Setnulleye() {
                if(couldpress){
                    // Setnulleye hides this window instead of forwarding a choice.
                    Runoutto(true);
                }
            }
        };
        elist4=new Elist4(new Table()) {
            @Override
            public void Setyeyinlist(String texture) {
                if(couldpress){
                    ChoiceEyetable(texture,lefte.isChecked(),righte.isChecked(),false);
                }
            }

            @Override
            public void Setnulleye() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };
        elist11=new Elist11(new Table()) {
            @Override
            public void Setyeyinlist(String texture) {
                if(couldpress){
                    ChoiceEyetable(texture,lefte.isChecked(),righte.isChecked(),false);
                }
            }

            @Override
            public void Setnulleye() {
                if(couldpress){
                    Runoutto(true);
                }
            }
        };



        tablechoice=new Table();
        tablechoice.align(Align.top);
        tablechoice.add(elist1).expand().fill();
        add(opte).row();
        // The list area gets the window height less two opte heights, with 1 unit of padding above
        // and below it.
        add(tablechoice).size(Config.detectngang,getHeight()-opte.getHeight()*2).pad(1,0,1,0).row();
        add(tablecheck).row();



    }

    private void Chuyenbangnhan(int parta) {
        eyelistnow=parta;
        // The old list must leave tablechoice before the new one is added, or both would sit side
        // by side in the table.
        Removepanen();
        // Ids other than 1, 4 or 11 still update eyelistnow but leave the list area empty.
        if(parta==1){
            tablechoice.add(elist1).expand().fill();
        }else if(parta==4){
            tablechoice.add(elist4).expand().fill();
        }else if(parta==11){
            tablechoice.add(elist11).expand().fill();
        }
    }

    private void Dabangnhandi(int part) {
        // Ids other than 1, 4 or 11 unload nothing.
        if(part ==1){
            elist1.Damatdi();
        }else if(part ==4){
            elist4.Damatdi();
        }else if(part==11){
            elist11.Damatdi();
        }
    }

    public void Runoutto(boolean hide){
        if(hide){
            couldpress=false;
            // Hiding is immediate: the flag is cleared and the window is removed in the same call.
            opte.Tatdebugnut();
            Remo(stage);
        }else{
            ADD(stage);
            // Ready at once, since there is no fade-in to wait for.
            couldpress=true;
        }
    }
    public void ADD(Stage stage){
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }
    public void Unloadallmat(){
        // Calls Damatdi on all three lists, whichever one is shown.
        elist1.Damatdi();
        elist4.Damatdi();
        elist11.Damatdi();

    }
    public void Remo(Stage stage){
        remove();
    }
    public abstract void ChoiceEyetable(String urlpart,boolean lefte,boolean righte,boolean ytuniv);

    public boolean CheckCouldPressTablee() {
        return couldpress;
    }

    public void Removepanen() {
        // Only detaches the list actor from the table; the three list objects stay in their
        // fields, so Chuyenbangnhan can add them again.
        tablechoice.clearChildren();
    }

}
