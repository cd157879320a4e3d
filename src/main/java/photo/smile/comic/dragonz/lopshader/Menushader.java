/*
 * A stage holding the shader editor's top menu and one yes/no dialog shared by its two exits. Back
 * and save each set a state in the app's state holder, slide the menu off to -500 and fade the
 * dialog in. The dialog's result then reads that state to decide what each answer does. The no
 * answer restores the menu state and slides the menu back. The yes answer either returns to the
 * first screen with the current photo or asks the shader service to capture the edit.
 */
package photo.smile.comic.dragonz.lopshader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FillViewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopmat.Edialog;
import photo.smile.comic.dragonz.lopshader.menushader.Tongshadermenu;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

/** 1 stage for all menu
 * */
public  abstract class Menushader extends Stage {
    private Edialog dgex;
    public Tongshadermenu menudau;
    private Shaderservices mainscreen;
    private IGoogleservice googleservice;
    private Anime game;

    private FillViewport viewport;

    public Menushader(IGoogleservice googleServices, Shaderservices gameServices, Anime game) {
        this.mainscreen = gameServices;
        this.googleservice = googleServices;
        this.game = game;


        {
            viewport = new FillViewport(Config.detectngang, 800f);
            setViewport(viewport);

        }
        // The menu is built first, but its callbacks reach dgex only when pressed, which happens
        // after Taodiaback has run.
        Taomenudau();
        Taodiaback();
        viewport.apply();
    }


    private void Taodiaback() {
        (dgex = new Edialog("*",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class)) {
            {
                // Fixed cell sizes: 50 for the title, 300x40 for text rows and 150x40 for buttons.
                getTitleTable().defaults().size(50);
                getContentTable().defaults().size(300, 40);
                getButtonTable().defaults().size(150, 40);
                setMovable(false);
            }

            @Override
            public Dialog show(Stage stage, Action action) {
                // Arms the dialog on each show; result disarms it, so only the first answer after
                // a show is acted on.
                setcouldpress(true);
                return super.show(stage, action);
            }
            @Override
            protected void result(Object object) {
                super.result(object);
                if (getcouldpress()) {
                    setcouldpress(false);

                    // The buttons report the "c" and "b" strings given to button() below, and "c"
                    // is the no button.
                    if (object == "c") {
                        if (ASManager.getInstance().g .getCurrent()== Anime.Ty.SHADER_SURETHOAI1) {

                            ASManager.getInstance().g .Sett(Anime.Ty.SHADER_MENU);
                            // A no answer in either exit state returns to SHADER_MENU and slides
                            // the menu back to Config.VITRIMENU; any other state is only logged.
                            menudau.Runoutto( Config.VITRIMENU,false);
                        }
                        else if (ASManager.getInstance().g .getCurrent()== Anime.Ty.SHADER_SURETHOAI2) {
                            ASManager.getInstance().g .Sett(Anime.Ty.SHADER_MENU);
                            menudau.Runoutto( Config.VITRIMENU, false);
                        }
                        else {
                            Gdx.app.debug("thoat","loi");
                        }
                    }
                    else {
                        if (ASManager.getInstance().g .getCurrent()== Anime.Ty.SHADER_SURETHOAI1) {
                            // A yes answer on back hands the current photo to the first screen and
                            // switches to it, with a return action that does nothing.
                            ASManager.getInstance().gamescreen.getquanlybandau().SET( ASManager.getInstance().anh.getTexture(), false);
                            ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });

                        }
                        else if (ASManager.getInstance().g .getCurrent()== Anime.Ty.SHADER_SURETHOAI2) {
                            // A yes answer on save starts the capture through the shader service.
                            ASManager.getInstance().shaderservice.luuvaotrong();
                        }
                        else {
                            Gdx.app.debug("thoat","loi");
                        }
                    }
                }
            }
        }).text( Configtext.diaexitsure);
        dgex.button( Configtext.diano, "c");
        dgex.button( Configtext.diayes, "b");
    }


    public void Taomenudau() {
        menudau = new Tongshadermenu(this) {
            @Override
            public void RunBack() {//thoat di
                ASManager.getInstance().g .Sett(Anime.Ty.SHADER_SURETHOAI1);
                // The state is set first because the dialog's result reads it to learn which exit
                // was chosen.
                menudau.Runoutto( -500,true);

                // The dialog fades from alpha 0 to 0.8 over 0.4 s and is then placed so its centre
                // sits at the origin.
                dgex.show(Menushader.this, Actions.sequence(Actions.alpha(0),Actions.alpha(0.8f,0.4f, Interpolation.fade)));
                dgex.setPosition(- dgex.getWidth()/2,- dgex.getHeight()/2);
            }

            @Override
            public void RunGo() {//luu
                ASManager.getInstance().g .Sett(Anime.Ty.SHADER_SURETHOAI2);
                menudau.Runoutto( -500,true);
                dgex.show(Menushader.this, Actions.sequence(Actions.alpha(0),Actions.alpha(0.8f,0.4f, Interpolation.fade)));
                dgex.setPosition(- dgex.getWidth()/2,- dgex.getHeight()/2);
            }
        };
    }

    public void updatevp(int width,int height){
        viewport.update(width,height);
    }
}
