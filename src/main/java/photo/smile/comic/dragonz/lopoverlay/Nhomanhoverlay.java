/*
 * Shows a base photo with a movable, zoomable overlay image stacked over it in a libGDX scene
 * group. The base im and the overlay im2 start on the same shared texture. Chinhbandau fits both
 * to the screen area and sets the static ratio Wim between texture pixels and displayed width. A
 * gesture listener on the nested overlay group pans and pinch-zooms only in OVERLAY_MENU mode, and
 * getZZZ bounds the zoom by Wim. HoanchinhimGGGGGGGG switches both images to full texture size and
 * relies on the Wim left by the last fit.
 */
package photo.smile.comic.dragonz.lopoverlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Nhomanhoverlay extends Group {

    private float zoomScale;
    private Myimagebig im;
    private Myimagebig im2;
    /**
     * Texture width over the displayed width of im, reset on each fit; it is static, so all
     * instances share it.
     */
    public static float Wim=1;
    private Sprite sptexture;
    private Sprite spe1;
    /**
     * Holds only im2, so gestures move and scale the overlay apart from im.
     */
    private Group nhomanhcuaim2=new Group();
    private Stage stage;

    /**
     * Group scale at touch down; each pinch multiplies its distance ratio against this baseline.
     */
    private float scaleofzoommaininni;
    private boolean couldzoom = false;
    private Vector2 tamzoom=new Vector2(0,0);

    private Vector2 tamquayanh=new Vector2(0,0);


    public Nhomanhoverlay(Stage stage ) {
        this.stage=stage;

        ShaderProgram.pedantic = false;
        // Both sprites start on the shared ASManager image; thayoverlay compares spe1's texture
        // with it to decide whether to dispose the old overlay.
        sptexture = new Sprite(ASManager.getInstance().anh);
        spe1 = new Sprite(ASManager.getInstance().anh);
        im = new Myimagebig(sptexture);
        im.Setsoblending(5);
        im2 = new Myimagebig(spe1);
        nhomanhcuaim2.addActor(im2);
        nhomanhcuaim2.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stops any running actions so a touch freezes the overlay.
                nhomanhcuaim2.clearActions();
                scaleofzoommaininni = nhomanhcuaim2.getScaleX();
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // Works only in OVERLAY_MENU mode. The deltas come in the group's scaled local
                // units, so multiplying by the scale turns them back into parent units and the
                // overlay follows the finger.
                if(ASManager.getInstance().g.getCurrent()== Anime.Ty.OVERLAY_MENU) {
                    nhomanhcuaim2.setPosition(nhomanhcuaim2.getX() + nhomanhcuaim2.getScaleX() * deltaX,
                            nhomanhcuaim2.getY() + nhomanhcuaim2.getScaleX() * deltaY);
                }
                super.pan(event, x, y, deltaX, deltaY);
            }

            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                // Midpoint of the starting touches in local coordinates; tamzoom holds it in
                // parent space, taken before the scale changes, as the zoom pivot.
                float aggridx = (initialPointer1.x + initialPointer2.x) / 2;
                float aggridy = (initialPointer1.y + initialPointer2.y) / 2;
                tamzoom.set(aggridx, aggridy);
                nhomanhcuaim2.localToParentCoordinates(tamzoom);
                if(ASManager.getInstance().g.getCurrent()== Anime.Ty.OVERLAY_MENU) {
                    nhomanhcuaim2.setScale(getZZZ(pointer1.dst(pointer2), initialPointer1.dst(initialPointer2)));
                    // Puts the local midpoint, offset by the group's width and height, back onto
                    // tamzoom at the new scale, so the point between the fingers stays put.
                    nhomanhcuaim2.setPosition((-aggridx + nhomanhcuaim2.getWidth()) * nhomanhcuaim2.getScaleX() + tamzoom.x, (-aggridy + nhomanhcuaim2.getHeight()) * nhomanhcuaim2.getScaleY() + tamzoom.y);
                    Kiemsoatanh();

                }


                super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
            }
        });
        stage.addActor(this);
        Chinhbandau();
    }

    /**
     * Keeps im2's x in [-width*scaleX, 0] and y in [-height*scaleY, 0]; a 300-wide image at scale
     * 1 is held between -300 and 0, so the centred start of -150 passes.
     */
    private void Kiemsoatanh() {
        if (im2.getX() < (im2.getWidth() * -im2.getScaleX()))
            im2.setX(im2.getWidth() * -im2.getScaleX());
        if (im2.getX() > 0) im2.setX(0);
        if (im2.getY() < (im2.getHeight() * -im2.getScaleY()))
            im2.setY(im2.getHeight() * -im2.getScaleY());
        if (im2.getY() > 0) im2.setY(0);
    }


    // Clamps the pinch zoom between half the fitted scale and 15 (or the fitted scale when that is 15 or more)
    private float getZZZ(float distance, float distance2) {
        // Example: baseline 1 with distances 300 and 100 gives 3. With Wim 2 the bounds are 0.25
        // and 15, so 3 is returned; with Wim 0.05 they are 10 and 20, and 3 becomes 10. Both
        // distances zero give NaN, which fails every test and yields the lower bound.
        float zoom = scaleofzoommaininni * (distance) / distance2;
        zoomScale = zoom;
        if (1 / Wim < 15) {
            if (zoom <= 15 && zoom >= 1 / (Wim * 2)) {
                return zoom;
            }
            if (zoom > 15) {
                zoomScale = 15;
                return 15;
            }
            return zoomScale = 1 / (Wim * 2);
        }
        if (zoom <= 1 / Wim && zoom >= 1 / (Wim * 2)) {
            return zoom;
        }
        if (zoom > 1 / Wim) {
            return zoomScale = 1 / Wim;
        }
        return zoomScale = 1 / (Wim * 2);
    }



    /**
     * The available height is 730 minus Adshigh and Subhigh. If detectngang over that height
     * exceeds the texture's width/height, the image fills the height; otherwise it is detectngang
     * wide. Example: height 600 and detectngang 480 (0.8) with a 1000x2000 texture (0.5) give
     * 300x600 and a Wim of about 3.33.
     */
    public void Chinhbandau() {
        setPosition(0, (Config.Adshigh + 70 - Config.Subhigh) / 2);
        setOrigin(0,0);
        setScale(1);
        nhomanhcuaim2.setPosition(0,0);
        nhomanhcuaim2.setOrigin(0,0);
        nhomanhcuaim2.setScale(1);
        im.setScale(1);
        im2.setScale(1);
        if (Config.detectngang / (730 - Config.Adshigh - Config.Subhigh) > sptexture.getWidth() / sptexture.getHeight()) {
            im.setSize((730 - Config.Adshigh - Config.Subhigh) * sptexture.getWidth() / sptexture.getHeight(), 730 - Config.Adshigh - Config.Subhigh);
            im2.setSize((730 - Config.Adshigh - Config.Subhigh) * sptexture.getWidth() / sptexture.getHeight(), 730 - Config.Adshigh - Config.Subhigh);
        }
        else {
            // The width*800/height factor uses int arithmetic, so its fraction is dropped before
            // the float multiply.
            im.setSize(Config.detectngang, (Gdx.graphics.getWidth() *800/ Gdx.graphics.getHeight() )* sptexture.getHeight() / sptexture.getWidth());
            im2.setSize(Config.detectngang, (Gdx.graphics.getWidth() *800/ Gdx.graphics.getHeight() )* sptexture.getHeight() / sptexture.getWidth());
        }
        im.setPosition(-im.getWidth() / 2, -im.getHeight() / 2);
        im.setOrigin(im.getWidth() / 2, im.getHeight() / 2);
        im2.setPosition(-im2.getWidth() / 2, -im2.getHeight() / 2);
        im2.setOrigin(im2.getWidth() / 2, im2.getHeight() / 2);
        Wim=(sptexture.getWidth()/im.getWidth());

        // Adding im first draws the overlay group above it.
        addActor(im);
        addActor(nhomanhcuaim2);
    }

    /**
     * Does the same reset and Wim calculation as Chinhbandau without adding actors; resetvitrianh
     * uses it to undo pans and zooms.
     */
    public void Chinhbandauanhhai() {
        setPosition(0, (Config.Adshigh + 70 - Config.Subhigh) / 2);
        setOrigin(0,0);
        setScale(1);
        nhomanhcuaim2.setPosition(0,0);
        nhomanhcuaim2.setOrigin(0,0);
        nhomanhcuaim2.setScale(1);
        im.setScale(1);
        im2.setScale(1);
        if (Config.detectngang / (730 - Config.Adshigh - Config.Subhigh) > sptexture.getWidth() / sptexture.getHeight()) {
            im.setSize((730 - Config.Adshigh - Config.Subhigh) * sptexture.getWidth() / sptexture.getHeight(), 730 - Config.Adshigh - Config.Subhigh);
            im2.setSize((730 - Config.Adshigh - Config.Subhigh) * sptexture.getWidth() / sptexture.getHeight(), 730 - Config.Adshigh - Config.Subhigh);
        }
        else {
            im.setSize(Config.detectngang, (Gdx.graphics.getWidth() *800/ Gdx.graphics.getHeight() )* sptexture.getHeight() / sptexture.getWidth());
            im2.setSize(Config.detectngang, (Gdx.graphics.getWidth() *800/ Gdx.graphics.getHeight() )* sptexture.getHeight() / sptexture.getWidth());
        }
        im.setPosition(-im.getWidth() / 2, -im.getHeight() / 2);
        im.setOrigin(im.getWidth() / 2, im.getHeight() / 2);
        im2.setPosition(-im2.getWidth() / 2, -im2.getHeight() / 2);
        im2.setOrigin(im2.getWidth() / 2, im2.getHeight() / 2);
        Wim=(sptexture.getWidth()/im.getWidth());

    }



    /**
     * overlaytexture is a libGDX internal file path. The old overlay texture is disposed only if
     * it is not the shared base image. Chinhbandau then sizes im2 from sptexture's proportions,
     * not the new overlay's.
     */
    public void thayoverlay(String overlaytexture, int blend){
        if(spe1.getTexture()==ASManager.getInstance().anh.getTexture()) {
            spe1.setRegion(new Texture(overlaytexture));
            Chinhbandau();
        }
        else {
            spe1.getTexture().dispose();
            spe1.setRegion(new Texture(overlaytexture));
            Chinhbandau();
        }
        im2.Setsoblending(blend);
        nhomanhcuaim2.addActor(im2);
        addActor(nhomanhcuaim2);

    }






    /**
     * Both images take the texture's pixel size, and the overlay group's position is multiplied by
     * Wim to match, without recomputing Wim. thu shrinks everything by 1/Wim at TOADOTAMYMOI so it
     * looks display-sized. Otherwise laxobietchut flips it vertically with scale (1,-1), and with
     * neither flag it stays at scale 1 at the origin.
     */
    public void HoanchinhimGGGGGGGG(boolean thu,boolean laxobietchut) {
        im.setSize(sptexture.getTexture().getWidth(), sptexture.getTexture().getHeight());
        im.setPosition(-im.getWidth() / 2, -im.getHeight() / 2);
        im.setOrigin(im.getWidth() / 2, im.getHeight() / 2);
        im.setScale(1);

        im2.setSize(sptexture.getTexture().getWidth(), sptexture.getTexture().getHeight());

        im2.setPosition(-im2.getWidth() / 2, -im2.getHeight() / 2);

        nhomanhcuaim2.setPosition(nhomanhcuaim2.getX()*Wim,nhomanhcuaim2.getY()*Wim);
        nhomanhcuaim2.setScale(nhomanhcuaim2.getScaleX(),nhomanhcuaim2.getScaleY());
        if(thu){
            setPosition(0, Config.TOADOTAMYMOI);
            setScale(1/Wim);
        }
        else {
            if(laxobietchut){
                setPosition(0,0);
                setOrigin(0,0);
                setScale(1,-1);
            }
            else {
                setPosition(0, 0);
                setScale(1);
            }
        }

    }



    public void Changeanh(Sprite spbitmap) {
        // Copies spbitmap into sptexture, which im draws, then refits and recomputes Wim for the
        // new proportions.
        sptexture.set(spbitmap);
        Chinhbandau();
    }

    public Myimagebig GetmainAnh() {
        return im;
    }
    public Myimagebig GetOverlay(){
        return im2;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void setblurchoframe(float backgroundblur) {
        // Sets only the overlay's alpha, so 0 hides it and 1 shows it fully.
        im2.setColor(1,1,1,backgroundblur);
    }


    public void Setshaderochedodacbietkhidattrongframebuffer(boolean dungo1chedodacbiet) {
        im.Setshaderochedodacbietkhidattrongframebuffer(dungo1chedodacbiet);
        im2.Setshaderochedodacbietkhidattrongframebuffer(dungo1chedodacbiet);
    }
}
