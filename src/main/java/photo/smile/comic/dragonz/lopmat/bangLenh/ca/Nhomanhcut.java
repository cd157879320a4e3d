/*
 * Lets the user mark an ellipse over an image, then reshape it as a closed outline made of two
 * curves, and draws the handles over the image. An invisible actor, Eye1, holds the ellipse. In
 * the first mode, Catchpoint picks the nearest of its edge, corner or centre handles, and
 * Move3point drags that handle and refits the four curve points after each move. Once setFa turns
 * the flag on, SetCatchbonpoint and Move3point act on the two anchors and the two shape points
 * instead, and Setdiem rebuilds the control points. A catch call must come before any drag, so
 * that the grab offset tx, ty and the selected index are already set.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.ca;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import photo.smile.comic.dragonz.lopmat.Matheye;
import photo.smile.comic.dragonz.lopmat.bangLenh.Nhomanh;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.ShaderImage;

public class Nhomanhcut extends Group {

    /**
     * BBB is a 4000 by 4000 selection backdrop centred on the group. im shows the picture. Eye1 is
     * never made visible; only its position, size and origin are read, to place the ellipse and
     * the handles.
     */
    private ShaderImage im, Eye1, BBB;

    private Sprite sptexture;

    /**
     * Offset from the pointer to the grabbed point, taken at catch time, so a drag keeps that gap
     * instead of snapping the point under the finger. For example, a handle at (100,50) touched at
     * (95,48) gives tx=5, ty=2; dragging to (120,60) then puts the handle at (125,62).
     */
    private float tx, ty;
    /**
     * Group scale that Arrinnhomanhcut reapplies when its flag is true; setFa overwrites it.
     */
    private float sca = 4;
    /**
     * origin is where the group's local (0,0) lands in parent coordinates, and Setkiemtra
     * translates the shape renderer by it. The other three are the ellipse's edge handle, corner
     * handle and centre.
     */
    private Vector2 origin = new Vector2(0, 0),
            Tronscalepoint = new Vector2(),
            scalepoint = new Vector2(),
            tam = new Vector2();
    /**
     * catpo selects an ellipse handle (1 to 3) and cate selects a curve point (1 to 4); 0 means
     * nothing is held.
     */
    private int catpo = 0, cate = 0;

    /**
     * pa1 and pa2 are the two ends shared by both curves, and tama is their midpoint. pt1 and pt2
     * are the shape points the user drags. The aa/bb vectors are helper ends for the paths, and
     * pt1a, pt1b, pt2a, pt2b are the cubic control points that get drawn.
     */
    private Vector2 tama = new Vector2(0, 0), pa1 = new Vector2(0, 0), pa2 = new Vector2(0, 0),
            pt1 = new Vector2(0, 0), pt1a = new Vector2(0, 0), pt1b = new Vector2(0, 0),
            pt1bb = new Vector2(0, 0), pt1aa = new Vector2(0, 0), pt2 = new Vector2(0, 0),
            pt2a = new Vector2(0, 0), pt2b = new Vector2(0, 0), pt2bb = new Vector2(0, 0),
            pt2aa = new Vector2(0, 0);


    /**
     * Four two-point paths, one from each shape point toward its helper ends, sampled in Setdiem.
     */
    private Array<Path<Vector2>> paths = new Array<>();

    /**
     * False while the ellipse is being edited; true while the curve outline is being edited. This
     * flag switches both the drag handling and the drawing.
     */
    private boolean Fatable = false;

    private ShapeRenderer sp;

    private Table stage;

    public Nhomanhcut(Table stage) {


        this.stage = stage;
        // Must run before Abjc below, because Setdiem reads paths.get(0) to paths.get(3).
        TaoPath();


        sptexture = ASManager.getInstance().anh;


        // Linear filtering keeps the picture smooth when the group is scaled up, as with the
        // default scale of 4.
        sptexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        BBB = new ShaderImage(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)
                .getRegion("selection")));

        BBB.setSize(4000, 4000);
        BBB.setPosition(-BBB.getWidth() / 2, -BBB.getHeight() / 2);
        BBB.setOrigin(BBB.getWidth() / 2, BBB.getHeight() / 2);

        im = new ShaderImage(sptexture);
        im.setPosition(-im.getWidth() / 2, -im.getHeight() / 2);
        im.setOrigin(im.getWidth() / 2, im.getHeight() / 2);

        addActor(BBB);
        addActor(im);


        // Eye1 has to exist before Abjc, which derives the curve points from its bounds.
        TaoEye();

        localToParentCoordinates(origin);


        sp = new ShapeRenderer();


        Abjc();

        // Bounds are centred on the group origin, matching how im is placed.
        setBounds(-sptexture.getWidth() / 2, -sptexture.getHeight() / 2, sptexture.getWidth(), sptexture.getHeight());
    }

    /**
     * Places the curve points around Eye1's box. pa1 sits a quarter width to the left and pa2 a
     * quarter width to the right, both at mid height; pt1 is at top centre and pt2 at bottom
     * centre. For example, a box at (0,0) of size 100 by 60 gives pa1=(-25,30), pa2=(125,30),
     * pt1=(50,60) and pt2=(50,0).
     */
    private void Abjc() {

        Setbatdau(Eye1.getX() - Eye1.getWidth() / 4, Eye1.getY()
                        + Eye1.getHeight() / 2,

                Eye1.getX() + Eye1.getWidth() / 2, Eye1.getY()
                        + Eye1.getHeight(),

                Eye1.getX() + Eye1.getWidth() / 2, Eye1.getY(),

                Eye1.getX() + Eye1.getWidth() * (5) / 4, Eye1.getY()
                        + Eye1.getHeight() / 2);


        Setdiem();


    }


    /**
     * Copies the new sprite into the shared sprite, sizes im to the full texture, and recentres it
     * on the group origin.
     */
    public void ChangeAnh(Sprite sprite) {
        sptexture.set(sprite);

        im.setSize(sprite.getTexture().getWidth(),
                sprite.getTexture().getHeight());

        im.setPosition(-im.getWidth() / 2, -im.getHeight() / 2);
        im.setOrigin(im.getWidth() / 2, im.getHeight() / 2);
    }


    private void TaoEye() {
        Eye1 = new ShaderImage(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage, Texture.class)));

        Eye1.Getsprite().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Eye1.setVisible(false);

        addActor(Eye1);

        Set2point();


    }


    /**
     * Derives the three handles from Eye1's box, scaled by its scale: the edge handle at the right
     * side at mid height, the corner handle at the bottom right, and the centre.
     */
    private void Set2point() {

        Tronscalepoint.set(Eye1.getX() + Eye1.getWidth() * Eye1.getScaleX(),
                Eye1.getY() + Eye1.getHeight() * Eye1.getScaleY() / 2);


        scalepoint.set(Eye1.getX() + Eye1.getWidth() * Eye1.getScaleX(),
                Eye1.getY());

        tam.set(Eye1.getX() + Eye1.getWidth() / 2 * Eye1.getScaleX(),
                Eye1.getY() + Eye1.getHeight() / 2 * Eye1.getScaleY());
    }


    /**
     * Applies a drag to whatever the last catch call selected, placing it at the pointer plus the
     * stored offset. Eye1's origin holds the ellipse centre in group coordinates, so each resize
     * re-centres the box on that point.
     */
    public void Move3point(float x, float y) {


        if (!Fatable) {


            if (catpo == 1) {


                Tronscalepoint.set(x + tx, y + ty);

                // The edge handle sets both width and height from its horizontal distance to the
                // centre, so the ellipse becomes a circle. The width goes negative if the handle
                // crosses left of the centre; the height is always positive.
                Eye1.setSize(2 * (Tronscalepoint.x - tam.x), 2 * (Math.abs(Tronscalepoint.x - tam.x)));

                Eye1.setPosition(-Eye1.getWidth() / 2 + Eye1.getOriginX(), -Eye1.getHeight() / 2 + Eye1.getOriginY());


            } else if (catpo == 2) {

                scalepoint.set(x + tx, y + ty);


                // Height grows as the corner handle moves below the centre. For example, with the
                // centre at (100,100), moving the handle to (150,70) gives a width of 100 and a
                // height of 60.
                Eye1.setSize(2 * (scalepoint.x - tam.x), -2 * (scalepoint.y - tam.y));

                Eye1.setPosition(-Eye1.getWidth() / 2 + Eye1.getOriginX(), -Eye1.getHeight() / 2 + Eye1.getOriginY());


            } else if (catpo == 3) {


                // The centre only moves while it stays inside the image bounds; otherwise the old
                // centre is kept.
                if ((x + tx >= im.getX() && x + tx <= im.getX() + im.getWidth())
                        && (y + ty >= im.getY() && y + ty <= im.getY() + im.getHeight())) {

                    tam.set(x + tx, y + ty);

                }


                // The origin is reset to the new centre, which the size branches above read back.
                Eye1.setPosition(-Eye1.getWidth() / 2 + tam.x, -Eye1.getHeight() / 2 + tam.y);

                Eye1.setOrigin(Eye1.getX() + Eye1.getWidth() / 2, Eye1.getY() + Eye1.getHeight() / 2);

            } else {
                Gdx.app.error("ko biet", "");
            }


            // In ellipse mode the handles and all curve points are rebuilt after every move, even
            // when nothing was caught, so any earlier curve edits are discarded.
            Set2point();
            Abjc();

        } else {


            if (cate == 1) {
                pa1.set(x + tx, y + ty);

            } else if (cate == 2) {
                pa2.set(x + tx, y + ty);
            } else if (cate == 3) {

                pt1.set(x + tx, y + ty);

            } else if (cate == 4) {
                pt2.set(x + tx, y + ty);
            } else {
                Gdx.app.error("ko biet", "");
            }

            Setdiem();

        }


    }


    /**
     * Measures the pointer's distance to the edge handle, corner handle and centre, and lets
     * Matheye pick one. SetCatchpoint matches the result against 1, 2 and 3. Any throwable clears
     * the selection and returns 0.
     */
    public int Catchpoint(float x, float y) {

        try {
            catpo = Matheye.getminIndex2(Math.sqrt(Math.pow(x - Tronscalepoint.x, 2) + Math.pow(y - Tronscalepoint.y, 2)),
                    Math.sqrt(Math.pow(x - scalepoint.x, 2) + Math.pow(y - scalepoint.y, 2)),
                    Math.sqrt(Math.pow(x - tam.x, 2) + Math.pow(y - tam.y, 2))

            );


            SetCatchpoint(catpo, x, y);


            return catpo;
        } catch (Throwable t) {
            catpo = 0;
            return 0;
        }


    }


    /**
     * Stores the offset from the pointer to the chosen handle; any other index gives a zero
     * offset.
     */
    public void SetCatchpoint(int i, float x, float y) {
        if (i == 1) {
            tx = Tronscalepoint.x - x;
            ty = Tronscalepoint.y - y;
        } else if (i == 2) {
            tx = scalepoint.x - x;
            ty = scalepoint.y - y;
        } else if (i == 3) {

            tx = tam.x - x;
            ty = tam.y - y;
        } else {
            tx = 0;
            ty = 0;
        }

    }

    /**
     * Each path has two points, so valueAt interpolates linearly from the shape point toward its
     * helper end. The field vectors are only changed with set and never reassigned, so these
     * instances stay the ones the paths were built with.
     */
    private void TaoPath() {

        paths.add(new Bezier<Vector2>(pt1, pt1aa));

        paths.add(new Bezier<Vector2>(pt1, pt1bb));

        paths.add(new Bezier<Vector2>(pt2, pt2aa));

        paths.add(new Bezier<Vector2>(pt2, pt2bb));


    }

    // Recomputes the curve control points from the two anchors and the two handles.
    private void Setdiem() {


        // Each helper end is the shape point shifted by half the chord between pa1 and pa2.
        // Sampling at 0.35 then puts each control point at 0.35 of that shift. For example,
        // pa1=(0,0), pa2=(100,0) and pt1=(50,40) give pt1aa=(0,40), pt1a=(32.5,40) and
        // pt1b=(67.5,40).
        tama.set((pa1.x + pa2.x) / 2, (pa1.y + pa2.y) / 2);


        pt1aa.set(pt1.x + (pa1.x - tama.x), pt1.y + (pa1.y - tama.y));
        pt1bb.set(pt1.x + (pa2.x - tama.x), pt1.y + (pa2.y - tama.y));


        pt2aa.set(pt2.x + (pa1.x - tama.x), pt2.y + (pa1.y - tama.y));
        pt2bb.set(pt2.x + (pa2.x - tama.x), pt2.y + (pa2.y - tama.y));


        paths.get(0).valueAt(pt1a, 0.35f);


        paths.get(1).valueAt(pt1b, 0.35f);


        paths.get(2).valueAt(pt2a, 0.35f);


        paths.get(3).valueAt(pt2b, 0.35f);


    }


    private void Setbonpoint(int i, float x, float y) {


        if (i == 1) {
            tx = pa1.x - x;
            ty = pa1.y - y;
        } else if (i == 2) {
            tx = pa2.x - x;
            ty = pa2.y - y;
        } else if (i == 3) {

            tx = pt1.x - x;
            ty = pt1.y - y;
        } else if (i == 4) {
            tx = pt2.x - x;
            ty = pt2.y - y;
        } else {
            tx = 0;
            ty = 0;
        }
    }


    /**
     * Same catch step as Catchpoint, but over pa1, pa2, pt1 and pt2; Setbonpoint maps indices 1 to
     * 4 to them in that order.
     */
    public int SetCatchbonpoint(float x, float y) {
        try {

            cate = Matheye.getminIndex(Math.sqrt(Math.pow(x - pa1.x, 2) + Math.pow(y - pa1.y, 2)),
                    Math.sqrt(Math.pow(x - pa2.x, 2) + Math.pow(y - pa2.y, 2)),
                    Math.sqrt(Math.pow(x - pt1.x, 2) + Math.pow(y - pt1.y, 2)),
                    Math.sqrt(Math.pow(x - pt2.x, 2) + Math.pow(y - pt2.y, 2)));


            Setbonpoint(cate, x, y);


            return cate;
        } catch (Throwable T) {
            cate = 0;
            return 0;
        }
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);
        // The shapes are drawn outside the batch, so the batch binds its own program again after.
        batch.end();
        Setkiemtra(batch);
        batch.begin();

    }


    /**
     * Borrows the batch matrices, then translates by origin and applies the group scale, so shapes
     * can be drawn in the same coordinates as Eye1 and the curve points.
     */
    private void Setkiemtra(Batch batch) {


        sp.setProjectionMatrix(batch.getProjectionMatrix());

        sp.setTransformMatrix(batch.getTransformMatrix());


        sp.translate(origin.x, origin.y, 0);

        sp.scale(getScaleX(), getScaleY(), 0);


        sp.begin(ShapeRenderer.ShapeType.Line);
        Gdx.gl20.glLineWidth(3);
        sp.setColor(Color.GREEN);

        // The box is drawn as given unless both sides are negative. In that case its corner is
        // moved and both sides are negated to get a positive box.
        if (Eye1.getWidth() >= 0 || Eye1.getHeight() >= 0) {
            sp.ellipse(Eye1.getX(), Eye1.getY(), Eye1.getWidth(), Eye1.getHeight());

        } else {
            sp.ellipse(
                    Eye1.getX() + Eye1.getWidth(),
                    Eye1.getY() + Eye1.getHeight(),

                    -Eye1.getWidth(), -Eye1.getHeight());
        }

        sp.end();


        if (!Fatable) {


            sp.begin(ShapeRenderer.ShapeType.Filled);


            // Small filled ellipse a tenth of the size of Eye1, centred on it, marking the centre
            // handle.
            sp.ellipse(Eye1.getX() + Eye1.getWidth() * Eye1.getScaleX() / 2
                            - (Eye1.getWidth() * Eye1.getScaleX() / 10) / 2, Eye1.getY() + Eye1.getHeight() * Eye1.getScaleY() / 2
                            - (Eye1.getHeight() * Eye1.getScaleY() / 10) / 2,
                    Eye1.getWidth() * Eye1.getScaleX() / 10,
                    Eye1.getHeight() * Eye1.getScaleY() / 10);


            sp.setColor(Color.YELLOW);
            // Radii are divided by the group scale so the handles keep about the same on-screen
            // size at any zoom. Red at 8 drawn over yellow at 10 leaves a yellow ring.
            sp.circle(Tronscalepoint.x, Tronscalepoint.y, 10 / getScaleY());
            sp.circle(scalepoint.x, scalepoint.y, 10 / getScaleY());


            sp.setColor(Color.RED);
            sp.circle(Tronscalepoint.x, Tronscalepoint.y, 8 / getScaleY());
            sp.circle(scalepoint.x, scalepoint.y, 8 / getScaleY());
            sp.end();
        } else {

            sp.begin(ShapeRenderer.ShapeType.Line);
            sp.setColor(Color.RED);
            // Two cubic curves run pa1 to pa2 and back again, through the control points on each
            // side, which closes the outline; each uses 300 segments.
            sp.curve(pa1.x, pa1.y,
                    pt1a.x, pt1a.y,
                    pt1b.x, pt1b.y,
                    pa2.x, pa2.y,
                    300);

            sp.curve(pa2.x, pa2.y,
                    pt2b.x, pt2b.y,
                    pt2a.x, pt2a.y,
                    pa1.x, pa1.y,
                    300);


            sp.end();


            sp.begin(ShapeRenderer.ShapeType.Filled);
            sp.setColor(Color.YELLOW);
            sp.circle(pa1.x, pa1.y, 10 / getScaleY());
            sp.circle(pa2.x, pa2.y, 10 / getScaleY());


            sp.circle(pt1.x, pt1.y, 10 / getScaleY());
            sp.circle(pt2.x, pt2.y, 10 / getScaleY());


            sp.setColor(Color.RED);
            sp.circle(pa1.x, pa1.y, 8 / getScaleY());
            sp.circle(pa2.x, pa2.y, 8 / getScaleY());


            sp.circle(pt1.x, pt1.y, 8 / getScaleY());
            sp.circle(pt2.x, pt2.y, 8 / getScaleY());


            sp.end();
        }

    }


    /**
     * Takes four x,y pairs in this order: pa1, pt1, pt2, pa2.
     */
    private void Setbatdau(float x1, float x2, float t1, float t2, float pt2X,
                           float pt2Y, float s1, float s2) {
        pa1.set(x1, x2);
        pa2.set(s1, s2);

        pt1.set(t1, t2);
        pt2.set(pt2X, pt2Y);


    }


    /**
     * Places and scales the group around tam scaled by Nhomanh.Wim. When s is true it reuses the
     * stored scale; otherwise it resets to scale 4 and rebuilds the ellipse around tam. Both paths
     * refresh origin and refit the curve points.
     */
    public void Arrinnhomanhcut(Vector2 tam, float x, float y, boolean s) {

        this.setPosition(x, y);
        this.setOrigin(tam.x * Nhomanh.Wim, tam.y * Nhomanh.Wim);


        if (s) {

            this.setScale(sca);

            origin.set(0, 0);
            localToParentCoordinates(origin);

            Abjc();
        } else {

            this.setScale(4);
            origin.set(0, 0);
            localToParentCoordinates(origin);

            Arrange(tam);

            Abjc();

        }


    }

    /**
     * Resets Eye1 to a quarter of its sprite size, centred on tam scaled by Nhomanh.Wim, and
     * stores that centre in its origin.
     */
    private void Arrange(Vector2 tam) {
        Eye1.setSize(Eye1.Getsprite().getWidth() / 4, Eye1.Getsprite().getHeight() / 4);
        Eye1.setPosition(-Eye1.getWidth() / 2 + tam.x * Nhomanh.Wim, -Eye1.getHeight() / 2 + tam.y * Nhomanh.Wim);
        Eye1.setOrigin(Eye1.getX() + Eye1.getWidth() / 2, Eye1.getY() + Eye1.getHeight() / 2);

        Set2point();
    }


    /**
     * Moves the group without touching its scale or the ellipse, then refreshes origin for
     * drawing.
     */
    public void Arrmode(Vector2 tam, float x, float y) {

        this.setPosition(x, y);
        this.setOrigin(tam.x * Nhomanh.Wim, tam.y * Nhomanh.Wim);


        origin.set(0, 0);
        localToParentCoordinates(origin);

    }

    public void Scale(float s) {
        this.setScale(s);
        origin.set(0, 0);
        localToParentCoordinates(origin);
    }


    /**
     * When s is true, writes the ellipse centre divided by Nhomanh.Wim into the caller's tam. It
     * then positions the group so that this centre, which is also the scaling origin, lands at
     * (x,y) in the parent. When s is false only the flag changes.
     */
    public void setFa(float scale, boolean s, Vector2 tam, float x, float y) {
        Fatable = s;
        if (Fatable) {
            sca = scale;
            tam.set(this.tam.x / Nhomanh.Wim, this.tam.y / Nhomanh.Wim);

            this.setPosition(-tam.x * Nhomanh.Wim + x, -tam.y * Nhomanh.Wim + y);
            this.setOrigin(tam.x * Nhomanh.Wim, tam.y * Nhomanh.Wim);


            origin.set(0, 0);
            localToParentCoordinates(origin);

        }


    }

    /**
     * Clears both selections, so that later drags reach the logging branches in Move3point until
     * the next catch.
     */
    public void SetnuCatch() {

        cate = 0;
        catpo = 0;
    }


    /**
     * Getters return the live field vectors, not copies, so callers see later edits and any change
     * they make alters this state.
     */
    public ShaderImage Geteye() {
        return Eye1;
    }


    public Vector2 Getp1a() {
        return pa1;
    }


    public Vector2 Getp2a() {
        return pa2;

    }


    public Vector2 Getpt1a() {
        return pt1a;
    }


    public Vector2 Getpt1b() {
        return pt1b;
    }


    public Vector2 Getpt2a() {
        return pt2a;
    }


    public Vector2 Getpt2b() {
        return pt2b;
    }


}
