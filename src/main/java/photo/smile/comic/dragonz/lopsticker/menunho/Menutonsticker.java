/*
 * Creates the sticker panels on one stage and routes their callbacks to ASManager's
 * stickerservice. The panels are the Menudausticker bar, an Optsticker option menu, a sticker
 * table, four sliders, colour and shader panels, and align, erase and blur panels. Hien turns an
 * option number into showing a panel, running a service action, or both. Runout and Runoutto pass
 * one flag to many panels' Runoutto at once. The constructor must finish before any callback,
 * Runout or Runoutto runs, because these use every field. Subclasses supply the reset, confirm and
 * back actions.
 */
package photo.smile.comic.dragonz.lopsticker.menunho;

import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.cacloaidialog.Mauve.bangmau.Bang1;
import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.lopsticker.menunho.sliderlist.TableSticker;
import photo.smile.comic.dragonz.lopsticker.menunho.taphopslider.Bangerase;
import photo.smile.comic.dragonz.lopsticker.menunho.taphopslider.Bangshaderbonchedo;
import photo.smile.comic.dragonz.lopsticker.menunho.taphopslider.Bangupdown;
import photo.smile.comic.dragonz.lopsticker.menunho.taphopslider.Blurchoice;
import photo.smile.comic.dragonz.lopsticker.menunho.taphopslider.Colorpanel;
import photo.smile.comic.dragonz.lopsticker.menunho.taphopslider.Shaderscroll;
import photo.smile.comic.dragonz.lopsticker.menunho.taphopslider.Slidercoban;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Menutonsticker {
  public Menudausticker mn;
    private Stage stage;
    public Optsticker optsticker;
    private TableSticker tablestick;
    private Slidercoban sliderbright,slidersaturation,slidercontra,slideralpha;
    private Colorpanel maudacbiet;

    private Shaderscroll chonshader;
    private Bangshaderbonchedo bangshaderbonchedo;
private Bang1 maubinhthuong;
        private Bangupdown bangupdown;
    private  Blurchoice blurchoice;
    private Bangerase bangerase;

public Menutonsticker(Stage st){
    this.stage=st;
    Taomenudau();
Taomenuadjust();
    Taobangstick();
    Taobangalign();


}

    private void Taobangalign() {
// Passes true to every other panel except blurchoice, then moves the sticker down or up in
// stickerservice depending on the flag; it leaves itself and the bar unchanged.
bangupdown =new Bangupdown(stage) {
    @Override
    public void Downstickerxuong(boolean down) {
        tablestick.Runoutto(true);
        optsticker.Runoutto(true);
        sliderbright.Runoutto(true);
        slidersaturation.Runoutto(true);
        slidercontra.Runoutto(true);
        slideralpha.Runoutto(true);
        maudacbiet.Runoutto(true);
        chonshader.Runoutto(true);
        bangerase.Runoutto(true);
        bangshaderbonchedo.Runoutto(true);
        maubinhthuong.Runoutto(true);
        if(down)
        ASManager.getInstance().stickerservice.down();
        else
            ASManager.getInstance().stickerservice.up();
    }
};

        // Both erase callbacks set the anime state right away. The service call and the bar's
        // return through mn.Runoutto(false) wait in the Runnable given to srv.ShowWWWnotforsave.
        bangerase=new Bangerase(stage) {
            @Override
            public void Setokdraw() {
                ASManager.getInstance().g.Sett(Anime.Ty.KHONG_DC_LAMGI_HET_NHO_CHUA);
                ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                    @Override
                    public void run() {
                        ASManager.getInstance().stickerservice.setokdraw();
                        Runout(true);
                        mn.Runoutto(false);
                    }
                });

            }

            @Override
            public void Setbackdraw() {
                ASManager.getInstance().g.Sett(Anime.Ty.KHONG_DC_LAMGI_HET_NHO_CHUA);
                ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                    @Override
                    public void run() {
 ASManager.getInstance().stickerservice.setbackbraw();
        Runout(true);
        mn.Runoutto(false);
                    }
                });

            }
        };

        // Each slider's chinhslider forwards its value unchanged to the matching stickerservice
        // setter; only the four numbers passed to the constructor differ between sliders.
        slideralpha=new Slidercoban(stage,0,1,.01f,1) {
            @Override
            public void chinhslider(float slid) {
                ASManager.getInstance().stickerservice.setalpha(slid);
            }
        };




        sliderbright=new Slidercoban(stage,-.5f,.5f,.01f,0) {
            @Override
            public void chinhslider(float slid) {
                ASManager.getInstance().stickerservice.setbright(slid);
            }
        };

        slidercontra=new Slidercoban(stage,.1f,3f,.1f,1) {
            @Override
            public void chinhslider(float slid) {
                ASManager.getInstance().stickerservice.setcontra(slid);
            }
        };

        slidersaturation=new Slidercoban(stage,-1f,1f,.01f,0) {
            @Override
            public void chinhslider(float slid) {
                ASManager.getInstance().stickerservice.setsaturation(slid);
            }
        };

        maudacbiet=new Colorpanel(stage) {
            @Override
            public void Adjcolorpaneeye(int choosepane, float huechange) {
ASManager.getInstance().stickerservice.setcolordacbiet(choosepane,huechange);
            }
        };
        chonshader=new Shaderscroll(stage) {
            @Override
            public void datmaustickerdacbiet(int pos, boolean picstick, float len) {
                ASManager.getInstance().stickerservice.datmaustickerdacbiet(pos,picstick,len);
            }
        };
        bangshaderbonchedo=new Bangshaderbonchedo(stage) {
            @Override
            public void ChoicePane(int panechoice) {
                ASManager.getInstance().stickerservice.shaderbonchedo(panechoice);
            }
        };
        // Confirm and cancel both restore the STICKER_MENU state and bring the bar back; they
        // differ only in which stickerservice call they make.
        blurchoice=new Blurchoice(stage) {
            @Override
            public void setokblur() {
        ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
    ASManager.getInstance().stickerservice.setokblur();

        Runout(true);
        mn.Runoutto(false);

            }

            @Override
            public void setback() {
                ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
                ASManager.getInstance().stickerservice.setbackblur();
                Runout(true);
                mn.Runoutto(false);
            }
        };

        maubinhthuong=new Bang1(stage) {
            @Override
            public void chinhmau(float red, float green, float blue, float tranlance) {
                // tranlance is dropped, so only red, green and blue reach the service.
                ASManager.getInstance().stickerservice.mausticker(red,green,blue);
            }
        };
        // With Adshigh 500, Menuhigh 100, spaceactor 10 and Menuopthigh 120, y is 330. The bar
        // spans 100 to 200, so this panel sits 130 higher, the spacing plus the option menu's
        // height.
        maubinhthuong.setY(Config.Adshigh+ ConfigSticker.Menuhigh+Config.spaceactor+Config.Menuopthigh-400);

    }

    private void Taobangstick() {
tablestick=new TableSticker(stage) {
};
    }

    private void Taomenuadjust() {
        optsticker =new Optsticker(stage) {
            @Override
            public void ChoicePane(int panechoice) {
// The choice number goes to Hien only after this Runout(true) call.
Runout(true);
                Hien(panechoice);


            }
        };
    }

    /**
     * Option 1 (erase) and option 11 (blur) each set their own anime state, pass true to
     * everything through Runoutto and start a service action through srv.ShowWWWnotforsave. Option
     * 2 and option 3 show the align panel and move the sticker up or down. Options 4-7, 9, 10, 12
     * and 13 give one panel the result of its own CheckCouldPressadjpanen. Option 14 clones the
     * sticker and option 15 resets it. Other numbers, such as 8, do nothing.
     */
    private void Hien(int panechoice) {

        if(panechoice==1){
        ASManager.getInstance().g.Sett(Anime.Ty.STICKER_DRAW);

            // The blanket true comes first, so it cannot overwrite the value that bangerase gets
            // on the next line.
            Runoutto(true);
bangerase.Runoutto(bangerase.CheckCouldPressadjpanen());
            ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                @Override
                public void run() {
             ASManager.getInstance().stickerservice.eraser();
                }
            });

