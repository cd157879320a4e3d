/*
 * Builds a colour-picker panel in a scene2d Window. A swatch, a tinted image under a faint cross
 * overlay, sits above three sliders for hue, a tint/shade control and a gray level. Each slider's
 * change listener recomputes the swatch tint through Mathcolor.HSBtoRGB888, and the hue slider
 * also retints the strip behind the tint/shade slider and resets that slider. Clicking the swatch
 * hands its RGB to the subclass through chinhmau and then hides the panel through Runoutto(true).
 * Runoutto(false) puts the panel back on the stage given to the constructor, and couldpress
 * mirrors whether it is shown and touchable.
 */
package photo.smile.comic.dragonz.cacloaidialog.Mauve.bangmau;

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

public abstract class Bang1 extends Window
{
    /**
     * Capture listener that cancels every touch down it sees; ADD detaches it so the shown panel
     * receives input again.
     */
    protected InputListener ignoreTouchDown=new InputListener(){
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    /**
     * True only between Runoutto(false) and the next Runoutto(true); callers read it through
     * CheckCouldPressadjpanen.
     */
    private boolean couldpress=false;
    /**
     * Stage the panel adds itself to and removes itself from in Runoutto.
     */
    private Stage stage;
    public Bang1(Stage stage)
    {
        super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));


        this.stage=stage;
        getTitleLabel().setAlignment(Align.center);
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        setSize(Config.detectngang, 260);


        // A left edge at minus half the width centres the panel on x = 0; the height comes from
        // the ad area height and actor spacing in Config.
        setPosition(-(getWidth()/2), Config.Adshigh+70f+Config.spaceactor-400f);
        setMovable(false);

        align(Align.top);

        // Clips children to the window bounds so slider parts that stick out are not drawn past
        // the panel.
        setClip(true);


        addListener(new ClickListener()
        {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stopping the event keeps touches on the panel from propagating further, while
                // super still tracks the press so clicks work.
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });//ko cho no cham vao man hinh


        hueSlider=new Styleslidermau(0f,100f,1,false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        bwSlider=new Styleslidermau(0f,100f,1,false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        // Range -100 to 100: positive values wash the hue toward white by lowering saturation,
        // negative values darken it by lowering brightness, as the listener below computes.
        sldentrang=new Styleslidermau(-100f,100f,1,false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        hueSlider.reShow();
        bwSlider.reShowbw();
        sldentrang.reShowdentrang();


        //--de o giua
        hueSlider.setValue(50);
        //--de o bot
        bwSlider.setValue(0);
        // These values are set before any listener is attached, so no listener runs and the swatch
        // keeps its initial tint; the hue strip colour is set by hand a few lines below instead.
        sldentrang.setValue(50);


        ichon=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));//set mau mau trong
        crossImage=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("xn"));
        stmau=new WidgetGroup();
        stchon = new Stack();
        bwGroup=new WidgetGroup();
        stdentrang=new WidgetGroup();

