/*
 * Shows a fixed-size popup window that cannot be dragged, holding a reset image and a horizontal
 * slider, and passes slider changes to the subclass through chinhslider. Runoutto(false) puts the
 * window on the stored stage and then enables input. Runoutto(true) disables input and then
 * removes the window. The couldpress flag is the shared gate: slider changes and reset clicks do
 * nothing while it is false. Because of this gate, a value set during construction or while the
 * window is hidden never reaches chinhslider.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.taphopslider;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Slidercoban extends Window {
    /**
     * False from construction until Runoutto(false) runs, and set back to false by Runoutto(true);
     * the slider and reset listeners check it before acting.
     */
    private boolean couldpress = false;
    private Stage stage;
    private Slider slider;
    private Table tableadj;
    private Table tablecheck;
    private Image btreset, btexit;

    private float max;
    private float min;
    /**
     * Value the slider is set to by Resetalltableback, both once in the constructor and on every
     * enabled reset click.
     */
    private float macdinh;

    public Slidercoban(Stage stage, float min, float max, float value, float macdinh) {
        // 1. Super: Khởi tạo Window với nhãn rỗng
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        // 1. Lưu Stage vào biến lớp ngay khi khởi tạo
        this.stage = stage;
        this.macdinh = macdinh;
        this.min = min;
        this.max = max;

        this.getTitleLabel().setAlignment(Align.center);
        this.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));


        this.setSize(Config.detectngang, Config.Menuopthigh);
        // Left edge at minus half the width, so with a width of 720 the window spans -360 to 360
        // around x = 0.
        this.setPosition(
                -this.getWidth() / 2,
                Config.Adshigh + ConfigSticker.Menuhigh + Config.spaceactor + Config.Menuopthigh - 400
        );
        this.setMovable(false);
        this.align(Align.center);
        this.setClip(true);

        tablecheck = new Table();
        btreset = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"));
        btexit = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("exit"));
        btreset.setScaling(Scaling.fit);
        btexit.setScaling(Scaling.fit);
        tablecheck.add(btreset).size(Config.detectngang / 3, Config.Bamuoi).pad(10, 0, 10, 0);

        slider = new Slider(min, max, value, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Slider.setValue also fires this listener, so this gate keeps the reset done in
                // the constructor from calling chinhslider before the window is shown.
                if (couldpress) {

                    chinhslider(slider.getValue());
                }
            }
        });
        btreset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    Resetalltableback();
                }
            }
        });
        btexit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Exit is not gated by couldpress, so it removes the window even while input is
                // disabled.
                Runoutto(true);
            }
        });

        tableadj = new Table();
        tableadj.pad(10, 0, 0, 0);
        tableadj.align(Align.top);

        Table layoutTable = new Table();
        layoutTable.pad(0, 10, 0, 10);
        layoutTable.align(Align.top);

        // Bắt sự kiện chạm cho slider
        InputListener touchListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // While the slider is enabled, stopping the event keeps it from bubbling to the
                // window and its ancestors. Returning false leaves the slider's own handling of
                // the touch in place.
                if (!slider.isDisabled() ) {
                    event.stop();
                }
                return false;
            }
        };

        slider.addListener(touchListener);
        // 2. Add: Thêm các thành phần UI
        this.add(btreset).size(Config.Bamuoi*2, Config.spacepoint);
        this.add(slider)
                .size(Config.detectngang-Config.Bamuoi*3,Config.spacepoint)
                .padRight(Config.Bamuoi /3)
                .row();
        // 3. Reset: Thiết lập giá trị mặc định
        Resetalltableback();
        // 4. Chặn sự kiện cho Window chính (Input Capture)
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Luôn dừng sự kiện tại đây để ngăn nó đi tiếp
                event.stop();
                // Every touch on the window is stopped so it does not reach the window's
                // ancestors, while the ClickListener still tracks the press.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }


    private void Resetalltableback() {

        slider.setDisabled(false);

        slider.setValue(macdinh);


    }

    /**
     * Order matters: input is turned off before removal, and turned on only after the window is
     * back on the stage.
     */
    public void Runoutto(boolean x) {
        if (x) {
            couldpress = false;
            Remo(stage);
        } else {
            ADD(stage);
            couldpress = true;
        }
    }

    //add button lên stage screen
    public void ADD(Stage stage){
        // Clearing pending actions first keeps an unfinished action from moving or removing the
        // window after it is re-added.
        this.clearActions(); // Xóa kết quả animation cũ nếu có
        this.removeCaptureListener(ignoreTouchDown); // Gỡ rào chắn sự kiện
        stage.addActor( this);
    }

    // remove thi cu remove thoi ma, nen ko co ham
    public void Remo(Stage stage){
        this.remove();
    }
    public abstract void chinhslider(float i);

    public boolean CheckCouldPressadjpanen() {
        return couldpress;
    }

    /**
     * Cancels the event and returns false, so this listener never takes the touch; ADD only
     * removes it from the capture listeners.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // 1. Dừng sự kiện lại tại đây
            event.cancel();
            // 2. Trả về false để các Actor phía dưới không nhận được sự kiện này nữa.
            return false;
        }
    };
}
