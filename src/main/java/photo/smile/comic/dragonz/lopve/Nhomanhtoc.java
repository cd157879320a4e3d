/*
 * Groups the picture from ASManager.anh, a Myimagebig, with a Pixve drawing layer kept at the same
 * size, position and origin, so strokes line up with the picture's pixels. lucnaybatdauvelai
 * starts a session in four steps: it sizes Pixve's buffer to the full texture, fits the picture to
 * the screen to work out Wim, restores texture-pixel size and scales the whole group by 1/Wim.
 * Brush size is divided by the group scale so it stays constant on screen. In TOC_DRAW state a
 * green circle of radius Configve.COBUT is drawn at the touch point after the children.
 */
package photo.smile.comic.dragonz.lopve;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopve.toolpix.Pixve;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Nhomanhtoc extends Group {
    /**
     * Texture pixels per displayed unit after fitting; a 1000-wide texture shown 500 wide gives 2,
     * and the group is later scaled by 1/Wim.
     */
    public float Wim = 1f;
    public Vector2 tamzoom = new Vector2(0, 0);
    /**
     * When false, draw skips the brush cursor circle.
     */
    public boolean but = true;

    private Myimagebig image;
    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private Vector2 touchvedraw = new Vector2();
    private Stage stage;
    private Sprite sptexture;
    private Pixve pixve;

    public Nhomanhtoc(Stage stage) {
        this.stage = stage;
        setPosition(0, 0);

        // This is a global libGDX switch: for every ShaderProgram in the app, setting a uniform
        // the shader lacks no longer throws.
        ShaderProgram.pedantic = false;
        sptexture = new Sprite(ASManager.getInstance().anh);
        image = new Myimagebig(sptexture);
        image.Setsoblending(5);
        Chinhbandau();//puts sptexture into image and sets its place and scale
        createPixView();
        stage.addActor(this);
    }

    public void setbut(boolean but) {
        this.but = but;
    }

    public void Chinhbandau(){
        // The group sits halfway up the band left after Adshigh and Subhigh are removed; the image
        // is centred on the group origin below.
        setPosition(0, (Config.Adshigh + 70f - Config.Subhigh)/2f);
        setOrigin(0, 0);setScale(1f);

        image.setScale(1f);

        // Compares the aspect of the available area (width Config.detectngang over height 730 -
        // Adshigh - Subhigh) with the texture's aspect. A wider area fits the image to that
        // height. Otherwise the width is set to detectngang, and the height comes from the texture
        // aspect applied to the window's world width at height 800, which is computed in integer
        // arithmetic. For example, a 480x600 area (0.8) with a 1000x500 texture (2.0) takes the
        // else branch.
        if(Config.detectngang/(730f - Config.Adshigh - Config.Subhigh) > sptexture.getWidth()/sptexture.getHeight()){
            image.setSize(((730f - Config.Adshigh - Config.Subhigh) * sptexture.getWidth()) / sptexture.getHeight(), (730f - Config.Adshigh - Config.Subhigh));
        }else{
            image.setSize(Config.detectngang, ((Gdx.graphics.getWidth() * 800 / Gdx.graphics.getHeight()) * sptexture.getHeight()) / sptexture.getWidth());
        }

        image.setPosition(-image.getWidth() / 2, -image.getHeight() / 2);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        Wim = sptexture.getWidth() / image.getWidth();

        // Re-adding an actor already in this group moves it to the end rather than duplicating it,
        // so repeated calls from Changeanh leave one image.
        addActor(image);
    }

    private void createPixView() {// this is my drawing view
        pixve = new Pixve(new Sprite(), stage.getViewport()
        );
    }

    public void lucnaybatdauvelai() {
        // Resets the sprite to the whole current texture, so that width and height are the
        // texture's pixel size before Pixve's buffer is sized from image.
        sptexture.setRegion(ASManager.getInstance().anh);
        sptexture.setSize(ASManager.getInstance().anh.getWidth(), ASManager.getInstance().anh.getHeight());
        image.setSize(sptexture.getWidth(), sptexture.getHeight());
        image.setOrigin(sptexture.getWidth()/2, sptexture.getHeight()/2);
        image.setPosition(-sptexture.getWidth()/2, -sptexture.getHeight()/2);

        // The buffer is allocated at full texture resolution, before Chinhbandau shrinks image to
        // fit the screen.
        pixve.Batdauve((int)image.getWidth(), (int)image.getHeight());
        Chinhbandau();
        chinhpix();

        // Added after image, so strokes draw on top of the picture.
        addActor(pixve);
        hoanchinhvitrisaukhitaobanve();
    }

    public void chinhpix(){
        pixve.setSize(image.getWidth(), image.getHeight());
        pixve.setPosition(image.getX(), image.getY());
        pixve.setOrigin(image.getOriginX(), image.getOriginY());
        pixve.setScale(image.getScaleX());
    }

    public void hoanchinhvitrisaukhitaobanve() {
        // Sets both actors back to texture pixel size and scales the group by 1/Wim. The group
        // then shows the same fitted size while its local coordinates are texture pixels; a 50
        // brush is then converted for that scale.
        HoanchinhimGGGGGGGG(true, true);
        setsizebut(50);
    }

    public float laywim() {
        return Wim;
    }

    public void HoanchinhimGGGGGGGG(boolean top, boolean dophuda) {
        setsizehaianh(sptexture.getWidth(), sptexture.getHeight(), 50);
        setpositionchohaianh(-image.getWidth() / 2, -image.getHeight() / 2);
        setScale(1f);

        // top takes precedence over dophuda; the dophuda branch mirrors the group vertically at
        // the stage origin.
        if(top) {
            setPosition(0, Config.TOADOTAMYMOI);
            setScale(1f/Wim);
        } else if (dophuda) {
            setPosition(0,0);
            setOrigin(0 ,0);
            setScale(1,-1);
        }else {
            setPosition(0,0);
            setScale(1);
        }
    }

    public void Changeanh(Sprite sprite){
        sptexture.set(sprite);
        Chinhbandau();
    }

    //position main va position toc bao gio cung dong bo
    public void setpositionchohaianh(float x, float y){
        // Both origins come from image's size, so when the size changes setsizehaianh must run
        // before this.
        image.setPosition(x, y);
        pixve.setPosition(x, y);
        image.setOrigin(image.getWidth()/2, image.getHeight()/2);
        pixve.setOrigin(image.getWidth()/2, image.getHeight()/2);
    }

    private void setsizehaianh(float w, float h, int sizebut) {
        image.setSize(w, h);
        pixve.setSize(w, h);
        pixve.setsizebut(sizebut);
    }

    public Myimagebig GetmainAnh() {
        return image;
    }

    public Pixve gettoc() {
        return pixve;
    }

    public void removeanhtrongnhom() {
        pixve.remove();
        image.remove();
    }

    public void addanhtrongnhom(boolean anh, boolean toc) {
        // Adding image before pixve keeps the drawing layer on top.
        if (anh) addActor(image);
        if (toc) addActor(pixve);
    }

    public void setsizebut(int sizebut) {
        // Converts an on-screen brush size into group-local pixels by dividing by the group scale,
        // never going below 1. For example, scale 0.5 turns 50 into 100 texture pixels, which
        // still covers 50 world units.
        if (sizebut <= getScaleX()) {
            pixve.setsizebut(1);
        }else{
            pixve.setsizebut((int) (sizebut / getScaleX()));
        }
    }

    private void Setkiemtra(Batch batch) {
        // The batch is ended so ShapeRenderer can draw, and restarted afterwards so the stage can
        // keep drawing with it.
        batch.end();
        // Uses the stage camera rather than this group's transform, so touchvedraw is in stage
        // world coordinates.
        shapeRenderer.setProjectionMatrix(getStage().getCamera().combined);

        if(ASManager.getInstance().g.getCurrent() == Anime.Ty.TOC_DRAW){
            shapeRenderer.setColor(Color.GREEN);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            // The radius is Configve.COBUT, the unscaled size stored by chinhsizebut.
            shapeRenderer.circle(touchvedraw.x, touchvedraw.y, Configve.COBUT);
        }
        shapeRenderer.end();
        batch.begin();
    }

    public void datvitringoibut(float x, float y) {
        touchvedraw.set(x, y);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The cursor is drawn after the children so it appears over both the picture and the
        // strokes.
        if(but) Setkiemtra(batch);
    }

    public void Setshaderochedodacbietkhidattrongframebuffer(boolean value){
        image.Setshaderochedodacbietkhidattrongframebuffer(value);
        pixve.Setshaderochedodacbietkhidattrongframebuffer(value);
    }

}
