package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/** The draw tool (the editor's "Draw" button): strokes, eraser, clear, apply and discard. */
@RunWith(GlRobolectricTestRunner.class)
public class DrawTest {
    // The photo on the 540x960 screen: x 0..540, y 219..623; quarters split at x 270 and y 421.
    private static final int BLUE = 0x1E1EE6FF, YELLOW = 0xE6DC1EFF, RED = 0xFF0000FF;

    @Test
    public void drawWithColourSizeAndOpacity() throws Exception {
        try (AppHost host = openDraw()) {
            AppSteps.tap(host, "xn"); // the colour board
            host.tap(354, 597); // the hue slider (y 597, x 18..522) at two thirds: blue
            AppSteps.tap(host, "xn"); // the swatch takes the colour
            AppSteps.tap(host, "elist");
            host.tap(20, 633); // the size slider (y 633, x 18..522) at its left end: 10
            AppSteps.tap(host, "elist");
            host.tap(33, 336); // the opacity slider (x 33, y 192..480) half way
            stroke(host, 300, 520, 520, 520);
            int half = 0x737396FF;
            assertTrue(hex(host.pixel(450, 520)), AppSteps.near(host.pixel(450, 520), half, 24));
            assertTrue(hex(host.pixel(450, 550)), AppSteps.near(host.pixel(450, 550), YELLOW, 24)); // beyond a size-10 brush
        }
    }

    @Test
    public void blendTabsMixTheDrawingIntoThePhoto() throws Exception {
        try (AppHost host = openDraw()) {
            AppSteps.tap(host, "xn");
            host.tap(354, 597);
            AppSteps.tap(host, "xn"); // blue, as above
            stroke(host, 300, 520, 520, 520); // on the yellow quarter
            AppSteps.tap(host, "elist");
            String[] tabs = {"Overlay1", "Overlay2", "Overlay3", "Normal"};
            int[] mixed = {0x05001EFF, 0xEBDC3CFF, 0xEBDCFFFF, 0x0500FFFF}; // multiply, multiply and add, add, paint over
            for (int i = 0; i < tabs.length; i++) {
                AppSteps.tapLabel(host, tabs[i]);
                int c = host.pixel(450, 520);
                assertTrue(tabs[i] + " " + hex(c), AppSteps.near(c, mixed[i], 24));
            }
        }
    }

    @Test
    public void eraseThenClear() throws Exception {
        try (AppHost host = openDraw()) {
            stroke(host, 20, 520, 250, 520); // the red brush on the blue quarter
            assertTrue(AppSteps.near(host.pixel(60, 520), RED, 24));
            AppSteps.tap(host, "bterase");
            AppSteps.tap(host, "bterase"); // the eraser brush
            stroke(host, 20, 520, 120, 520);
            assertTrue(hex(host.pixel(90, 520)), AppSteps.near(host.pixel(90, 520), BLUE, 24));
            assertTrue(AppSteps.near(host.pixel(220, 520), RED, 24));
            AppSteps.tap(host, "bterase");
            AppSteps.tap(host, "reset"); // clear all strokes
            assertTrue(AppSteps.near(host.pixel(220, 520), BLUE, 24));
        }
    }

    @Test
    public void applyKeepsStrokesAsNextVersion() throws Exception {
        try (AppHost host = openDraw()) {
            stroke(host, 20, 520, 250, 520);
            AppSteps.tap(host, "go");
            AppSteps.tapLabel(host, "Yes");
            backInEditor(host);
            assertTrue(AppSteps.near(host.pixel(150, 520), RED, 24));
            File saved = AppSteps.keptVersion(host);
            assertTrue(saved.exists());
            Pixmap p = new Pixmap(new FileHandle(saved));
            int w = p.getWidth(), h = p.getHeight();
            int under = p.getPixel(w * 150 / 540, h * (520 - 219) / 404), beside = p.getPixel(w * 150 / 540, h * (600 - 219) / 404);
            p.dispose();
            assertTrue(hex(under), AppSteps.near(under, RED, 30));
            assertTrue(hex(beside), AppSteps.near(beside, BLUE, 30));
            tapDraw(host); // drawing again starts on the new version
            stroke(host, 300, 520, 520, 520);
            assertTrue(AppSteps.near(host.pixel(150, 520), RED, 24));
            assertTrue(AppSteps.near(host.pixel(450, 520), RED, 24));
        }
    }

    @Test
    public void discardAfterNo() throws Exception {
        try (AppHost host = openDraw()) {
            stroke(host, 20, 520, 250, 520);
            AppSteps.tap(host, "cancel");
            AppSteps.tapLabel(host, "No"); // back to drawing, the stroke kept
            assertEquals(Anime.Ty.TOC_DRAW, AppSteps.current(host));
            assertTrue(AppSteps.near(host.pixel(150, 520), RED, 24));
            AppSteps.tap(host, "cancel");
            AppSteps.tapLabel(host, "Yes");
            backInEditor(host);
            assertTrue(AppSteps.near(host.pixel(150, 520), BLUE, 24));
            assertFalse(AppSteps.keptVersion(host).exists());
        }
    }

    /** The editor with the four-colour photo, then its "Draw" button (the last one of the scrolled tool bar). */
    private static AppHost openDraw() throws Exception {
        AppHost host = AppSteps.editor(AppSteps.photo());
        tapDraw(host);
        return host;
    }

    private static void tapDraw(AppHost host) {
        host.drag(450, 830, 60, 830, 400);
        host.runFor(500);
        AppSteps.tap(host, "color");
        assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.TOC_DRAW && host.region("xn") != null, 10_000));
        host.runFor(800);
    }

    private static void stroke(AppHost host, float x1, float y1, float x2, float y2) {
        host.drag(x1, y1, x2, y2, 400);
        host.runFor(300);
    }

    private static void backInEditor(AppHost host) {
        assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.BANDAU_MENU && !host.gl(() -> Config.loading), 20_000));
        host.runFor(1000);
    }

    private static String hex(int c) {
        return Integer.toHexString(c);
    }
}
