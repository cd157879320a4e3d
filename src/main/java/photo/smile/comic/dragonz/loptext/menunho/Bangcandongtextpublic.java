/*
 * Shows a pop-up window with a three-by-three grid of labels, one per text alignment, so the user
 * can pick where text sits. A label tap while the window is shown passes an alignment to the
 * subclass's setalign and outlines the tapped label through setdebug. setdebug leaves exactly one
 * label outlined after each call. Runoutto(false) adds the window to the stage and enables taps.
 * Runoutto(true), also reached through the cancel image, disables taps and detaches the window,
 * and the enable flag starts false, so taps do nothing before the first show.
 */
package photo.smile.comic.dragonz.loptext.menunho;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Bangcandongtextpublic extends Window {

    /**
     * Cancels any touch-down it sees and reports it as unhandled; ADD drops it from the capture
     * listeners before putting the window on the stage, so touches can reach the labels there.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private Stage stage;
    /**
     * Gates every label tap; it stays false until Runoutto(false) shows the window and goes back
     * to false when Runoutto(true) hides it.
     */
    private boolean couldpress = false;
    private Image btexit;
    private Label lbtopleft, lbtopcenter, lbtopright;
    private Label lbmidleft, lbmidcenter, lbmidright;
    private Label lbbottomleft, lbbottomcenter, lbbottomright;
    private Table tableadj;

    public Bangcandongtextpublic(Stage st) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage = st;


        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        // Width follows the configured screen width; the 260 height leaves room for the 210-high
        // grid cell and the 40-high cancel image added at the end of the constructor.
        setSize(Config.detectngang, 260);

        // Putting the left edge at minus half the width centres the window on x = 0.
        setPosition(-getWidth() / 2, Config.Adshigh + 70 + Config.spaceactor - 400);
        setMovable(false);
        align(Align.top);
        // Clipping keeps the grid and its outlines from drawing outside the window bounds.
        setClip(true);

        btexit = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"));

        // Each label shows placeholder text and gets the alignment of its grid cell further down;
        // that alignment is the value its tap later reports.
        lbtopleft = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lbtopcenter = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lbtopright = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        lbmidleft = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lbmidcenter = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lbmidright = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));


        lbbottomleft = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lbbottomcenter = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lbbottomright = new Label("ABC", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));


        lbtopleft.setAlignment(Align.topLeft);
        lbtopcenter.setAlignment(Align.top);
        lbtopright.setAlignment(Align.topRight);

        lbmidleft.setAlignment(Align.left);
        lbmidcenter.setAlignment(Align.center);
        lbmidright.setAlignment(Align.right);

        lbbottomleft.setAlignment(Align.bottomLeft);
        lbbottomcenter.setAlignment(Align.bottom);
        lbbottomright.setAlignment(Align.bottomRight);


        // The cancel image hides the window through the same path as Runoutto(true), so couldpress
        // is cleared before the window is detached.
        btexit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Runoutto(true);
            }
        });
        // Top-row taps send setalign the alignment of the bottom-row label in the same column but
        // outline themselves: tapping top-left sends Align.bottomLeft and outlines the top-left
        // cell. Returning false leaves the touch unhandled, so this listener gets no later touchUp
        // for it.
        lbtopleft.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbbottomleft.getLabelAlign());
                    setdebug(lbtopleft.getLabelAlign());
                }
                return false;
            }
        });
        lbtopcenter.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbbottomcenter.getLabelAlign());
                    setdebug(lbtopcenter.getLabelAlign());
                }
                return false;
            }
        });
        lbtopright.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbbottomright.getLabelAlign());
                    setdebug(lbtopright.getLabelAlign());
                }
                return false;
            }
        });

        // Middle-row taps send and outline their own alignment, so the two calls agree in this
        // row.
        lbmidleft.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbmidleft.getLabelAlign());
                    setdebug(lbmidleft.getLabelAlign());
                }
                return false;
            }
        });
        lbmidcenter.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbmidcenter.getLabelAlign());
                    setdebug(lbmidcenter.getLabelAlign());
                }
                return false;
            }
        });
        lbmidright.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbmidright.getLabelAlign());
                    setdebug(lbmidright.getLabelAlign());
                }
                return false;
            }
        });


        // Bottom-row taps mirror the top row: bottom-right, for example, sends Align.topRight to
        // setalign while outlining itself.
        lbbottomleft.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbtopleft.getLabelAlign());
                    setdebug(lbbottomleft.getLabelAlign());
                }
                return false;
            }
        });
        lbbottomcenter.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbtopcenter.getLabelAlign());
                    setdebug(lbbottomcenter.getLabelAlign());
                }
                return false;
            }
        });
        lbbottomright.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (couldpress) {
                    setalign(lbtopright.getLabelAlign());
                    setdebug(lbbottomright.getLabelAlign());
                }
                return false;
            }
        });


        // The inner grid is 50 narrower than the window and 180 high, and each cell is a third of
        // each, so with a screen width of 530 every cell is 160 by 60.
        tableadj = new Table();
        tableadj.pad(10, 0, 0, 0);
        tableadj.align(Align.top);
        tableadj.setSize(Config.detectngang - 50, 180);
        // debugCell draws every cell's border, so the grid lines stay visible even where a label
        // is not outlined.
        tableadj.debugCell();
        // Cell sizes are read from the size set just above, so that setSize has to come before
        // these adds.
        tableadj.add(lbtopleft).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3);
        tableadj.add(lbtopcenter).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3);
        tableadj.add(lbtopright).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3).row();
        tableadj.add(lbmidleft).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3);
        tableadj.add(lbmidcenter).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3);
        tableadj.add(lbmidright).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3).row();
        tableadj.add(lbbottomleft).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3);
        tableadj.add(lbbottomcenter).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3);
        tableadj.add(lbbottomright).size(tableadj.getWidth() / 3, tableadj.getHeight() / 3).row();


        btexit.setScaling(Scaling.fit);
        // In the window the grid cell is 50 narrower again than the table and 210 high; the cancel
        // image then takes a 100 by 40 cell below it, with Scaling.fit keeping its aspect ratio.
        add(tableadj).size(tableadj.getWidth() - 50, 210).pad(1, 0, 1, 0).row();
        add(btexit).size(100, 40);
        Resetalltableback();
        // The window starts with the middle-left label outlined, which matches Align.left.
        setdebug(Align.left);
    }

    /**
     * Pass true to hide and false to show; the flag is cleared before removal and set only once
     * the window is back on the stage, so taps count only while it is shown.
     */
    public void Runoutto(boolean hide) {
        if (hide) {
            couldpress = false;
            Remo(stage);

        } else {
            ADD(stage);
            couldpress = true;

        }

    }

    /**
     * clearActions stops anything still running on the window. addActor then places it last among
     * the stage's actors, so it draws above those added earlier.
     */
    public void ADD(Stage stage) {
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    /**
     * Detaches the window from whatever group currently holds it.
     */
    public void Remo(Stage stage) {
        remove();
    }

    /**
     * Turns all nine outlines off, then turns one on for the label whose alignment equals the
     * argument; any value outside the nine outlines the centre label instead.
     */
    public void setdebug(int align) {
        lbtopleft.setDebug(false);
        lbtopcenter.setDebug(false);
        lbtopright.setDebug(false);
        lbmidleft.setDebug(false);
        lbmidcenter.setDebug(false);
        lbmidright.setDebug(false);
        lbbottomleft.setDebug(false);
        lbbottomcenter.setDebug(false);
        lbbottomright.setDebug(false);

        if (align == Align.topLeft) lbtopleft.setDebug(true);
        else if (align == Align.top) lbtopcenter.setDebug(true);
        else if (align == Align.topRight) lbtopright.setDebug(true);
        else if (align == Align.left) lbmidleft.setDebug(true);
        else if (align == Align.center) lbmidcenter.setDebug(true);
        else if (align == Align.right) lbmidright.setDebug(true);
        else if (align == Align.bottomLeft) lbbottomleft.setDebug(true);
        else if (align == Align.bottom) lbbottomcenter.setDebug(true);
        else if (align == Align.bottomRight) lbbottomright.setDebug(true);
        else lbmidcenter.setDebug(true);

    }

    /**
     * Called with the alignment from a label tap; the grid itself does nothing else with the
     * value.
     */
    public abstract void setalign(int align);

    private void Resetalltableback() {
    }

}
