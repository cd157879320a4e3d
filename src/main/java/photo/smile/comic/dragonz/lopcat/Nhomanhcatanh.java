/*
 * Holds the image being cropped as a scene2d Group with one Myimagebig child built on a Sprite,
 * and fits it to the space left by the ad and sub bars. The child is centered on the group's
 * origin, so the group's position is the image center and group scale zooms about it. Gestures
 * depend on the current Anime.Ty: panning moves the group only in MENUXOAY and is clamped by
 * Kiemsoatanh, and releasing a touch in AB, B, E or FINAL springs back to scale 1/Wim when zoomed
 * out that far. Chinhbandau recomputes the fit and Wim after every image change.
 */
package photo.smile.comic.dragonz.lopcat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Nhomanhcatanh extends Group {
    private Sprite sptexture;
    private Stage stage;
    /**
     * Sprite width divided by fitted display width, set by Chinhbandau; being static, every
     * instance shares the latest value. A 1000-wide sprite shown 480 wide gives Wim ≈ 2.08 and a
     * restoring scale 1/Wim ≈ 0.48.
     */
    public static  float Wim = 1;
    private Vector2 tamzoom, tamquayanh;
    private float scaleofzoommaininni;
    private Myimagebig bigImage;
    private boolean couldzoom;

    public Nhomanhcatanh(Stage stage) {
        super();
        couldzoom = false;
        tamzoom = new Vector2(0, 0);
        tamquayanh = new Vector2(0, 0);
        this.stage = stage;
        // Global libGDX switch: shaders stop throwing on uniforms they lack, for every
        // ShaderProgram in the app.
        ShaderProgram.pedantic = false;
        sptexture = new Sprite(ASManager.getInstance().anh);

        bigImage = new Myimagebig(sptexture);
        this.bigImage.Setsoblending(5);

        this.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer,
                                  int button) {
                // Stops any running spring-back so the new gesture starts from the current
                // transform.
                Nhomanhcatanh.this.clearActions();
                scaleofzoommaininni = getScaleX();

                super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if ((ASManager.getInstance().g.getCurrent() == Anime.Ty.AB) || (ASManager.getInstance().g.getCurrent() == Anime.Ty.B) || (ASManager.getInstance().g.getCurrent() == Anime.Ty.E) || (ASManager.getInstance().g.getCurrent() == Anime.Ty.FINAL)) {

                    // never zoom out below the fitted size
                    if (getScaleX() <= (1 / Wim)) {
                        // Scale and position animate together over half of Config.timeuout back to
                        // 1/Wim and (0, Config.TOADOTAMYMOI); at or below that scale the view
                        // resets, above it the zoom is kept.
                        addAction(Actions.parallel(
                                Actions.scaleTo(1/ Wim, 1/ Wim, Config.timeuout / 2f),
                                Actions.moveTo(0, (Config.TOADOTAMYMOI), Config.timeuout / 2f)));
                    }
                }

                super.touchUp(event, x, y, pointer, button);

            }


            @Override
            public void pan(InputEvent event, float x, float y, float deltaX,
                            float deltaY) {
                if (ASManager.getInstance().g.getCurrent() == Anime.Ty.MENUXOAY) {
                    // Only the rotate state pans; the new position is clamped right after so a
                    // fast drag cannot carry the image center past the bounds.
                    setPosition(getX() + getScaleX() * deltaX, getY()
                            + getScaleX() * deltaY);

                    Kiemsoatanh();

                }

                super.pan(event, x, y, deltaX, deltaY);
            }


        });
        stage.addActor(this);
        Chinhbandau();



    }

    // keeps the group within half the image size of the center
    private void Kiemsoatanh() {
        // Bounds grow with zoom: a 400-wide image at scale 2 lets X range over -400..400, while Y
        // gets the same kind of span offset by Config.TOADOTAMYMOI.
        if (getX() < -bigImage.getWidth() * getScaleX() / 2)
            setX(-bigImage.getWidth() * getScaleX() / 2);
        if (getX() > bigImage.getWidth() * getScaleX() / 2)
            setX(bigImage.getWidth() * getScaleX() / 2);
        if (getY() < ((-bigImage.getHeight() * getScaleY() / 2) + (Config.TOADOTAMYMOI)))
            setY((-bigImage.getHeight() * getScaleY() / 2) + (Config.TOADOTAMYMOI));
        if (getY() > ((bigImage.getHeight() * getScaleY() / 2) + (Config.TOADOTAMYMOI)))
            setY((bigImage.getHeight() * getScaleY() / 2) + (Config.TOADOTAMYMOI));

    }


    /**
     * Resets the group's position, scale, rotation and the sprite flip, then sizes and centers
     * bigImage and recomputes Wim.
     */
    public void Chinhbandau() {
        setPosition(0, (Config.Adshigh + 70.0F - Config.Subhigh) / 2.0F);
        setOrigin(0, 0);
        setScale(1);
        setRotation(0);
        GetspritemainAnh().setFlip(false, false);
        bigImage.setScale(1);
        // Available height is 730 - Adshigh - Subhigh. If that area is relatively wider than the
        // image, height fills it: with 480 by 600 available (0.8) a 300 by 600 image (0.5) is
        // shown 300 by 600. Otherwise width fills Config.detectngang and height is the screen
        // width scaled to an 800-high frame (integer division) times the image's height/width.
        if (((float) Config.detectngang / (730.0F - Config.Adshigh - Config.Subhigh)) > ((float) sptexture.getWidth() / (float) sptexture.getHeight())) {
            bigImage.setSize((730.0F - Config.Adshigh - Config.Subhigh) * sptexture.getWidth() / sptexture.getHeight(), 730.0F - Config.Adshigh - Config.Subhigh);
        } else {
            bigImage.setSize(Config.detectngang, ((Gdx.graphics.getWidth() * 800) / Gdx.graphics.getHeight()) * sptexture.getHeight() / sptexture.getWidth());
        }
        bigImage.setPosition(-bigImage.getWidth() / 2, -bigImage.getHeight()
                / 2);
        bigImage.setOrigin(bigImage.getWidth() / 2, bigImage.getHeight() / 2);
        bigImage.setRotation(0);
        Wim = sptexture.getWidth() / bigImage.getWidth();

        this.addActor(bigImage);
    }

    public void lucnaybatdauvelai() {
        // Takes the pending moidaydubi and resizes the sprite to it, so Chinhbandau's aspect test
        // and Wim use the new dimensions.
        sptexture.setRegion(ASManager.getInstance().moidaydubi);
        sptexture.setSize(ASManager.getInstance().moidaydubi.getWidth(), ASManager.getInstance().moidaydubi.getHeight());
        bigImage.setSize(sptexture.getWidth(), sptexture.getHeight());
        bigImage.setOrigin(sptexture.getWidth() / 2, sptexture.getHeight() / 2);
        bigImage.setPosition(-sptexture.getWidth() / 2, -sptexture.getHeight() / 2);
        Chinhbandau();
    }

    /**
     * Shows the image at full texture size; with true the group scale 1/Wim brings it back to the
     * fitted on-screen size at (0, TOADOTAMYMOI), with false it stays unscaled at the origin.
     */
    public void HoanchinhimGGGGGGGG(boolean TRUE) {
        bigImage.setSize(sptexture.getTexture().getWidth(), sptexture.getTexture().getHeight());
        bigImage.setPosition(-bigImage.getWidth() / 2, -bigImage.getHeight()
                / 2);
        bigImage.setOrigin(bigImage.getWidth() / 2, bigImage.getHeight() / 2);
        bigImage.setScale(1);
        if (TRUE) {
            setPosition(0, (Config.TOADOTAMYMOI));
            setScale(1/Wim);

        } else {
            setPosition(0, 0);
            setScale(1);


        }

    }

    /**
     * Copies the given sprite's settings into the held sprite, then refits through Chinhbandau,
     * which also resets zoom, rotation and flip.
     */
    public void Changeanh(Sprite sprite) {
        sptexture.set(sprite);
        Chinhbandau();
    }


    public Myimagebig GetmainAnh() {
        return bigImage;
    }

    public Sprite GetspritemainAnh() {
        return sptexture;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);


    }
}
