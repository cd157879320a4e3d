/*
 * Builds three panels on one stage: a MenuBack menu, a Shaderscroll slider panel and an Adjback
 * colour panel. Shader adjustments go out through the abstract Abjbandaumainanh, and background
 * colour changes go to ASManager's msv.Adjwholeshader. The menu's Setfx and Setef callbacks switch
 * between the two side panels. These callbacks read tableBack and adjpanenback when they are
 * called, not when the menu is built.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.backcho;

import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public abstract class TongBack {
    private Stage stage;
    private Shaderscroll tableBack;
    private Adjback adjpanenback;
    private MenuBack menuBack;

    public TongBack(Stage stage) {
        this.stage = stage;

        CreateMenuback();
        CreateTableback();
        CreateAdjback();
        CreateShowback();
    }

    private void CreateAdjback() {
        adjpanenback = new Adjback(stage) {
            @Override
            public void Adjbackground(float r, float g, float b, boolean mainlamb, boolean maincan) {
                ASManager.getInstance().msv.Adjwholeshader(r, g, b, mainlamb, maincan);
            }
        };
    }

    private void CreateTableback() {
        tableBack = new Shaderscroll(stage) {
            @Override
            public void adjpaneeye(int loai, float value) {
                TongBack.this.Abjbandaumainanh(loai, value);
            }
        };
    }

    private void CreateMenuback() {
        menuBack = new MenuBack(stage) {

            @Override
            public void Runexitb() {
                TongBack.this.RunexitTongBack();
            }

            @Override
            public void Setfx() {
                adjpanenback.Runoutto(true);
                // Passing the panel's own couldpress toggles it: a shown panel gets true and is
                // removed, and a hidden one gets false and is added.
                tableBack.Runoutto(tableBack.CheckCouldPressadjpanen());
            }

            @Override
            public void Setef() {
                // Works the same way the other way round: the shader panel is closed first, then
                // the colour panel is toggled.
                tableBack.Runoutto(true);
                adjpanenback.Runoutto(adjpanenback.CheckCouldPressadjpanen());
            }
        };

    }

    public abstract void RunexitTongBack();

    public abstract void Abjbandaumainanh(int loai, float value);

    public void Runoutto(float time, boolean flag) {
        // Both side panels are removed before time and flag are passed on to the menu.
        tableBack.Runoutto(true);
        adjpanenback.Runoutto(true);

        menuBack.Runoutto(time, flag);
    }
    private void CreateShowback() {
    }
}
