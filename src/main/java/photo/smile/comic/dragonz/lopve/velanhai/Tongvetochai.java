/*
 * Wires a brush menu to four side panels (brush size, eraser, colour buttons and colour table) so
 * that opening one side panel sends the other three Runoutto(true). The menu's callbacks read the
 * other panels from fields when invoked, so they rely on the constructor having created all of
 * them. Picking a colour pushes it into tocservice. The menu's back and finish actions go to the
 * abstract methods a subclass supplies.
 */
package photo.smile.comic.dragonz.lopve.velanhai;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopve.Mauve.bangmau.Bang1;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Tongvetochai {
    public Brushmenuhai brushmenu;
    public Bang1 bang;
    private Brushsizepanelhai brushsize;
    private Erapanelhai eraserPanel;
    private Nutmau colorPanel;
    private Stage stage;

    public Tongvetochai(Stage stage) {
        this.stage = stage;
        CreateMenubrush();
        Createera();
        Createbrushsize();
        Createbangmau1();
        Createnut();
    }

    private void Createnut() {
        // Setmau switches to TOC_DRAW and hides this panel. It then applies the picked colour: rgb
        // to the brush, alpha to the brush, and alpha scaled by a fixed divisor to the alpha
        // slider it shows.
        colorPanel = new Nutmau(stage) {
            @Override
            public void Setmau(Color ne) {
                ASManager.getInstance().g.Sett(Anime.Ty.TOC_DRAW);
                colorPanel.Runoutto(true);
                ASManager.getInstance().tocservice.datgiatrichislideralpha(ne.a / 0.9254902f);
                ASManager.getInstance().tocservice.hienthanhchinhalpha(true);
                ASManager.getInstance().tocservice.chinhmaubutve(ne.r, ne.g, ne.b, false);
                ASManager.getInstance().tocservice.chinhalphabut(ne.a, false);
                // Moves the menu to Adshigh - 400 with effects enabled.
                brushmenu.Runoutto(Config.Adshigh - 400, false);
            }
        };
    }

    private void Createera() {
        eraserPanel = new Erapanelhai(stage);
    }

    private void Createbangmau1() {
        bang = new Bang1(stage) {
            @Override
            public void setmauchonut(float r, float g, float b) {
                // Colour-table picks only update the menu's colour button; nothing reaches
                // tocservice here.
                brushmenu.setcolorchonutxn(r, g, b);
            }
        };
    }

    private void Createbrushsize() {
        brushsize = new Brushsizepanelhai(stage) {

        };
    }

    private void CreateMenubrush() {
        brushmenu = new Brushmenuhai(stage) {
            @Override
            public void Brush(boolean exibrush) {
                brushsize.Runoutto(true);
                colorPanel.Runoutto(true);
                eraserPanel.Runoutto(true);
                bang.Runoutto(bang.CheckCouldPressShowpanen());
            }

            @Override
            public void Erase() {
                brushsize.Runoutto(true);
                colorPanel.Runoutto(true);
                bang.Runoutto(true);
                eraserPanel.Runoutto(eraserPanel.CheckCouldPressShowpanen());
            }

            @Override
            public void Vongsize() {
                eraserPanel.Runoutto(true);
                colorPanel.Runoutto(true);
                bang.Runoutto(true);
                brushsize.Runoutto(brushsize.CheckCouldPressShowpanen());
            }

            @Override
            public void Xacnhquaylaive() {
                RunVevemot();
            }

            @Override
            public void tienlenkethuctuvehai() {
                tienlenketthuc();
            }
        };
    }

    /**
     * Sends every side panel Runoutto(true) first, then moves the menu to toy, passing
     * disableEffect through.
     */
    public void Runoutto(float toy, boolean disableEffect) {
        brushsize.Runoutto(true);
        bang.Runoutto(true);
        colorPanel.Runoutto(true);
        eraserPanel.Runoutto(true);
        brushmenu.Runoutto(toy, disableEffect);
    }

    public Brushsizepanelhai getbrushpanel() {
        return brushsize;
    }

    public Brushmenuhai getmenu() {
        return brushmenu;
    }

    public abstract void RunVevemot();

    public abstract void tienlenketthuc();
}