return;
        }
        if(panechoice==2){
            Runout(true);
            optsticker.Runoutto(true);
            bangupdown.Runoutto(false);
            ASManager.getInstance().stickerservice.up();
            return;
        }
        if(panechoice==3){
            Runout(true);
            optsticker.Runoutto(true);
            bangupdown.Runoutto(false);

            ASManager.getInstance().stickerservice.down();
            return;

        }
        if(panechoice==4){
            sliderbright.Runoutto(sliderbright.CheckCouldPressadjpanen());
            return;
        }

        if(panechoice==5){
            slidercontra.Runoutto(slidercontra.CheckCouldPressadjpanen());
            return;
        }

        if(panechoice==6){
            slidersaturation.Runoutto(slidersaturation.CheckCouldPressadjpanen());
            return;
        }
        if(panechoice==7){
            maudacbiet.Runoutto(maudacbiet.CheckCouldPressadjpanen());
            return;
        }
        if(panechoice==9){
            slideralpha.Runoutto(slideralpha.CheckCouldPressadjpanen());
            return;

        }
        // Cases 10 and 11 have no return, but no later check matches their number, so control
        // reaches the end.
        if(panechoice==10){
bangshaderbonchedo.Runoutto(bangshaderbonchedo.CheckCouldPressadjpanen());
        }
        if(panechoice==11){
            ASManager.getInstance().g.Sett(Anime.Ty.STICKER_BLUR);

            // Runoutto does not pass the flag to blurchoice; blurchoice gets false two lines down
            // instead.
            Runoutto(true);
            optsticker.Runoutto(true);
            blurchoice.Runoutto(false);
            ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                    @Override
                    public void run() {
                        ASManager.getInstance().stickerservice.blurstart();
                    }
                });

        }
        if(panechoice==12){
            maubinhthuong.Runoutto(maubinhthuong.CheckCouldPressadjpanen());
            return;
        }
        if(panechoice==13){
            chonshader.Runoutto(chonshader.CheckCouldPressadjpanen());
            return;
        }


        if(panechoice==14){
            ASManager.getInstance().stickerservice.copyclone();
            return;
        }

        if(panechoice==15){

            ASManager.getInstance().stickerservice.resetsticker();
            return;
        }




    }

    private void Taomenudau() {
// Menudausticker declares no Runout, setreset, setokdraw or setbackdraw, so these hooks call the
// methods of this outer object.
mn = new Menudausticker(stage) {
    @Override
    public void Tumenusticktoreset() {
        Runout(true);
        optsticker.Runoutto(true);
        setreset();

    }

    @Override
    public void Tumenusticktoback() {
        Runout(true);
        setbackdraw();

    }

    @Override
    public void Tumenusticktosticker() {
        // Passes true to every panel except the sticker table and the option menu, then gives the
        // table the result of its own CheckCouldPressTablee.
        bangupdown.Runoutto(true);
        sliderbright.Runoutto(true);
        slidersaturation.Runoutto(true);
        slidercontra.Runoutto(true);
        slideralpha.Runoutto(true);
        maudacbiet.Runoutto(true);
        chonshader.Runoutto(true);
        bangerase.Runoutto(true);
        bangshaderbonchedo.Runoutto(true);
        maubinhthuong.Runoutto(true);
        blurchoice.Runoutto(true);
        tablestick.Runoutto(tablestick.CheckCouldPressTablee());

    }

    @Override
    public void Tumenusticktook() {
        Runout(true);
        setokdraw();

    }
};




    }

    /**
     * Covers the bar and the option menu but not blurchoice; Runout covers blurchoice but neither
     * the bar nor the option menu.
     */
    public void Runoutto(boolean cc){
        bangupdown.Runoutto(cc);
        tablestick.Runoutto(cc);
        optsticker.Runoutto(cc);
        sliderbright.Runoutto(cc);
        slidersaturation.Runoutto(cc);
        slidercontra.Runoutto(cc);
        slideralpha.Runoutto(cc);
        maudacbiet.Runoutto(cc);
        chonshader.Runoutto(cc);
        bangerase.Runoutto(cc);
        bangshaderbonchedo.Runoutto(cc);
        maubinhthuong.Runoutto(cc);

mn.Runoutto(cc);
    }
    public void Runout(boolean cc){

        tablestick.Runoutto(cc);
        bangupdown.Runoutto(cc);
        sliderbright.Runoutto(cc);
        slidersaturation.Runoutto(cc);
        slidercontra.Runoutto(cc);
        slideralpha.Runoutto(cc);
        maudacbiet.Runoutto(cc);
        chonshader.Runoutto(cc);
        bangerase.Runoutto(cc);
        bangshaderbonchedo.Runoutto(cc);
        maubinhthuong.Runoutto(cc);
        blurchoice.Runoutto(cc);

    }
    public TableSticker Gettablesticker(){
        return tablestick;
    }
    /**
     * The owner supplies these; the bar's reset, go and back hooks call them after their
     * Runout(true).
     */
    public abstract void setreset();
    public abstract void setokdraw();
    public abstract void setbackdraw();


}
