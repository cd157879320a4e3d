package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;


import glhost.AppHost;
import glhost.GlRobolectricTestRunner;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;

/**
 * Crop (free and 1/1), rotate and crop, flip and turn by 90°, apply (OK → Yes) and discard
 * (back → Yes). The photo's quarters are red, green, blue, yellow (R G / B Y); colours are read as
 * "TL TR BL BR" letters. The photo fills the view's width, centred at (270, 421); a crop box unit
 * is 1.2 px.
 */
@RunWith(GlRobolectricTestRunner.class)
public class CropTest {

    @Test
    public void freeCropOfTheTopHalfIsKeptAsTheNextVersion() throws Exception {
        try (AppHost host = cropTool()) {
            AppSteps.tap(host, "btcrop");
            AppSteps.tapLabel(host, "norm");
            Vector2 h = host.region("detect"); // the box's top-right handle: 200x200 -> 250x133
            host.drag(h.x, h.y, h.x + 60, h.y + 80, 300);
            pan(host, h.x - 90, h.y + 160, -30, -142); // the box to x 120..420, y 240..400: half red, half green
            AppSteps.tap(host, "go");
            apply(host);
            Bitmap version = version(host);
            assertEquals("crop's shape 250:133", 1.875, version.getWidth() / (double) version.getHeight(), 0.04);
            assertEquals("RGRG", quarters(version));
            assertEquals("the editor shows it", "RG", "" + colour(host.pixel(135, 421)) + colour(host.pixel(405, 421)));
        }
    }

    @Test
    public void rotateBy45AndCrop() throws Exception {
        try (AppHost host = cropTool()) {
            AppSteps.tap(host, "reset"); // Rotate: the slider and the 200x200 box at the centre
            Vector2 back = host.region("back"), go = host.region("go");
            float mid = (back.x + go.x) / 2;
            host.drag(mid, back.y, go.x - 20, back.y, 400); // the slider's knob from 0 to its right end
            assertEquals(45f, host.gl(() -> ASManager.getInstance().gamescreen.getquanlycatanh().getAnhchinh().GetMainanh().GetmainAnh().getRotation()), 0.01f);
            AppSteps.tap(host, "go");
            apply(host);
            Bitmap v = version(host);
            assertEquals("square", v.getWidth(), v.getHeight());
            String edges = "" + at(v, 0.5f, 0.1f) + at(v, 0.9f, 0.5f) + at(v, 0.5f, 0.9f) + at(v, 0.1f, 0.5f);
            assertEquals("turned 45° anticlockwise: green on top, then yellow, blue, red", "GYBR", edges);
        }
    }

    @Test
    public void flipHorizontallyAndTurnSwapsWidthAndHeight() throws Exception {
        try (AppHost host = cropTool()) {
            AppSteps.tap(host, "btflip");
            AppSteps.tap(host, "btflip"); // flip horizontally: G R / Y B
            assertEquals("GRYB", screen(host));
            AppSteps.tap(host, "reset"); // turn (anticlockwise): R B / G Y
            AppSteps.tap(host, "go");
            apply(host);
            Bitmap v = version(host);
            assertEquals("1075x1433", v.getWidth() + "x" + v.getHeight());
            assertEquals("RBGY", quarters(v));
        }
    }

    /** Back and OK on the flip bar leave no flag or angle behind: each visit starts from the photo as shown. */
    @Test
    public void eachFlipVisitStartsUnflippedAndUnturned() throws Exception {
        try (AppHost host = cropTool()) {
            AppSteps.tap(host, "btflip");
            flipBar(host, 1); // flip vertically
            flipBar(host, 3); // turn clockwise
            AppSteps.tap(host, "back");
            assertEquals("back: as it was", "RGBY", screen(host));
            AppSteps.tap(host, "btflip");
            flipBar(host, 1);
            flipBar(host, 3);
            assertEquals("B Y / R G turned clockwise", "RBGY", screen(host));
            AppSteps.tap(host, "go");
            assertEquals("1075x1433", pending(host));
            AppSteps.tap(host, "btflip");
            flipBar(host, 3);
            AppSteps.tap(host, "go");
            assertEquals("one more quarter turn", "1433x1075", pending(host));
            assertEquals("GRYB", screen(host));
        }
    }

