/*
 * Joins the text-editing screen. The constructor registers this object with ASManager, then builds
 * MainAnhText, which paints the photo and its text, and Menutext, the controls. Each frame the
 * menu acts, then the image is drawn with the menu over it, and a resize goes to both. As the
 * Textservices implementation, it turns menu requests into calls on mainanh.GetMainanh(). Font,
 * border and text changes are handed to srv.ShowWWWnotforsave as Runnables, and if they throw,
 * they fall back to resetkhicoloi and a toast.
 */
package photo.smile.comic.dragonz.loptext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.CurrentRender;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;

public class Quanlytext extends CurrentRender implements Textservices {

    /*
    Đây cũng là "cây ghép", các lớp chính liên kết lại với nhau như lớp mainAnhText paint ảnh gốc và text lên.
    lớp Menutext điều chỉnh text.

    lớp Textservices/giao tiếp thì sử dụng kết nối giao tiếp 2 class Menutext và MainAnhText.
    */

    private MainAnhText mainanh;
    private Menutext menu;

    public Quanlytext(Gamescreen gamescreen, Dupframe dupframe, Anime anime) {


        // Runs before either part is built, so the textservice that Menutext gets from ASManager
        // below is read only after this registration.
        ASManager.getInstance().prepareManagertext(this);

        mainanh = new MainAnhText(ASManager.getInstance().googleServices, gamescreen);
        menu = new Menutext(ASManager.getInstance().googleServices, ASManager.getInstance().textservice, anime) {
        };



    }


    @Override
    public void currentrender(float delta) {
        // Acting first applies input and running actions before anything is drawn this frame. The
        // image goes down before the menu so the controls sit on top.
        menu.act();

        mainanh.ve(delta);
        menu.draw();


    }

    @Override
    public void currenupdate(int width, int height) {
        mainanh.updatevp(width, height);
        menu.updatevp(width, height);

    }


    public MainAnhText getAnhchinh() {
        return mainanh;
    }



    public Menutext getMenu() {
        return menu;

    }

    @Override
    public void changefont(final String font) {

        // Any Throwable from the font change is caught, errors included. Recovery resets through
        // resetkhicoloi first and then shows the toast.
        ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
            @Override
            public  void run() {
                try{
                    mainanh.GetMainanh().changefont(font);
                } catch (Throwable t) {
                    resetkhicoloi();
                    ASManager.getInstance().googleServices.showToast("Can not load font!");
                }


            }
        });



    }

    @Override
    public void changevien(final int vien) {


        ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
            @Override
            public  void run() {
                try{
                    mainanh.GetMainanh().changevien(vien);
                } catch (Throwable t) {
                    resetkhicoloi();
                    ASManager.getInstance().googleServices.showToast("Can not load font!");
                }


            }
        });



    }

    @Override
    public void showshadow(boolean isshadow, int x, int y) {
        // Shadow requests run directly, with no Runnable wrapper and no catch.
        mainanh.GetMainanh().showshadow(isshadow,x,y);
    }

    @Override
    public void changeshadow(int x,int y) {
        mainanh.GetMainanh().changeshadow(x,y);
    }

    @Override
    public void mauchu(float R, float G, float B) {
        // Only RGB changes here: the alpha is read back from the text's current colour, so picking
        // a colour keeps the chosen opacity.
        mainanh.GetMainanh().Gettext().Gettext().setColor(R,G,B, mainanh.GetMainanh().Gettext().text.getColor().a);

    }

    @Override
    public void alphachu(float a) {
        mainanh.GetMainanh().Gettext().Gettext().setColor( mainanh.GetMainanh().Gettext().text.getColor().r,
                mainanh.GetMainanh().Gettext().text.getColor().g,
                mainanh.GetMainanh().Gettext().text.getColor().b,
                a);

        // The shadow's alpha is read from the text after the call above has set it, so the shadow
        // stays at 60% of the text. For a = 0.5 the shadow gets 0.3; swapping the two calls would
        // leave it on the old alpha.
        mainanh.GetMainanh().Gettext().Gettextshadow().setColor(
                mainanh.GetMainanh().Gettext().textshadow.getColor().r,
                mainanh.GetMainanh().Gettext().textshadow.getColor().g,
                mainanh.GetMainanh().Gettext().textshadow.getColor().b,
                mainanh.GetMainanh().Gettext().text.getColor().a*0.6f);

    }

    @Override
    public void luuxongquaylai() {
        /*đây là tương tác class MainAnhText (save ảnh)*/
        mainanh.chup(false, false,false);


    }

    @Override
    public void showedittext() {


     // Opens the platform text dialog prefilled with the current text. Confirming sends the new
     // text through ShowWWWnotforsave, and cancelling leaves everything unchanged.
     ASManager.getInstance().googleServices.showeditext(new Input.TextInputListener() {
            @Override
            public void input(final String text) {


                ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                    @Override
                    public void run() {

                        // Gdx.app.postRunnable moves changetext onto the rendering thread before
                        // the next frame, whichever thread delivered the dialog result or ran the
                        // outer Runnable.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public  void run() {
                                try{
                                    mainanh.GetMainanh().changetext(text);
                                } catch (Throwable t) {
                                    resetkhicoloi();
                                    ASManager.getInstance().googleServices.showToast("Can not load font and text!");
                                }


                            }
                        });



                    }
                });


            }
            @Override
            public void canceled() {

            }
        }, mainanh.GetMainanh().Gettext().text.getText().toString());


    }

    @Override
    public void resetall() {

        // Full reset with flag false, without the try/catch the other wrapped calls use.
        ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
            @Override
            public  void run() {
                mainanh.resetall(false);
             }
        });



    }

    /**
     * Recovery used by the catch blocks above. The narrower reset is tried first; if that also
     * throws, resetall(false) runs, and a failure there is not caught.
     */
    public void resetkhicoloi() {

        ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
            @Override
            public  void run() {
                try{
                    mainanh.resetkhicoloi(false);
                } catch (Throwable t) {
                    mainanh.resetall(false);

                }
             }
        });



    }

    @Override
    public void setalign(int align) {

        mainanh.GetMainanh().Gettext().setalign(align);

    }

    /**
     * Opens the editor on ASManager's current image: it sets the shared Config flag, swaps in
     * ASManager.anh, runs chep to load the atlas and reset the text, then moves the top menu to
     * Config.VITRIMENU.
     */
    public void SET(Texture texture, boolean firsttime) {
        Config.loadbanergiuachung=true;

        ASManager.getInstance().g.Sett(Anime.Ty.TEXT_MENU);
            mainanh.GetMainanh().Changeanh(ASManager.getInstance().anh);
        chep();
         menu.Getmenudau().Runoutto(Config.VITRIMENU,false);


    }

    public void chep() {

        ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
            @Override
            public  void run() {
                // loadimagetext only queues the atlas. finishLoading blocks until INSTANCE_TEXT's
                // whole queue is loaded, so the resets that follow can use it.
                ASManager.getInstance().aset.loadimagetext();
                ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
                mainanh.resetall(true);
                menu.Getmenudau().Getadjtext().Getoptcacloaifon().resethinhoafont();
            }
        });
        // Called right after the Runnable is handed over, not from inside it.
        ASManager.getInstance().srv.Anhienlopnoi(false);


    }


}
