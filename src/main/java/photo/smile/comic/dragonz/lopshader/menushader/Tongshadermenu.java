/*
 * Builds the shader menu from a main menu and three panels, and routes the panels' callbacks to
 * the shader service held by ASManager. The main menu's callbacks switch panels. Choosing shaders
 * hides the adjust and category panels and toggles the slider window. Choosing adjust hides the
 * slider window and toggles the other two. Back and OK are passed to the abstract RunBack and
 * RunGo.
 */
package photo.smile.comic.dragonz.lopshader.menushader;

import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public abstract class Tongshadermenu {
    public Menuchinhshader mn;
    private Stage stage;
    private Adjback adjpanenback;
    private Shaderscroll tableBack;
    private Danhmucvectorshader danhmucvectorshader;

    public Tongshadermenu(Stage st) {

        stage = st;
        // The menu is built first, but its callbacks read tableBack and adjpanenback only when
        // they run, so both exist by the time of the first menu event.
        CreateMenuback();
        CreateTableback();

        CreateAdjback();
    }

    public Adjback getmenuadjback() {
        return adjpanenback;
    }

    public Shaderscroll gettableadj() {
        return tableBack;
    }

    private void CreateAdjback() {
        adjpanenback = new Adjback(stage) {
            @Override
            public void Adjbackground(float nen, float contra, float br) {
               ASManager.getInstance().shaderservice.Adjwholeshader(nen, contra, br);
            }
        };
    }

    private void CreateTableback() {
        danhmucvectorshader = new Danhmucvectorshader(stage) {
        };

        tableBack = new Shaderscroll(stage) {

            @Override
            public void adjpaneeye(int valuesha, float eye) {


            ASManager.getInstance().shaderservice.Setshaderchoanh(valuesha, eye);
            }
        };
    }


    private void CreateMenuback() {

        mn = new Menuchinhshader(stage) {
            @Override
            public void menushadertoback() {
               RunBack();
            }

            @Override
            public void menushadertoreset() {
                tableBack.resetvalue();
                adjpanenback.resetrvalue();
            }

            @Override
            public void menushadertoshader() {
                adjpanenback.Runoutto(true);
                danhmucvectorshader.Runoutto(true);
                // Passing the current shown state toggles the window: shown leads to removal,
                // hidden leads to adding.
                tableBack.Runoutto(tableBack.CheckCouldPressadjpanen());

            }

            @Override
            public void menushadertoadjust() {
                tableBack.Runoutto(true);
                adjpanenback.Runoutto(adjpanenback.CheckCouldPressadjpanen());
                danhmucvectorshader.Runoutto(danhmucvectorshader.CheckCouldPressadjpanen()) ;

            }

            @Override
            public void menushadertosok() {
                RunGo();
            }
        };

    }

    /**
     * Hides all three panels, then passes up to the main menu's own Runoutto.
     */
    public void Runoutto(float tu, boolean up) {
        tableBack.Runoutto(true);
        adjpanenback.Runoutto(true);
        danhmucvectorshader.Runoutto(true);
        mn.Runoutto(up);
    }

    public abstract void RunBack();

    public abstract void RunGo();
}
