/*
 * Builds the menu stage for the drawing screen: a Sliderdomo, a Tongvetochai panel and a yes/no
 * dialog. Each of the panel's two callbacks sets a TOC_SURETHOAI state in ASManager's g, slides
 * the panel away and shows the dialog. The dialog's result reads that state back to decide what to
 * do. The "c" button returns to TOC_DRAW and slides the panel back to Config.VITRIMENU, while "b"
 * either hands the picture back to the game screen or saves it through tocservice. updatevp must
 * be called on resize so the FillViewport follows the window.
 */
package photo.smile.comic.dragonz.lopve;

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
import photo.smile.comic.dragonz.lopve.velanhai.Sliderdomo;
import photo.smile.comic.dragonz.lopve.velanhai.Tongvetochai;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.Screenservice;

public abstract class Menutoc extends Stage {

    private FillViewport viewport;

    public Sliderdomo chinhdomoao;
    private	Edialog dgex;
    private	Tongvetochai tongvetoc;
    private Tocservice tocservice;

    private Screenservice mainscreen;
    private Anime game;

    public Menutoc(Screenservice mainscreen, Anime game, Tocservice tocservice) {
        this.mainscreen = mainscreen;
        this.game = game;
        this.tocservice = tocservice;

        // World height is fixed at 800 and width at Config.detectngang; FillViewport scales to
        // cover the window, so part of the world may be cropped on one axis.
        viewport = new FillViewport(Config.detectngang, 800);
        setViewport(viewport);

        // The panel callbacks use dgex and the dialog result uses tongvetoc, so both must exist
        // before either fires; the constructor builds both before returning.
        buildPanels();
        Taodiaback();
        viewport.apply();
    }

    private void Taodiaback(){
        (dgex = new Edialog("*", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)){
            {
                getTitleTable().defaults().size(50f);
                getContentTable().defaults().size(300f, 40f);
                getButtonTable().defaults().size(150f, 40f);
                setMovable(false);
            }
            @Override
            public Dialog show (Stage stage, Action action) {
                // Re-arms the one-shot flag each time the dialog opens, so the next button press
                // is handled.
                setcouldpress(true);
                return super.show(stage, action);
            }
            @Override
            protected void result (Object object) {
                super.result(object);
                // Only the first result after show is acted on; the flag is cleared at once, so a
                // second press before the dialog closes is ignored.
                if(getcouldpress()){
                    setcouldpress(false);
                    // The reference comparison matches because the button below registers this
                    // same "c" literal as its result object; "c" is the diano button, and anything
                    // else, here "b", is diayes.
                    if (object == "c") {
                        // Both confirmation states undo the same way: back to TOC_DRAW, with the
                        // panel sliding to its menu position.
                        if(ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_SURETHOAI1){
                            ASManager.getInstance().g.Sett(Anime.Ty.TOC_DRAW);
                            tongvetoc.Runoutto(Config.VITRIMENU, false);
                        }else if(ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_SURETHOAI2){
                            ASManager.getInstance().g.Sett(Anime.Ty.TOC_DRAW);
                            tongvetoc.Runoutto(Config.VITRIMENU, false);
                        }else{
                            Gdx.app.debug("thoat", "loi");
                        }
                    }else{
                        // In TOC_SURETHOAI1 the game screen's quanlybandau is reset with the
                        // current ASManager picture, and a runnable is passed on that disposes
                        // this screen's frames and brush buffers through vuthettatcadi.
                        if(ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_SURETHOAI1){
                            ASManager.getInstance().gamescreen.getquanlybandau().SET(ASManager.getInstance().anh.getTexture(), false);
                            ASManager.getInstance().gamescreen.setchedohienhanhquayvebandau(new Runnable() {
                                @Override
                                public void run() {
                                    ASManager.getInstance().tocservice.vuthettatcadi();
                                }
                            });
                        }else if(ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_SURETHOAI2){
                            // In TOC_SURETHOAI2 the picture is saved through tocservice, which in
                            // Quanlytoc captures it with mainAnh.chup.
                            ASManager.getInstance().tocservice.Luuvaotrong();
                        }else{
                            Gdx.app.debug("thoat", "loi");
                        }
                    }
                }
            }
        }).text(Configtext.diaexitsure);
        dgex.button(Configtext.diano, "c");
        dgex.button(Configtext.diayes, "b");
    }

    public Tongvetochai laytongve() {
        return tongvetoc;
    }

    private void buildPanels() {
        chinhdomoao = new Sliderdomo(this) {
        };
        tongvetoc = new Tongvetochai(this) {
            @Override
            public void RunVevemot() {
                // The state must be set before the dialog opens because result picks its action
                // from it; TOC_SURETHOAI1 selects the return-to-game-screen path.
                ASManager.getInstance().g.Sett(Anime.Ty.TOC_SURETHOAI1);
                tongvetoc.Runoutto(-500,true);

                // The dialog fades from fully transparent to 0.8 alpha over 0.4 seconds and is
                // then placed so that its centre sits at world (0,0).
                dgex.show(Menutoc.this, Actions.sequence(Actions.alpha(0), Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
                dgex.setPosition(-dgex.getWidth() / 2f, -dgex.getHeight() / 2f);
            }
            @Override
            public void tienlenketthuc() {
                // TOC_SURETHOAI2 makes the dialog's yes button save instead of returning to the
                // game screen.
                ASManager.getInstance().g.Sett(Anime.Ty.TOC_SURETHOAI2);
                // -500 moves the panel out of the way; a "c" result slides it back to
                // Config.VITRIMENU.
                tongvetoc.Runoutto(-500,true);

                dgex.show(Menutoc.this, Actions.sequence(Actions.alpha(0), Actions.alpha(0.8f, 0.4f, Interpolation.fade)));
                dgex.setPosition(-dgex.getWidth() / 2f, -dgex.getHeight() / 2f);
            }
        };
    }

    /**
     * Must be forwarded from the screen's resize, otherwise the stage keeps the old window size.
     */
    public void updatevp(int width, int height) {
        viewport.update(width, height);
    }

}
