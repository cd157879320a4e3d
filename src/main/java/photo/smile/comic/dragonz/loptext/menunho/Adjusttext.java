/*
 * Builds a scene2d panel for adjusting text. It has a border slider (0 to 20), an alpha slider (0
 * to 100), a shadow checkbox with X and Y offset sliders (-50 to 50), and a bottom row with the
 * Opttext font chooser and an icon. Border, shadow and font requests go to ASManager's
 * textservice, while alpha goes to the abstract setalpha. The couldpress flag gates most
 * forwarding: Runoutto(false) adds the panel to the stage and then sets it, and Runoutto(true)
 * clears it before removing the panel. While Config.loading is set, some touch-downs are stopped.
 */
package photo.smile.comic.dragonz.loptext.menunho;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class  Adjusttext extends Window {
    /**
     * Capture listener that cancels a touch-down and declines it. ADD detaches it before the panel
     * joins a stage.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    private Stage stage;

    private Table tablecheck;
    private Label checkvien;
    private Label checkbong;
    private Label shadowx,shadowy,alphatext;
    private CheckBox shadowcheck;
    private Opttext optcacloai;
    private Image gachngang;

    private Slider slvien;
    private Slider slbongX,slbongY,slalpha;
    private Table tableadj;
    private boolean couldpress=false;
    private Image btexit,btreset;

    public Adjusttext(Stage stage) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        this.stage = stage;

        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class).getDrawable("dialogmoi"));
        // Full detected width and 280 high. x = -width/2 puts the left edge half a panel left of
        // the stage origin, e.g. -360 when the width is 720.
        setSize(Config.detectngang,280);
        setPosition(-(getWidth()/2), Config.Adshigh+70+Config.spaceactor-400);
        setMovable(false);
        align(Align.top);
        setClip(true);



//=====================================================================
        checkvien = new Label("Round", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        checkbong = new Label("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        shadowx  = new Label("X", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        shadowy   = new Label("Y", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        alphatext   = new Label("Alpha", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        shadowcheck = new CheckBox("    Shadow",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));


        // The chooser reports an index, and changefont below turns it into a font file.
        optcacloai = new Opttext(stage) {
            @Override
            public void ChoicePane(int which) {
                Adjusttext.this.changefont(which);
            }
        };

        // 8 is libGDX's Align.left.
        shadowcheck.align(8);
        gachngang  = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class).getDrawable("white"));
        gachngang.setColor(0.6f,0.6f,0.6f,1f);
        // Every slider steps by 1. Their defaults come from Resetalltableback, which runs before
        // any listener is attached, so those first setValue calls forward nothing.
        slvien  = new Slider(0,20,1,false,ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        slbongX = new Slider(-50,50,1,false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        slbongY = new Slider(-50,50,1,false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        slalpha = new Slider(0,100,1,false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));

//    reset
        Resetalltableback();


//        LISTENER
        slvien.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The border is sent on touchUp rather than on each change, so a drag yields one
                // request. The shadow state is resent after it with the current checkbox and
                // offsets.
                if (couldpress) {
                    ASManager.getInstance().textservice.changevien((int) slvien.getValue());
                    ASManager.getInstance().textservice.showshadow(shadowcheck.isChecked(), (int) slbongX.getValue(), (int) slbongY.getValue());
                }

            }
        });
        shadowcheck.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                if (couldpress) {
                    ASManager.getInstance().textservice.showshadow(shadowcheck.isChecked(), (int) slbongX.getValue(), (int) slbongY.getValue());
                    // Offset sliders are enabled only while the shadow is on. With couldpress
                    // false, neither the shadow nor these states change.
                    slbongY.setDisabled(!shadowcheck.isChecked());
                    slbongX.setDisabled(!shadowcheck.isChecked());}
            }
        });
        slbongX.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (couldpress) {
                    // Each offset change sends both values, so the receiver gets the full X/Y
                    // pair.
                    ASManager.getInstance().textservice.changeshadow((int) slbongX.getValue(), (int) slbongY.getValue());}
            }
        });
        slbongY.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                if (couldpress) {
                    ASManager.getInstance().textservice.changeshadow((int) slbongX.getValue(), (int) slbongY.getValue());
                }
            }
        });
        slalpha.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Not gated by couldpress, so every actual value change is forwarded, including
                // those made by Resetalltableback. The 0 to 100 value is scaled to 0 to 1, so 60
                // becomes 0.6.
                setalpha(slalpha.getValue()*0.01f);
            }
        });

//        XUWR LY PHIM TAt
        slvien.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                // Marks the touch stopped while loading. Returning false means this listener never
                // claims the touch.
                if (Config.loading) {
                event.stop();
                }

                return false;
            }
        });
        slbongX.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                if (Config.loading) {

                    // During loading, the touch is stopped only while this offset slider is
                    // disabled.
                    if (slbongX.isDisabled()){event.stop();}
                }

                return false;
            }
        });

        slbongY.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                if (Config.loading) {

                    if (slbongY.isDisabled()){event.stop();}
                }

                return false;
            }
        });

        //=========ICON RESETS===================================


        tableadj = new Table();
        tableadj.pad(10,0,0,0);
        tableadj.align(Align.top);

        Table tableatact = new Table();
        tableatact.pad(0,10,0,10);
        tableatact.align(Align.top);

        tablecheck = new Table();
        btreset = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("imagefx"));
        btexit  = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("exit"));
        btreset.setScaling(Scaling.fit);

        Cell cell= tablecheck.add(optcacloai);
        // The chooser's width is detectngang minus three Bamuoi, leaving room for the icon.
        cell.size( Config.detectngang-Config.Bamuoi*3, Config.Bamuoi*2);


        tablecheck.add(btreset).size(Config.detectngang/5,Config.Bamuoi*2).pad(10,0,10,0);

//            ======LISTENER=========================================

        btreset.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // This icon closes the panel and then calls showalign, but only while couldpress
                // is set.
                if (couldpress) {
                    Adjusttext.this.Runoutto(true);
                    showalign();
                }

            }
        });


        btexit.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Closes the panel whatever couldpress is.
                Adjusttext.this.Runoutto(true);

            }
        });

//        Xử lí phím tát

        btreset.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                if (Config.loading) {
                    event.stop();
                }

                return false;
            }
        });





        //=======ADD================================================


        tableatact.add(checkvien).size(Config.Bamuoi*3,Config.spacepoint);
        // Each row pairs a label column Bamuoi*3 wide with a slider column detectngang - 5*Bamuoi
        // wide. The shadow checkbox fills the label slot of the X row, and the empty checkbong
        // label fills that of the Y row.
        tableatact.add(slvien).size(Config.detectngang-Config.Bamuoi*5,  Config.spacepoint).padRight(Config.Bamuoi/3).row();
        tableatact.add(alphatext).size(Config.Bamuoi*3,Config.spacepoint);
        tableatact.add(slalpha).size(Config.detectngang-Config.Bamuoi*5,  Config.spacepoint).padRight(Config.Bamuoi/3).row();
        tableatact.add(shadowcheck).size(Config.spacepoint,Config.spacepoint).align(8);
        tableatact.add(slbongX).size(Config.detectngang-Config.Bamuoi*5,  Config.spacepoint).padRight(Config.Bamuoi/3).row();
        tableatact.add(checkbong).size(Config.Bamuoi*3,Config.spacepoint);
        tableatact.add(slbongY).size(Config.detectngang-Config.Bamuoi*5,  Config.spacepoint).padRight(Config.Bamuoi/3).row();

        tableadj.add(tableatact).expand().fill();

        // The settings area takes the window height minus two spacepoint. Below it come a
        // one-pixel grey divider and the chooser row.
        add(tableadj).size(Config.detectngang,getHeight()-Config.spacepoint*2).pad(1,0,1,0).row();


        add(gachngang).size(Config.detectngang-Config.Bamuoi,1).pad( Config.Bamuoi/5, 0, Config.Bamuoi/5, 1).row();

        add(tablecheck).size(Config.detectngang, Config.Bamuoi*2);





    }

    /**
     * Runs inside a Runnable given to ShowWWWnotforsave, turning the Opttext index into a path
     * under font/.
     */
    private void changefont(final int catalo) {

        ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
            @Override
            public  void run() {

        // Indices 1 to 12 each select a file, and any other index gives Roboto-Bold.ttf, the same
        // as 11. For example, 4 becomes "font/Bungee-Regular.ttf".
        String chu=   catalo==1?"AmaticSC-Regular.ttf":
                catalo==2?"Arimo-Regular.ttf":
                        catalo==3?"Baloo-Regular.ttf":
                                catalo==4?"Bungee-Regular.ttf":
                                        catalo==5?"Coiny-Regular.ttf":
                                                catalo==6?"Comfortaa-Regular.ttf":
                                                        catalo==7?"CormorantUpright-Regular.ttf":
                                                                catalo==8?"DroidSansMono.ttf":
                                                                        catalo==9?"Farsan-Regular.ttf":
                                                                                catalo==10?"Itim-Regular.ttf":
                                                                                        catalo==11?"Roboto-Bold.ttf":
                                                                                                catalo==12?"SourceSansPro-Black.ttf":"Roboto-Bold.ttf";

        ASManager.getInstance().textservice.changefont("font/"+chu);
    }
});
    }

    /**
     * Receives the alpha slider's value scaled to 0 to 1.
     */
    public abstract void setalpha(float V);


    /**
     * Defaults: shadow off with offset sliders disabled, border 5, both offsets 5, alpha 100.
     * Values reach listeners only when they change. With couldpress set, the checkbox and offset
     * changes are forwarded, but the border is not, since its slider sends only on touchUp.
     */
    public void Resetalltableback() {
        shadowcheck.setChecked(false);
        slvien.setDisabled(false);
        slbongX.setDisabled(true);
        slbongY.setDisabled(true);

        slvien.setValue(5);
        slbongX.setValue(5);
        slbongY.setValue(5);
        slalpha.setValue(100);
        }

    /**
     * Called after the reset icon has closed the panel.
     */
    public abstract void showalign();


    /**
     * couldpress is cleared before removal and set only after adding, so the gated listeners
     * forward nothing while the panel is off the stage.
     */
    public void Runoutto(boolean Goout) {

        if (Goout) {
            couldpress=false;
            Remo(stage);

        } else {
            ADD(stage);
            couldpress=true;

        }
    }

    public void ADD(Stage s) {


        // Drops any actions still queued on the panel, so they no longer run once it is back on
        // the stage.
        this.clearActions();



        this.removeCaptureListener(ignoreTouchDown);

        // addActor first detaches the panel from any current parent, so repeated calls do not add
        // it twice.
        s.addActor(this);


    }

    public void Remo(Stage s) {

                remove();

    }

    /**
     * Lets other code check whether the panel currently accepts its gated input.
     */
    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }

    public Opttext Getoptcacloaifon() {
        return optcacloai;
    }
}