    /** A 1/1 crop is square; back → Yes discards it. */
    @Test
    public void oneToOneCropIsSquareAndDiscardLeavesThePhotoAsItWas() throws Exception {
        try (AppHost host = cropTool()) {
            AppSteps.tap(host, "btcrop");
            AppSteps.tapLabel(host, "1/1");
            Vector2 h = host.region("detect");
            host.drag(h.x, h.y, h.x - 60, h.y + 20, 300); // free, this would be 150x183 units
            AppSteps.tap(host, "go");
            assertEquals("150 units at 1433/450 px each, square", "477x477", pending(host));
            AppSteps.tap(host, "cancel");
            AppSteps.tapLabel(host, "Yes");
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.BANDAU_MENU, 5_000));
            host.runFor(1000);
            assertEquals("1433x1075", host.gl(() -> ASManager.getInstance().anh.getTexture().getWidth() + "x" + ASManager.getInstance().anh.getTexture().getHeight()));
            assertEquals("RGBY", screen(host));
            assertFalse("no new version", AppSteps.keptVersion(host).exists());
        }
    }

    private static AppHost cropTool() throws Exception {
        AppHost host = AppSteps.editor(AppSteps.photo());
        // As in a new process: no crop is pending from the app of an earlier test in this JVM (its GL context is gone).
        host.gl(() -> ASManager.getInstance().moidaydubi = null);
        AppSteps.tap(host, "btcrop");
        assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.MENUCATBANDAU, 5_000));
        return host;
    }

    /** A finger drag whose first move leaves the tap square at once, so the whole move pans. */
    private static void pan(AppHost host, float x, float y, float dx, float dy) {
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        host.runFor(50);
        host.touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        host.runFor(50);
        host.touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        host.runFor(200);
    }

    /** Taps cell i (0 back .. 5 OK) of the flip bar: 1 flip vertically, 2 horizontally, 3 turn clockwise, 4 anticlockwise. */
    private static void flipBar(AppHost host, int i) {
        Vector2 back = host.region("back"), go = host.region("go");
        host.tap(back.x + i * (go.x - back.x) / 5, back.y);
        host.runFor(300);
    }

    /** OK → "Are you sure ??" → Yes: back in the editor with the next version saved. */
    private static void apply(AppHost host) {
        assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.MENUCATBANDAU, 5_000));
        AppSteps.tap(host, "go");
        AppSteps.tapLabel(host, "Yes");
        assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.BANDAU_MENU && AppSteps.keptVersion(host).exists(), 10_000));
        host.runFor(1000);
    }

    private static String pending(AppHost host) {
        assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.MENUCATBANDAU, 5_000));
        host.runFor(500);
        return host.gl(() -> ASManager.getInstance().moidaydubi.getWidth() + "x" + ASManager.getInstance().moidaydubi.getHeight());
    }

    private static Bitmap version(AppHost host) {
        return BitmapFactory.decodeFile(AppSteps.keptVersion(host).getPath());
    }

    private static String quarters(Bitmap b) {
        return "" + at(b, 0.25f, 0.25f) + at(b, 0.75f, 0.25f) + at(b, 0.25f, 0.75f) + at(b, 0.75f, 0.75f);
    }

    private static char at(Bitmap b, float fx, float fy) {
        return colour(b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight())) << 8 | 0xFF);
    }

    /** The photo's quarters around the screen centre, TL TR BL BR. */
    private static String screen(AppHost host) {
        return "" + colour(host.pixel(170, 341)) + colour(host.pixel(370, 341)) + colour(host.pixel(170, 501)) + colour(host.pixel(370, 501));
    }

    private static char colour(int rgba) {
        for (int i = 0; i < 4; i++) if (AppSteps.near(rgba, AppSteps.QUARTERS[i], 40)) return "RGBY".charAt(i);
        return '?';
    }
}
