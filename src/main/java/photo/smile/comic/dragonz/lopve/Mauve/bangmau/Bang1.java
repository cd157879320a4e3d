/*
 * A color-picker dialog window. Three sliders drive the tint of a small preview image: one for
 * hue, one for lightening or darkening that hue, and one for gray level. Tapping the preview sends
 * its color to the shared tocservice, passes it to the subclass through setmauchonut, and hides
 * the dialog. The window is built once in the constructor and then shown or hidden through
 * Runoutto, which adds it to or removes it from the stage given at construction; couldpress
 * records which of the two states it is in.
 */
package photo.smile.comic.dragonz.lopve.Mauve.bangmau;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.cacloaidialog.Mauve.Styleslidermau;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Mathcolor;

public abstract class Bang1 extends Window {

    /**
     * Cancels any touch-down it sees and returns false, so that press gets no further touch
     * events; ADD detaches it from this window's capture listeners before the window is shown.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    /**
     * True only between Runoutto(false) and Runoutto(true); callers read it through
     * CheckCouldPressShowpanen.
     */
    private boolean couldpress = false;


    private Stage stage;

    private Styleslidermau slmau, slbw, sldentrang;
    private Image ixn;
    private WidgetGroup stmau;
    private Stack stchon;
    private WidgetGroup stbw;
    private WidgetGroup stdentrang;

    private Image imau, ibw, identrang, idemmau;
    public Bang1(Stage stag) {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage = stag;
        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        setSize(Config.detectngang, 260);
        // An x of minus half the width centers the window on x = 0; y is offset from the ad height
        // and spacing values in Config.
        setPosition(-getWidth() / 2, Config.Adshigh + 70.0f + Config.spaceactor - 400.0f);
        setMovable(false);
        align(Align.top);
        setClip(true);

        // Stopping the touch-down keeps presses inside the window from reaching its parents, while
        // calling super keeps click tracking working for this listener.
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        slmau = new Styleslidermau(0, 100, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        slbw = new Styleslidermau(0, 100, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        // The range is -100 to 100 and the slider starts at 0. Positive values lower saturation
        // toward white, negative values lower brightness toward black, and 0 gives the pure hue.
        sldentrang = new Styleslidermau(-100, 100, 1, false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        slmau.reShow();
        slbw.reShowbw();
        sldentrang.reShowdentrang();

        slmau.setValue(0);
        // Starts at 50, so the first move of this slider gives a gray near 0.5.
        slbw.setValue(50);
        sldentrang.setValue(0);
        ixn = new Image (ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("xn"));
        stmau = new WidgetGroup();
        stchon = new Stack();
        stbw = new WidgetGroup();
        stdentrang = new WidgetGroup();

        imau = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("hue"));
        ibw = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("bw"));
        identrang = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dentrang"));
        idemmau = new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));

        stchon.addActor(ixn);
        ixn.setScaling(Scaling.fit);
        // Starts red, which matches hue slider value 0 and the red strip idemmau set below.
        ixn.setColor(Color.RED);

        stmau.addActor(imau);
        stmau.addActor(slmau);
        slmau.setSize(Config.detectngang-Config.Bamuoi, Config.Bamuoi*2);
        imau.setSize(Config.detectngang-Config.Bamuoi, 8);

        imau.setPosition(0, 21);

        stbw.addActor(ibw);
        stbw.addActor(slbw);
        slbw.setSize(Config.detectngang-Config.Bamuoi, Config.Bamuoi*2);
        ibw.setSize(Config.detectngang-Config.Bamuoi, 8);
        ibw.setPosition(0, 21);

        // idemmau is added before identrang, so the plain hue strip is drawn underneath the
        // lightness gradient.
        stdentrang.addActor(idemmau);
        stdentrang.addActor(identrang);
        stdentrang.addActor(sldentrang);
        sldentrang.setSize(Config.detectngang-Config.Bamuoi, Config.Bamuoi*2);
        identrang.setSize(Config.detectngang-Config.Bamuoi, 8);
        identrang.setPosition(0, 21);

