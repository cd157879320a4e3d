/*
 * Ties the eye menu to four panels: table, color, adjust and show. The constructor builds each
 * panel with callbacks that forward its results to this class's abstract methods, so a subclass
 * only has to implement those five methods. Each menu button hides the other three panels and
 * toggles its own, passing the panel's readiness flag as the hide argument: a ready panel is
 * hidden, and any other is shown. Runoutto hides all four panels and passes the position and the
 * flag on to the menu.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.eyecho;

import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class TongEye{
    private Stage stage;
    private MenuEye mn;
    private Tableeye tablee;
    private AdjpaneEye adjpaneneye;
    private ShowPaneneye showpanene;
    private Colorpanel colorpanele;
    public TongEye( Stage stage) {
        this.stage=stage;
        // The menu's callbacks read the panel fields when they are invoked, not when they are
        // created. Creating the menu before the panels therefore works as long as no button fires
        // before the constructor ends.
        CreateMenueye();
        CreateTableeye();
        CreateColoreye();
        CreateAdjeye();
        CreateShoweye();
    }

    private void CreateColoreye() {
        colorpanele=new Colorpanel(stage) {
            @Override
            public void Adjcolorpaneeye(int choose,float value, boolean underup, boolean undodown) {
                AdjColorEye(choose,value,underup,undodown);
            }
        };
    }

    private void CreateAdjeye() {
        adjpaneneye=new AdjpaneEye(stage) {
            @Override
            public void Adjpaneeye(float sized, float x, float y, boolean tolefte, boolean torighte) {
                AbjTongeye(sized,x,y,tolefte,torighte);
            }
        };
    }

    private void CreateTableeye() {
        tablee=new Tableeye(stage) {
            @Override
            public void ChoiceEyetable(String urlpart, boolean lefte, boolean righte, boolean ytuniv) {
                // A choice is accepted only while Config.pressmat is set; the table is hidden
                // before the choice is forwarded.
                if(Config.pressmat){
                    tablee.Runoutto(true);
                    ChoiceTongEye(urlpart,lefte,righte,ytuniv);
                }
            }
        };
    }

    private void CreateMenueye() {
        mn=new MenuEye(stage) {
            @Override
            public void Runexite() {
                RunexitTongeye();
            }

            @Override
            public void Colore() {
                adjpaneneye.Runoutto(true);
                tablee.Runoutto(true);
                showpanene.Runoutto(true);
                colorpanele.Runoutto(colorpanele.CheckCouldPressadjpanen());
            }

            @Override
            public void Choice() {
                colorpanele.Runoutto(true);
                adjpaneneye.Runoutto(true);
                showpanene.Runoutto(true);
                // CheckCouldPressTablee is true while the table is shown, so passing it hides a
                // shown table and shows a hidden one.
                tablee.Runoutto(tablee.CheckCouldPressTablee());
            }

            @Override
            public void abj() {
                colorpanele.Runoutto(true);
                tablee.Runoutto(true);
                showpanene.Runoutto(true);
                adjpaneneye.Runoutto(adjpaneneye.CheckCouldPressadjpanen());
            }


            @Override
            public void hid() {
                colorpanele.Runoutto(true);
                tablee.Runoutto(true);
                adjpaneneye.Runoutto(true);
                showpanene.Runoutto(showpanene.CheckCouldPressShowpanen());
            }




        };
    }

    private void CreateShoweye() {
        showpanene=new ShowPaneneye(stage) {
            @Override
            public void Showeye(boolean lefte, boolean righte) {
                ShowTongeye(lefte,righte);
            }
        };
    }

    /**
     * All four panels are hidden before the menu itself is moved or hidden with x and hide.
     */
    public void Runoutto(float x,boolean hide){
        tablee.Runoutto(true);
        adjpaneneye.Runoutto(true);
        showpanene.Runoutto(true);
        colorpanele.Runoutto(true);
        mn.Runoutto(x,hide);



    }
    public AdjpaneEye Getadjeye() {
        return adjpaneneye;
    }
    public Tableeye Gettongetablee() {
        return tablee;
    }

    public abstract void AbjTongeye(float sized, float x, float y, boolean tolefte, boolean torighte);
    public abstract void AdjColorEye(int choose,float value, boolean underup, boolean undodown);

    public abstract void ChoiceTongEye(String urlpart, boolean lefte, boolean righte, boolean ytuniv);
    public abstract void RunexitTongeye();
    public abstract void ShowTongeye(boolean lefte, boolean righte);
}
