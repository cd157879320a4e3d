/*
 * A group holds a background frame (Nencut) and two Tableanhcut views, one showing MainAnh.psL and
 * the other MainAnh.psR, and applies pinch zoom to both at once. Settablemode either stacks both
 * views in halves of the frame or lets one fill it. When a second finger goes down, cutTable1's
 * current scale is recorded. Each zoom event then sets both views to that scale times the pinch
 * ratio. Runoutto adds or removes the group, after optional rearranging.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.ca;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import photo.smile.comic.dragonz.lopmat.MainAnh;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Cutdialog extends Group {

    private Tableanhcut cutTable1;
    private Tableanhcut cutTable2;
    /**
     * True only while the group is on stage after Runoutto(false).
     */
    private boolean couldpress = false;
    private Stage stage;
    private Image Nencut;
    /**
     * Holds the last clamped zoom result.
     */
    private float zoomScale;
    /**
     * Holds cutTable1's scale when the second finger touched down; it is the base that every pinch
     * multiplies.
     */
    private float scaleofzoominni;

    public Cutdialog(Stage stage) {
        this.stage = stage;
        Taonen();
        Taocuttable();
        setPosition(0, 0);
    }

    private void Taonen() {
         Nencut = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("nen"));
         Nencut.setSize(Config.detectngang-2*Config.spaceactor,800-Config.Adshigh-70-Config.Subhigh-2*Config.spaceactor);
         // x = -width/2 centers the frame on x = 0. The y term moves its center up by half of
         // (Config.Adshigh + 70 - Config.Subhigh).
         Nencut.setPosition(-Nencut.getWidth() / 2, -Nencut.getHeight() / 2 + (Config.Adshigh + 70 - Config.Subhigh) / 2 );

        this.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A pointer above 0 is a second or later finger. The shared static Config.mt
                // records whether the latest touchDown was such a finger, both tables get
                // Setnucatchp, and the zoom base is taken from cutTable1 only.
                if (pointer > 0) {
                    Config.mt = true;
                    cutTable1.Setnucatchp();
                    cutTable2.Setnucatchp();
                    scaleofzoominni = cutTable1.getnhomcut().getScaleX();
                } else {
                    Config.mt = false;
                }
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void zoom(InputEvent event, float initialDistance, float distance) {
                super.zoom(event, initialDistance, distance);
                // Both views get the same clamped scale, so they zoom together.
                cutTable1.setcalenhomanhcut(getZZ(distance, initialDistance));
                cutTable2.setcalenhomanhcut(getZZ(distance, initialDistance));
            }
        });
        addActor(Nencut);
    }


    // Scales the starting zoom by the pinch ratio, clamped to [0.7, 15]
    private float getZZ(float distance, float initialDistance) {
        // Example: with a base of 2 and fingers moving from 100 to 300 apart, the result is 6.
        // Moving from 100 to 10 apart gives 0.2, which is raised to 0.7.
        zoomScale = scaleofzoominni * distance / initialDistance;

        if (zoomScale <= 15 && zoomScale >= 0.7f) {
            return zoomScale;
        } else {
            if (zoomScale > 15) {
                zoomScale = 15;
                return zoomScale;
            } else {
                zoomScale = 0.7f;
                return zoomScale;
            }

        }

    }

    private void Taocuttable() {
        cutTable1 = new Tableanhcut(this);
        cutTable2 = new Tableanhcut(this);
        // The group starts in the split mode with both views shown.
        Settablemode(1);
    }

    public void SetFaDialog(boolean mode) {
        // Both views take cutTable1's scale, so they stay at the same zoom.
        cutTable1.Set2(mode, MainAnh.psL, cutTable1.getnhomcut().getScaleX());
        cutTable2.Set2(mode, MainAnh.psR, cutTable1.getnhomcut().getScaleX());
    }

    public void Settablemode(int mode) {
        // Modes 2 and 3 give both views the full frame inset by 5 on the left, right and bottom.
        // Only cutTable2 (mode 2) or cutTable1 (mode 3) stays attached.
        if (mode == 2) {
            cutTable1.Setclipcut(Nencut.getX() + 5, Nencut.getY() + 5, Nencut.getWidth() - 10, Nencut.getHeight()-12);
            cutTable2.Setclipcut(Nencut.getX() + 5, Nencut.getY() + 5, Nencut.getWidth() - 10, Nencut.getHeight()-12);
            addActor(cutTable2);
            cutTable1.remove();
        } else if (mode == 3) {
            cutTable1.Setclipcut(Nencut.getX() + 5, Nencut.getY() + 5, Nencut.getWidth() - 10, Nencut.getHeight()-12);
            cutTable2.Setclipcut(Nencut.getX() + 5, Nencut.getY() + 5, Nencut.getWidth() - 10, Nencut.getHeight()-12);
            addActor(cutTable1);
            cutTable2.remove();
        } else {
            // Any other mode splits the frame: cutTable1 clips the lower half and cutTable2 the
            // upper half. Example: with a frame height of 600, each clip is 294 tall, from Y+5 to
            // Y+299 and from Y+300 to Y+594.
            cutTable1.Setclipcut(Nencut.getX() + 5, Nencut.getY() + 5, Nencut.getWidth() - 10, Nencut.getHeight() / 2 - 6);
            cutTable2.Setclipcut(Nencut.getX() + 5, Nencut.getY() + Nencut.getHeight() / 2, Nencut.getWidth() - 10, Nencut.getHeight() / 2 - 6);
            addActor(cutTable1);
            addActor(cutTable2);
        }
    }

    public void ArrImageInDialog(boolean mode) {
        cutTable1.Arrangmain(MainAnh.psL, mode);
        cutTable2.Arrangmain(MainAnh.psR, mode);
    }

    public void ArrModeInDialog() {
        cutTable1.Arrangmodemain(MainAnh.psL);
        cutTable2.Arrangmodemain(MainAnh.psR);
    }


    public Tableanhcut Gettable1() {
        return cutTable1;
    }

    public Tableanhcut Gettable2() {
        return cutTable2;
    }

    public void Runoutto(float time, boolean flag, boolean Arre, boolean faDialog) {
        if (flag) {
            couldpress = false;
            Remo(stage);
        } else {
            // Rearranging and the SetFaDialog reset happen before the group is added, so it
            // appears already laid out. The reset runs only when faDialog is false.
            if (Arre) {
                ArrImageInDialog(false);
            }
            if (!faDialog) {
                SetFaDialog(false);
            }
            ADD(stage);
            couldpress = true;
        }
    }

    public void ADD(Stage stage) {
        // Pending actions are cleared and the ignoreTouchDown capture listener is dropped before
        // the group goes back on the stage.
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    public void Remo(Stage stage) {
        remove();
    }

    /**
     * Cancels any touchDown it captures and returns false, so the touch is not taken by this
     * listener.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            event.cancel();
            return false;
        }
    };

}
