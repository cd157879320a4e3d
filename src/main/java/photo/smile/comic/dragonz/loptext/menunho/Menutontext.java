/*
 * Ties a text-tool menu bar to three panels for adjustment, color and alignment, and controls
 * which of them is shown. Each bar action first hides the panels it does not want. It then shows
 * one panel, forwards a command to the text service held by ASManager, or calls the subclass's
 * RunBack or RunGo. The anonymous subclasses read one another's fields only when a handler runs,
 * after the constructor has assigned all four.
 */
package photo.smile.comic.dragonz.loptext.menunho;

import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.cacloaidialog.Mauve.bangmau.Bang1;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public abstract class Menutontext {
    private Menudautext menuBar;
    private Adjusttext adjusttext;
    private Stage stage;
    private Bang1 bangmau;
    private Bangcandongtextpublic bangcanalign;

    /**
     * The menu bar is created first and adds itself to the stage; the three panels are built
     * afterwards.
     */
    public Menutontext(Stage st) {
        stage = st;
        Taomenudau();
        Taomenuadjust();
        Taobangmau();
        Taobangalign();
    }

    private void Taobangalign() {
        // Choosing an alignment hides the adjust and color panels but leaves the alignment panel
        // open, then passes the value to the text service.
        bangcanalign = new Bangcandongtextpublic(stage) {
            @Override
            public void setalign(int align) {
                adjusttext.Runoutto(true);
                bangmau.Runoutto(true);
                ASManager.getInstance().textservice.setalign(align);
            }
        };
    }

    private void Taobangmau() {
        bangmau = new Bang1(stage) {
            @Override
            public void chinhmau(float rr, float gg, float bb, float aa) {
                ASManager.getInstance().textservice.mauchu(rr, gg, bb);
            }
        };
    }

    private void Taomenuadjust() {
        adjusttext = new Adjusttext(stage) {
            @Override
            public void setalpha(float alpha) {
                ASManager.getInstance().textservice.alphachu(alpha);
            }

            @Override
            public void showalign() {
                adjusttext.Runoutto(true);
                bangmau.Runoutto(true);
                bangcanalign.Runoutto(false);
            }
        };
    }

    private void Taomenudau() {
        menuBar = new Menudautext(stage) {
            @Override
            public void Tumenutexttocolor() {
                bangcanalign.Runoutto(true);
                adjusttext.Runoutto(true);
                // The color panel's own CheckCouldPressadjpanen result is used as the hide flag,
                // so its return value decides whether this click shows or hides that panel.
                bangmau.Runoutto(bangmau.CheckCouldPressadjpanen());
            }

            @Override
            public void Tumenutexttoreset() {
                adjusttext.Runoutto(true);
                bangmau.Runoutto(true);
                bangcanalign.Runoutto(true);
                ASManager.getInstance().textservice.resetall();

            }

            @Override
            public void Tumenutexttoback() {
                adjusttext.Runoutto(true);
                bangmau.Runoutto(true);
                bangcanalign.Runoutto(true);
                RunBack();

            }

            @Override
            public void Tumenutextctoedit() {
                adjusttext.Runoutto(true);
                bangmau.Runoutto(true);
                bangcanalign.Runoutto(true);
                ASManager.getInstance().textservice.showedittext();

            }

            @Override
            public void Tumenutexttoadjust() {
                bangcanalign.Runoutto(true);
                bangmau.Runoutto(true);
                // As with color, the adjust panel's own CheckCouldPressadjpanen result decides
                // whether it is shown or hidden.
                adjusttext.Runoutto(adjusttext.CheckCouldPressadjpanen());


            }

            @Override
            public void Tumenutexttook() {
                bangcanalign.Runoutto(true);
                adjusttext.Runoutto(true);
                bangmau.Runoutto(true);
                RunGo();
            }
        };
    }

    /**
     * Closes all three panels before the bar moves, so none of them is left on screen while the
     * bar slides in or out.
     */
    public void Runoutto(float vitri, boolean hide) {
        bangcanalign.Runoutto(true);
        bangmau.Runoutto(true);
        adjusttext.Runoutto(true);
        menuBar.Runoutto(vitri, hide);

    }

    public abstract void RunBack();

    public abstract void RunGo();

    public Adjusttext Getadjtext() {
        return adjusttext;
    }
}
