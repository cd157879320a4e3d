/*
 * Builds a menu and a cut dialog on one stage, wires the menu's callbacks to the dialog, and
 * leaves the final and back actions to a subclass. The menu callbacks read Cut, which stays null
 * until Taocutpane runs, so the constructor has to create the dialog before any callback fires.
 * Goend gathers the eye image and six points from each of the dialog's two tables and forwards
 * them to goend.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.ca;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.toolsall.phu.ShaderImage;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class TongCut {
    private Stage st;
    private Menu1 menu1;
    private Cutdialog Cut;

    public TongCut(Stage st) {
        this.st=st;
        Taomenu1(st);
        Taocutpane(st);
    }

    public void Taomenu1(Stage stage){
        menu1=new Menu1(stage){
            @Override
            public void RuntoCut2(boolean a) {
                Cut.SetFaDialog(a);
            }

            @Override
            public void Changemode(int md) {
                // The mode is stored before ArrModeInDialog runs, so the rearrangement sees the
                // new mode.
                Cut.Settablemode(md);
                Cut.ArrModeInDialog();
            }

            @Override
            public void Reset(boolean v) {
                Cut.ArrImageInDialog(v);
            }

            @Override
            public void Goback() {
                backfirst();
            }

            @Override
            public void Goend() {
                // Table 1 fills the main arguments and table 2 the mask arguments. Each table's
                // pt1a, pt1b, pt2a and pt2b go in that order to pt1a..pt2b or to ph1b, ph1c, ph2b
                // and ph2c.
                goend(Cut.Gettable1().getnhomcut().Geteye(),Cut.Gettable1().getnhomcut().Getp1a(),Cut.Gettable1().getnhomcut().Getp2a(),Cut.Gettable1().getnhomcut().Getpt1a(),Cut.Gettable1().getnhomcut().Getpt1b(),Cut.Gettable1().getnhomcut().Getpt2a(),Cut.Gettable1().getnhomcut().Getpt2b(),Cut.Gettable2().getnhomcut().Geteye(),Cut.Gettable2().getnhomcut().Getp1a(),Cut.Gettable2().getnhomcut().Getp2a(),Cut.Gettable2().getnhomcut().Getpt1a(),Cut.Gettable2().getnhomcut().Getpt1b(),Cut.Gettable2().getnhomcut().Getpt2a(),Cut.Gettable2().getnhomcut().Getpt2b());
            }
        };
    }
    public void Taocutpane(Stage stage){
        Cut=new Cutdialog(stage);
    }
    public Menu1 Getmenu1(){
        return menu1;
    }
    public void Runoutto(boolean a,boolean laimen,boolean kdc){
        // With true, the menu goes to -500 and the dialog to 800. With false, the menu goes to
        // Config.Adshigh - 400 and the dialog to 0.
        if(a){
            menu1.Runoutto(-500,a,kdc);
            Cut.Runoutto(800,a,laimen,kdc);
        }else{
            menu1.Runoutto(Config.Adshigh - 400 ,a,kdc);
            Cut.Runoutto(0,a,laimen,kdc);
        }
    }
    public Cutdialog GetCutdialog(){
        return Cut;
    }
    public abstract void goend(ShaderImage eyemain, Vector2 p1a,Vector2 p2a,Vector2 pt1a,Vector2 pt1b,Vector2 pt2a,Vector2 pt2b,ShaderImage eyemask, Vector2 ph1a,Vector2 ph2a,Vector2 ph1b,Vector2 ph1c,Vector2 ph2b,Vector2 ph2c);
    public abstract void backfirst();
}
