/*
 * Builds a full-width bar of five buttons for back, effects, adjust, reset and confirm, adds
 * itself to the stage on construction, and forwards each click to an abstract callback that the
 * subclass implements. A static couldpress flag gates every callback. Runoutto clears that flag
 * when detaching the bar and sets it when re-attaching, and because the flag is static this state
 * is shared by all instances.
 */
package photo.smile.comic.dragonz.lopshader.menushader;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Menuchinhshader extends Table {
    /**
     * Static, so a Runoutto call on any instance enables or disables clicks for every instance,
     * and a new instance starts with whatever value the last call left.
     */
    private static boolean couldpress = true;
    /**
     * Cancels touch-downs when used as a capture listener; ADD removes it so the buttons receive
     * touches again.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private Stage stage;
    private Mybutton2 btback;
    private Mybutton2 btreset, btshader, btadjust, btok;

    public Menuchinhshader(Stage stage) {
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;

        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
        setSize(Config.detectngang, 70);
        // Centered horizontally on x = 0 by placing the left edge at minus half the width; y comes
        // from Config.VITRIMENU.
        setPosition(-getWidth() / 2, Config.VITRIMENU);


        btback = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));
        btreset = new Mybutton2(Configtext.buton_reset, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));
        btshader = new Mybutton2(Configtext.buton_Fx, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("fx"))));
        btadjust = new Mybutton2(Configtext.buton_abj, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("adjust"))));
        btok = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));



        // Only the icon-only back and confirm buttons get top and bottom padding of spaceactor*3.
        btback.pad(Config.spaceactor*3, 0, Config.spaceactor*3, 0);
        btok.pad(Config.spaceactor*3, 0, Config.spaceactor*3, 0);




        // Here, as for reset and adjust, the callback runs before super.clicked; a click while
        // couldpress is false still updates the ClickListener state but triggers no callback.
        btback.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress)
                    menushadertoback();
                super.clicked(event, x, y);
            }
        });
        btreset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress)
                    menushadertoreset();
                super.clicked(event, x, y);
            }
        });
        btadjust.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (couldpress)
                    menushadertoadjust();
                super.clicked(event, x, y);
            }
        });
        // Here super.clicked runs first and the callback second, the reverse of the back, reset
        // and adjust listeners.
        btshader.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress)
                    menushadertoshader();
            }
        });
        btok.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress)
                    menushadertosok();
            }
        });

        // Each of the five cells is detectngang/5 wide, so together they span the bar width; a
        // width of 500 gives five 100-unit cells, each 70 high like the bar.
        add(btback).size(Config.detectngang / 5,70);
        add(btshader).size(Config.detectngang / 5,70);
        add(btadjust).size(Config.detectngang / 5,70);
        add(btreset).size(Config.detectngang / 5,70);
        add(btok).size(Config.detectngang / 5,70);

        // Constructing the menu already shows it; ADD later re-adds it after Remo.
        stage.addActor(this);

    }

    /**
     * true clears couldpress and then removes the bar; false adds the bar and then sets
     * couldpress, switching click handling for all instances at once.
     */
    public void Runoutto(boolean b) {
        if (b) {
            couldpress = false;
            Remo(stage);
        } else {
            ADD(stage);
            couldpress = true;
        }

    }

    /**
     * clearActions cancels pending actions; addActor re-parents the bar onto this stage as its
     * last child, so it draws above earlier actors.
     */
    public void ADD(Stage stage) {
        clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }

    /**
     * The stage parameter is ignored; remove() detaches the bar from any parent.
     */
    public void Remo(Stage stage) {
        this.remove();
    }


    /**
     * Called from btback; the next four are called from btreset, btadjust, btshader and btok, in
     * that order.
     */
    public abstract void menushadertoback();

    public abstract void menushadertoreset();

    public abstract void menushadertoadjust();

    public abstract void menushadertoshader();

    public abstract void menushadertosok();

}
