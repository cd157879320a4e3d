/*
 * Shows the sprite held by ASManager as one large image inside a scene2d group, and lets the user
 * pan and pinch-zoom the group while the ASManager state is AB, B, E or FINAL. The constructor
 * adds the group to the stage and calls Chinhbandau, which fits the image to the available area
 * and sets the static Wim to texture width over shown width, so that 1/Wim is the scale at which
 * the full-size image from HoanchinhimGGGGGGGG matches the fitted one. touchDown stores the start
 * scale, pinch turns finger distance into a scale through getZZ, and pan and pinch both end with
 * Kiemsoatanh to keep the group in bounds.
 */
package photo.smile.comic.dragonz.lopabandau;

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

import java.util.ArrayList;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Nhomanhbandau extends Group {

    private Sprite sptexture;
    private Myimagebig mainImage;
    /**
     * Scratch value for getZZ, read only as its return value.
     */
    private float clampedScale;
    /**
     * Group scale recorded at touchDown; getZZ multiplies it by the pinch distance ratio, so each
     * pinch zooms relative to where the gesture began.
     */
    private float scaleofzoommaininni;
    private boolean couldzoom = false;
    /**
     * Reused for the pinch midpoint's stage position, so pinch allocates no vector per event.
     */
    private Vector2 tamzoom = new Vector2(0, 0);
    private Vector2 tamquayanh = new Vector2(0, 0);
    private ArrayList<String> nhomanhdatao = new ArrayList<>();
    /**
     * Static, so every instance and any caller reading Nhomanhbandau.Wim sees the value from the
     * latest Chinhbandau.
     */
    public static float Wim = 1;
    private Stage stage;

    public Nhomanhbandau(Stage stage) {
        this.stage = stage;

        // libGDX global flag: with pedantic off, setting a uniform that a shader lacks does not
        // throw.
        ShaderProgram.pedantic = false;
        sptexture = new Sprite(ASManager.getInstance().anh);
        mainImage = new Myimagebig(sptexture);
        mainImage.Setsoblending(5);
        this.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Stops a running snap-back animation from touchUp so it does not fight the new
                // gesture.
                clearActions();
                scaleofzoommaininni = getScaleX();
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (ASManager.getInstance().g.getCurrent() == Anime.Ty.AB || ASManager.getInstance().g.getCurrent() == Anime.Ty.B || ASManager.getInstance().g.getCurrent() == Anime.Ty.E || ASManager.getInstance().g.getCurrent() == Anime.Ty.FINAL) {
                    // Zoomed out to or past the fit scale 1/Wim: animate back to that scale and to
                    // the start position, each over half of Config.timeuout.
                    if (getScaleX() <= 1f / Wim) {

                        addAction(Actions.parallel(Actions.scaleTo(1f / Wim, 1f / Wim, Config.timeuout / 2), Actions.moveTo(0, Config.TOADOTAMYMOI, Config.timeuout / 2)));

                    }
                }

                super.touchUp(event, x, y, pointer, button);
            }


            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {

                if (ASManager.getInstance().g.getCurrent() == Anime.Ty.AB || ASManager.getInstance().g.getCurrent() == Anime.Ty.B || ASManager.getInstance().g.getCurrent() == Anime.Ty.E || ASManager.getInstance().g.getCurrent() == Anime.Ty.FINAL) {
                    // The listener reports deltas in the group's own units; multiplying by the
                    // scale turns them into parent units, so the image follows the finger at any
                    // zoom.
                    setPosition(getX() + getScaleX() * deltaX, getY() + getScaleX() * deltaY);
                    Kiemsoatanh();
                }
                super.pan(event, x, y, deltaX, deltaY);
            }

            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {

                float centerX = (initialPointer1.x + initialPointer2.x) / 2f;
                float centerY = (initialPointer1.y + initialPointer2.y) / 2f;


                // Stage position of the initial midpoint, taken before rescaling, so the same
                // local point can be put back under it afterwards.
                tamzoom.set(centerX, centerY);
                localToStageCoordinates(tamzoom);
                if (ASManager.getInstance().g.getCurrent() == Anime.Ty.AB || ASManager.getInstance().g.getCurrent() == Anime.Ty.B || ASManager.getInstance().g.getCurrent() == Anime.Ty.E || ASManager.getInstance().g.getCurrent() == Anime.Ty.FINAL) {
                    setScale(getZZ(pointer1.dst(pointer2), initialPointer1.dst(initialPointer2)));

                    // With origin (0,0) a local point p lands at position + p*scale, so this
                    // position keeps the midpoint fixed on screen; e.g. centerX 100, scale 2 and
                    // tamzoom.x 300 give X 100.
                    setPosition(-centerX * getScaleX() + tamzoom.x, -centerY * getScaleX() + tamzoom.y);
                    Kiemsoatanh();
                }
                super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
            }
        });
        stage.addActor(this);

        Chinhbandau();


    }

    /**
     * Clamps the group position to half the scaled image size on each side of (0,
     * Config.TOADOTAMYMOI); e.g. an image 400 wide at scale 2 keeps X within -400..400.
     */
    private void Kiemsoatanh() {
        if (getX() < -(mainImage.getWidth() * getScaleX()) / 2) {
            setX(-(mainImage.getWidth() * getScaleX()) / 2);
        }
        if (getX() > (mainImage.getWidth() * getScaleX()) / 2) {
            setX((mainImage.getWidth() * getScaleX()) / 2);
        }
        if (getY() < -(mainImage.getHeight() * getScaleY()) / 2 + Config.TOADOTAMYMOI) {
            setY(-(mainImage.getHeight() * getScaleY()) / 2 + Config.TOADOTAMYMOI);
        }
        if (getY() > (mainImage.getHeight() * getScaleY()) / 2 + Config.TOADOTAMYMOI) {
            setY((mainImage.getHeight() * getScaleY()) / 2 + Config.TOADOTAMYMOI);
        }
    }

    // Scales the zoom start by the pinch distance ratio, clamped between half the fit scale and an upper limit
    private float getZZ(float a, float b) {

        // Example: start scale 1 with fingers 100 apart at first and 300 now gives 3. If b is 0
        // the ratio is infinite and clamps to the top; 0/0 gives NaN, which fails both tests and
        // falls to the lower bound.
        clampedScale = scaleofzoommaininni * a / b;
        // When the fit scale 1/Wim is below 15 the range is 1/(2*Wim) to 15, otherwise 1/(2*Wim)
        // to 1/Wim; e.g. Wim 2 gives 0.25 to 15.
        if ((1f / Wim) < 15) {
            if (clampedScale <= 15 && clampedScale >= (1f / (Wim * 2))) {
            } else if (clampedScale > 15) {
                clampedScale = 15f;
                return clampedScale;
            } else {
                clampedScale = 1f / (Wim * 2f);
                return clampedScale;
            }
        } else {
            if (clampedScale <= 1f / Wim && clampedScale >= (1f / (Wim * 2))) {
            } else if (clampedScale > 1f / Wim) {
                clampedScale = 1 / Wim;
                return clampedScale;
            } else {
                clampedScale = 1f / (Wim * 2f);
                return clampedScale;
            }
        }
        return clampedScale;
    }

    public void Chinhbandau() {
        // Clears any pan or zoom before the image is resized.
        setPosition(0f, Config.TOADOTAMYMOI);
        setOrigin(0, 0);
        setScale(1);
        mainImage.setScale(1);

        // Compares the width-to-height ratio of the area (Config.detectngang wide, 730 minus
        // Adshigh and Subhigh high) with the texture's; if the area is relatively wider the image
        // fills that height, e.g. a 1000×2000 texture gets half that height as width.
        if (Config.detectngang / (730 - Config.Adshigh - Config.Subhigh) > (float) sptexture.getTexture().getWidth() / sptexture.getTexture().getHeight()) {
            mainImage.setSize((730f - Config.Adshigh - Config.Subhigh) * sptexture.getTexture().getWidth() / sptexture.getTexture().getHeight(), 730f - Config.Adshigh - Config.Subhigh);
        } else {

            // Otherwise the width is Config.detectngang and the height comes from the screen size
            // and the texture aspect; every operand here is an int, so each division truncates.
            mainImage.setSize((float) Config.detectngang, Gdx.graphics.getWidth() * 800 / Gdx.graphics.getHeight() * sptexture.getTexture().getHeight() / sptexture.getTexture().getWidth());

        }

        // Centers the image on the group's origin and pivots it around its middle, so the group
        // position marks the image center.
        mainImage.setPosition(-mainImage.getWidth() / 2, -mainImage.getHeight() / 2);
        mainImage.setOrigin(mainImage.getWidth() / 2, mainImage.getHeight() / 2);
        // E.g. a 1000-pixel-wide texture shown 500 wide gives Wim 2, so scale 0.5 shows the
        // full-size image at this fitted size.
        Wim = sptexture.getTexture().getWidth() / mainImage.getWidth();

        // scene2d's addActor first removes an actor from its current parent, so repeated calls
        // through Changeanh keep a single child.
        addActor(mainImage);


    }

    /**
     * Gives the image its full texture pixel size, then scales the group: isdoc1 uses 1/Wim to
     * match the fitted size, ngang scales by vitri with Y mirrored, and the other case scales by
     * vitri at the stage origin. The image origin stays as Chinhbandau set it.
     */
    public void HoanchinhimGGGGGGGG(boolean isdoc1, boolean ngang, float vitri) {
        mainImage.setSize(sptexture.getTexture().getWidth(), sptexture.getTexture().getHeight());
        mainImage.setPosition(-mainImage.getWidth() / 2, -mainImage.getHeight() / 2);

        mainImage.setScale(1);
        if (isdoc1) {
            setPosition(0f, Config.TOADOTAMYMOI);
            setScale((1 / Wim));
        } else if (ngang) {
            setPosition(0f, 0f);
            setOrigin(0, 0);
            setScale(vitri, -vitri);
        } else {
            setPosition(0f, 0f);
            setScale(vitri);
        }

    }

    public void Changeanh(Sprite ID) {

        // Sprite.set copies the given sprite's region and settings into the existing sprite;
        // Chinhbandau then recomputes size and Wim for it.
        sptexture.set(ID);
        Chinhbandau();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {


        super.draw(batch, parentAlpha);
    }

    public Myimagebig GetmainAnh() {
        return mainImage;
    }
}