        idemmau.setSize(Config.detectngang-Config.Bamuoi, 8);
        idemmau.setPosition(0, 21);
        idemmau.setColor(1,0,0,1);
        Cell  ce = add(stchon);
        // The preview cell is a third of the bar width, aligned top right and alone in its row;
        // the hue, lightness and gray bars then follow, one per row.
        ce.size((Config.detectngang-Config.Bamuoi)/3, Config.Bamuoi*2).pad(Config.spaceactor).align(Align.top | Align.right).row();
         ce = add(stmau);
        ce.size(Config.detectngang-Config.Bamuoi, Config.Bamuoi*2).row();
        ce = add(stdentrang);
        ce.size(Config.detectngang-Config.Bamuoi, Config.Bamuoi*2).row();
        ce = add(stbw);
        ce.size(Config.detectngang-Config.Bamuoi, Config.Bamuoi*2).row();



        // Hue is slmau value divided by its max, for example 50 / 100 = 0.5. A tint of 40 passes
        // saturation (100 - 40) / 100 = 0.6 with brightness 1. A tint of -40 passes saturation 1
        // with brightness (100 - 40) / 100 = 0.6.
        sldentrang.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                float[] rgb = null;
                if(sldentrang.getValue()>=0){
                    rgb = Mathcolor.HSBtoRGB888(slmau.getValue() / slmau.getMaxValue(),(100 - sldentrang.getValue())/100, 1,new float[3]);
                }else
                    rgb = Mathcolor.HSBtoRGB888(slmau.getValue() / slmau.getMaxValue(), 1, (100 + sldentrang.getValue())/100,new float[3]);
                ixn.setColor(rgb[0],rgb[1], rgb[2],  1);

            }
        });
        slmau.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // Uses full saturation and brightness to recolor the hue strip. Resetting the tint
                // to 0 fires the tint listener, which recolors the preview when the tint actually
                // changed; the copy on the following line also covers the case where the tint was
                // already 0 and no event fires.
                float[] rgb = Mathcolor.HSBtoRGB888(slmau.getValue() / slmau.getMaxValue(), 1, 1,new float[3]);
                idemmau.setColor(rgb[0],rgb[1], rgb[2],  1);
                sldentrang.setValue(0);
                ixn.setColor(idemmau.getColor());
            }
        });
        slbw.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // The gray level is value over max; for example 50 / 100 gives (0.5, 0.5, 0.5). It
                // replaces the preview color without moving the other two sliders.
                float vao =slbw.getValue()/slbw.getMaxValue();

                ixn.setColor(vao,vao, vao,  1);
            }
        });
            stchon.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // Reads the preview's current color, so whichever slider was moved last
                    // decides the color that is sent.
                    ASManager.getInstance().tocservice.chinhmaubutve(ixn.getColor().r, ixn.getColor().g, ixn.getColor().b, true);
                    setmauchonut(ixn.getColor().r, ixn.getColor().g, ixn.getColor().b);
                    Runoutto(true);
                }
            });

    }


    /**
     * Hiding disables touch before the window is removed. Showing adds the window to the stage
     * first and only then enables touch and sets couldpress.
     */
    public void Runoutto(boolean bo) {
        // bo=true => dialog khuat di
        // bo= false => dialog xuat hien
        if (bo) {
            couldpress = false;
            setTouchable(Touchable.disabled);
            Remo(stage);
        }
        else {
            ADD(stage);
            couldpress = true;
            setTouchable(Touchable.enabled);
        }
    }

    public void ADD(Stage stag) {
        // Clears any running actions so an earlier action cannot act on the freshly shown window.
        // Adding an actor that is already on the stage re-parents it and brings it to the front.
        clearActions();

        removeCaptureListener(ignoreTouchDown);
        stag.addActor(this);
    }

    /**
     * The stage argument is ignored; remove() detaches the window from whatever parent it has.
     */
    public void Remo(Stage stag) {
        remove();
    }
    public boolean CheckCouldPressShowpanen() {
        return couldpress;
    }

    /**
     * Receives the preview's color components, called on each tap after the service has been told.
     */
    public abstract void setmauchonut(float r, float g, float b);

}