        imau=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("hue"));
        bwImage=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("bw"));
        identrang= new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dentrang"));
        idemmau=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));//chinh don mau


        stchon.addActor(ichon);
        // The cross is added after the swatch image so it draws on top, and its 30% alpha keeps
        // the swatch colour visible.
        stchon.addActor(crossImage);
        crossImage.setScaling(Scaling.fit);
        crossImage.setColor(1,1,1,0.3f);//base color






        stmau.addActor(imau);
        stmau.addActor(hueSlider);
        // Each slider fills the row height (twice Bamuoi) while its gradient image is an 8-pixel
        // strip at y = 21 in the same group, so the track art sits under the knob.
        hueSlider.setSize(Config.detectngang - Config.Bamuoi, (Config.Bamuoi<<1));
        imau.setSize(Config.detectngang - Config.Bamuoi, 8);
        imau.setPosition(0,21);

        bwGroup.addActor(bwImage);
        bwGroup.addActor(bwSlider);
        bwSlider.setSize(Config.detectngang - Config.Bamuoi, (Config.Bamuoi<<1));
        bwImage.setSize(Config.detectngang - Config.Bamuoi, 8);
        bwImage.setPosition(0,21);

        stdentrang.addActor(idemmau);
        // idemmau is added before identrang so the pure-hue strip shows beneath the tint/shade
        // gradient.
        stdentrang.addActor(identrang);
        stdentrang.addActor(sldentrang);
        sldentrang.setSize(Config.detectngang - Config.Bamuoi, (Config.Bamuoi<<1));
        identrang.setSize(Config.detectngang - Config.Bamuoi, 8);
        identrang.setPosition(0,21);
        idemmau.setSize(Config.detectngang-Config.Bamuoi, 8);
        idemmau.setPosition(0,21);
        // Hue is the slider fraction, 50 / 100 = 0.5 at start, with full saturation and
        // brightness.
        float[] hueStart=Mathcolor.HSBtoRGB888(hueSlider.getValue()/hueSlider.getMaxValue(),1,1,new float[3]);
        idemmau.setColor(hueStart[0],hueStart[1],hueStart[2],1);//base color




        // The swatch cell is a third of the row width; each slider group gets a full-width cell on
        // its own row.
        add(stchon).size((Config.detectngang-Config.Bamuoi)/3,(Config.Bamuoi<<1)).pad(Config.spaceactor).row();
        add(stmau).size(Config.detectngang-Config.Bamuoi,(Config.Bamuoi<<1)).row();
        add(stdentrang).size(Config.detectngang-Config.Bamuoi,(Config.Bamuoi<<1)).row();
        add(bwGroup).size(Config.detectngang-Config.Bamuoi,(Config.Bamuoi<<1)).row();




        sldentrang.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                float sl[]=null;
                // Example: with value 25, saturation is (100 - 25) / 100 = 0.75 and brightness 1;
                // with -25, saturation is 1 and brightness (-25 + 100) / 100 = 0.75. At 0 both
                // branches give the pure hue.
                if (sldentrang.getValue()>=0)
                    sl=Mathcolor.HSBtoRGB888(hueSlider.getValue()/hueSlider.getMaxValue(),(100-sldentrang.getValue())/100,1,new float[3]);
                else
                    sl=Mathcolor.HSBtoRGB888(hueSlider.getValue()/hueSlider.getMaxValue(),1,(sldentrang.getValue()+100)/100,new float[3]);
                ichon.setColor(sl[0],sl[1],sl[2],1);

            }
        });
        hueSlider.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                float sl[]=Mathcolor.HSBtoRGB888(hueSlider.getValue()/hueSlider.getMaxValue(),1,1,new float[3]);
                idemmau.setColor(sl[0],sl[1],sl[2],1);

                // Resetting the tint/shade slider to its neutral point and copying the pure hue
                // into the swatch means each new hue starts neither washed out nor darkened.
                sldentrang.setValue(0);
                ichon.setColor(idemmau.getColor());
            }
        });
        bwSlider.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Gray level is value over max, so 25 / 100 gives r = g = b = 0.25; this replaces
                // whatever hue the swatch showed.
                float sor=bwSlider.getValue()/bwSlider.getMaxValue();
                ichon.setColor(sor,sor,sor,1);
            }
        });


        stchon.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // The alpha passed is always 1 whatever the swatch tint; the panel then hides
                // itself.
                chinhmau(ichon.getColor().r,ichon.getColor().g,ichon.getColor().b,1);
                Runoutto(true);

            }
        });
    }



    /**
     * true clears couldpress and touchability before removing the panel; false re-adds it first
     * and only then re-enables input.
     */
    public void Runoutto(boolean hide)
    {
        if (hide)
        {
            couldpress=false;
            setTouchable(Touchable.disabled);
            Remo(stage);
        }
        else
        {
            ADD(stage);
            couldpress=true;
            setTouchable(Touchable.enabled);
        }
    }

    public void ADD(Stage stage)
    {
        // Drops actions still queued on the panel from earlier so they do not run after it is
        // re-added.
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    /**
     * Removes the panel from its parent; the stage argument is not used.
     */
    public void Remo(Stage stage)
    {
        remove();
    }

    public boolean CheckCouldPressadjpanen()
    {
        return couldpress;
    }

    /**
     * Receives the chosen colour when the swatch is clicked; subclasses implement it.
     */
    public abstract void chinhmau(float r,float g,float b,float a);

    private Styleslidermau hueSlider,bwSlider,sldentrang;
    private Image imau,ichon,crossImage,bwImage,idemmau,identrang;
    private WidgetGroup stmau,bwGroup,stdentrang;
    private Stack stchon;
}
