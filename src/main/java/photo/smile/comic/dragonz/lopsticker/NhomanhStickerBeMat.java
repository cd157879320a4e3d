/*
 * Draws an image layer that copies the position, origin and scale of an NhomanhSticker and shows
 * the manager's anh texture through a Myimagebig child. The constructor lays the child out with
 * Chinhbandau and adds the group to the given stage. lucnaybatdauvelai swaps in a new texture and
 * lays out again. After the normal draw, a green circle of radius COBUT is outlined at the point
 * last given to datvitringoibut, but only while g.getCurrent() is STICKER_DRAW.
 */
package photo.smile.comic.dragonz.lopsticker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;

public class NhomanhStickerBeMat extends Group {
    /**
     * Static ratio of texture width to displayed width, recomputed in every Chinhbandau, so the
     * last layout wins across all instances. A 1080-wide texture shown 720 wide gives 1.5.
     */
    public static float Wim = 1;
    private Vector2 imvector = new Vector2(),
            imvectorw = new Vector2(),
            imvectorh = new Vector2();

    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private Rectangle imrect;
    private Vector2 touchvedraw
            = new Vector2();
    public Vector2 tamzoom = new Vector2(0, 0);
    private boolean couldzoom = false;
    private Polygon test = new Polygon(new float[]{0, 0, 0, 1, 1, 1, 1, 0});
    private Stage stage;
    private NhomanhSticker nhomanhSticker;
    private Sprite sptexture;
    private Myimagebig image;
    private Rectangle stickvect;

    public NhomanhStickerBeMat(Stage stage, NhomanhSticker nhomanhSticker) {
        this.stage = stage;
        this.nhomanhSticker = nhomanhSticker;

        // Global libgdx switch: shaders no longer throw when a uniform or attribute is set but
        // absent from the program, for every ShaderProgram in the app.
        ShaderProgram.pedantic = false;

        sptexture = new Sprite(ASManager.getInstance().anh);
        image = new Myimagebig(sptexture);
        image.Setsoblending(5);

        // Runs before imrect is built so the rectangle captures the laid-out bounds, truncated to
        // int.
        Chinhbandau();

        imrect = new Rectangle((int) image.getX(), (int) image.getY(), (int) image.getWidth(), (int) image.getHeight());
        stickvect = new Rectangle(1, 1, 1, 1);

        stage.addActor(this);

    }

    /**
     * Copies the sticker group's transform, then forces the image to scale 1 and a fixed
     * ConfigSticker.detectngang by 1600 size. It centres the image horizontally on the origin and
     * shifts it down by half of (ADShighDC + 120 - Subhigh); if that sum is 200, the bottom edge
     * lands at -800 - 100 = -900.
     */
    public void Chinhbandau() {
        setPosition(nhomanhSticker.getX(), nhomanhSticker.getY());

        setOrigin(nhomanhSticker.getOriginX(), nhomanhSticker.getOriginY());

        setScale(nhomanhSticker.getScaleX());

        image.setScale(1);

        image.setSize(ConfigSticker.detectngang, 1600);


        image.setPosition(-image.getWidth() / 2f, -image.getHeight() / 2f - (ConfigSticker.ADShighDC + 120f - ConfigSticker.Subhigh) / 2f);
        imvector.set(image.getX(), image.getY());
        imvectorw.set(image.getX() + image.getWidth(), image.getY());
        imvectorh.set(image.getX(), image.getY() + image.getHeight());

        Wim = (float) sptexture.getWidth() / image.getWidth();


        // scene2d's addActor detaches the actor from its current parent first, so repeated calls
        // move the image to the end of the child list instead of duplicating it.
        addActor(image);
    }


    /**
     * Sizes and positions the image from the new texture, but the Chinhbandau call at the end
     * overwrites size and position again. Only the region, filter, vertical flip and origin
     * survive from these steps.
     */
    public void lucnaybatdauvelai(Texture texture) {
        sptexture.setRegion(texture);
        sptexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);// la dam bao khi zoom anh ko dc dinh
        sptexture.flip(false, true);
        sptexture.setSize(texture.getWidth(), texture.getHeight());

        image.setSize(sptexture.getWidth(), sptexture.getHeight());

        image.setOrigin(sptexture.getWidth() / 2, sptexture.getHeight() / 2);

        image.setPosition(-sptexture.getWidth() / 2, -sptexture.getHeight() / 2);


        Chinhbandau();

    }

    public Myimagebig GetmainAnh() {
        return image;

    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Setkiemtra(batch);

    }

    /**
     * The projection is set from the stage camera each frame so the circle is in world
     * coordinates. The batch is ended first because it and the ShapeRenderer cannot draw at once,
     * and begun again so drawing after this group continues.
     */
    private void Setkiemtra(Batch batch) {
        shapeRenderer.setProjectionMatrix(getStage().getCamera().combined);


        if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_DRAW) {
            batch.end();
            shapeRenderer.setColor(Color.GREEN);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            shapeRenderer.circle(touchvedraw.x, touchvedraw.y, ConfigSticker.COBUT);
            shapeRenderer.end();
            batch.begin();
        }


    }


    /**
     * Only stores the point; the circle moves on the next draw in STICKER_DRAW.
     */
    public void datvitringoibut(float x, float y) {
        touchvedraw.set(x, y);
    }


    public void settesst(float[] points) {
        test.setVertices(points);
    }
}
