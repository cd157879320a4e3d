package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static photo.smile.comic.dragonz.AppSteps.*;

import android.view.MotionEvent;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.Arrays;
import java.util.function.Predicate;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;
import glhost.Stages;
import photo.smile.comic.dragonz.lopoverlay.menuoverlay.bangchonoverlay.Eyelist.Flist1;
import photo.smile.comic.dragonz.lopoverlay.menuoverlay.bangchonoverlay.Eyelist.Flist2;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/** Overlays and frames on the photo; Fx colour filters; Fx brightness, contrast and colour. */
@RunWith(GlRobolectricTestRunner.class)
public class OverlayFxTest {
    private static final int MAGENTA = 0xFF00FFFF, RED = QUARTERS[0];
    private static final int[] QX = {135, 405, 135, 405}, QY = {320, 320, 495, 495};

    /** A frame from the Frame list, moved, pinched, faded, reset and applied: the next version carries it. */
    @Test
    public void frameMovedPinchedFadedThenApplied() throws Exception {
        try (AppHost host = editor(photo())) {
            openList(host);
            tapActor(host, a -> a instanceof Image && a.getParent() != null && a.getParent().getParent() instanceof Flist1 && a.getZIndex() == 1);
            host.runFor(500);
            assertTrue("frame's ring on the photo's edge", near(host.pixel(20, 320), MAGENTA, 30));
            assertTrue("photo inside the ring", near(host.pixel(150, 320), RED, 30));

            host.drag(270, 420, 390, 420, 400); // the ring moves 120 px right
            assertTrue("moved off the left edge", near(host.pixel(20, 320), RED, 30));
            assertTrue("moved right", near(host.pixel(150, 320), MAGENTA, 30));
            AppSteps.pinch(host, 170, 420, 370, 420, 220, 420, 320, 420); // half as big
            assertTrue("pinched smaller", near(host.pixel(150, 320), RED, 30));

            tap(host, "adjust");
            Vector2 slider = find(host, a -> a instanceof Slider);
            host.tap(slider.x, slider.y); // the middle: half opacity
            tap(host, "reset"); // back over the whole photo
            int half = 0xF30F83FF; // magenta at half over red
            assertTrue("half-opaque ring back at the edge", near(host.pixel(20, 320), half, 30));

            tap(host, "go");
            tapLabel(host, "Yes");
            Pixmap p = applied(host);
            int corner = p.getPixel(20, 20), inside = p.getPixel(p.getWidth() / 4, p.getHeight() / 4), low = p.getPixel(20, p.getHeight() - 20);
            p.dispose();
            assertTrue("the photo carries the half-opaque ring: " + hex(new int[] {corner, inside, low}),
                near(corner, half, 30) && near(inside, RED, 30) && near(low, 0x920FF3FF, 30)); // magenta at half over blue
            assertTrue("shown in the editor", near(host.pixel(20, 320), half, 30));
        }
    }

    /** An overlay from the Overlay list lightens the photo; discarding leaves the photo as it was, and the list is there on the next visit. */
    @Test
    public void overlayPickedThenDiscarded() throws Exception {
        try (AppHost host = editor(photo())) {
            File versions = new File(host.activity.getExternalfiledir(), ".IMGSelfComic_Dragon");
            int before = versions.list().length;
            openList(host);
            tapLabel(host, "[2]\nOverlay");
            host.runFor(500);
            tapActor(host, OverlayFxTest::overlayCell);
            assertTrue("30% of the grey overlay added", near(host.pixel(150, 320), 0xFF4545FF, 20));

            tap(host, "cancel");
            tapLabel(host, "Yes");
            assertTrue(host.runUntil(() -> current(host) == Anime.Ty.BANDAU_MENU && !host.gl(() -> Config.loading), 20_000));
            host.runFor(500);
            assertTrue("the photo as it was", near(host.pixel(150, 320), RED, 30));
            assertEquals("no new version", before, versions.list().length);

            if (host.topDialog() != null) host.press("Cancel");
            openList(host);
            assertTrue("the Overlay list again", host.runUntil(() -> find(host, OverlayFxTest::overlayCell) != null, 3_000));
            host.runFor(300);
            Vector2 cell = find(host, OverlayFxTest::overlayCell);
            assertTrue("its grey overlay", near(host.pixel((int) cell.x, (int) cell.y), 0x848482FF, 20));
        }
    }

    /** Each of the 21 filters (tiles 1-21, tile 0 is none): its tile shows girl.jpg through it and the photo changes as it says; gray at full strength is applied. */
    @Test
    public void eachFilterThenGrayApplied() throws Exception {
        try (AppHost host = editor(photo())) {
            openFx(host, "fx");
            Pixmap frame = host.frame();
            int[] plain = tileLook(frame, tile(host, 0)), before = quarters(host);
            frame.dispose();
            for (int i = 1; i < 22; i++) {
                Vector2 t = tile(host, i);
                tapAt(host, t);
                if (i == 5) tapAt(host, slider(host, null, 1)); // hue is 0 at first: a half turn
                frame = host.frame();
                int[] look = tileLook(frame, t), after = new int[4];
                for (int q = 0; q < 4; q++) after[q] = frame.getPixel(QX[q], QY[q]);
                int corner = frame.getPixel(4, 224);
                frame.dispose();
                boolean differs = false;
                for (int k = 0; k < look.length; k++) differs |= !near(look[k], plain[k], 20);
                assertTrue("tile " + i + " shows girl.jpg through its filter", differs);
                assertTrue("filter " + i + ": " + hex(before) + "-> " + hex(after), follows(i, before, after, corner));
            }

            tapAt(host, tile(host, 1));
            tapAt(host, slider(host, null, 1)); // gray at full strength
            for (int c : quarters(host)) assertTrue(hex(new int[] {c}), chroma(c) < 12);
            tap(host, "go");
            tapLabel(host, "Yes");
            Pixmap p = applied(host);
            int red = p.getPixel(p.getWidth() / 4, p.getHeight() / 4), yellow = p.getPixel(3 * p.getWidth() / 4, 3 * p.getHeight() / 4);
            p.dispose();
            assertTrue("the photo turned gray: " + hex(new int[] {red, yellow}), chroma(red) < 12 && chroma(yellow) < 12 && lum(yellow) > lum(red) + 60);
        }
    }

    /** Brightness, contrast and colour sliders, Reset and a preset look; then discarded. */
    @Test
    public void adjustSlidersPresetThenDiscarded() throws Exception {
        try (AppHost host = editor(photo())) {
            File versions = new File(host.activity.getExternalfiledir(), ".IMGSelfComic_Dragon");
            int count = versions.list().length;
            openFx(host, "adjust");
            int red = host.pixel(135, 320);
            tapAt(host, slider(host, "Brightness", 1));
            assertTrue("brighter", lum(host.pixel(135, 320)) > lum(red) + 80);
            tap(host, "reset");
            assertTrue("reset", near(host.pixel(135, 320), red, 12));
            tapAt(host, slider(host, "Contrast", 0));
            for (int c : quarters(host)) assertTrue("flat: " + hex(new int[] {c}), near(c, 0x808080FF, 40));
            tap(host, "reset");
            tapAt(host, slider(host, "Color", 0));
            for (int c : quarters(host)) assertTrue("no colour: " + hex(new int[] {c}), chroma(c) < 12);

            tapLabel(host, "Rose"); // brightness 0, contrast 10, colour -60
            assertEquals("[0.0, 10.0, -60.0]", host.gl(() -> Arrays.toString(sliderValues())));
            int rose = host.pixel(135, 320);
            assertTrue("less colour: " + hex(new int[] {rose}), chroma(rose) > 40 && chroma(rose) < chroma(red) / 2);

            tap(host, "cancel");
            tapLabel(host, "Yes");
            assertTrue(host.runUntil(() -> current(host) == Anime.Ty.BANDAU_MENU && !host.gl(() -> Config.loading), 20_000));
            host.runFor(500);
            assertTrue("the photo as it was", near(host.pixel(135, 320), RED, 30));
            assertEquals("no new version", count, versions.list().length);
        }
    }

    /** What filter i does to the four quarters (red, green, blue, yellow) at its first strength; corner is the photo's top-left corner. */
    private static boolean follows(int i, int[] p, int[] f, int corner) {
        switch (i) {
            case 1: // gray
            case 21: // faded
                for (int q = 0; q < 4; q++) if (i == 1 ? chroma(f[q]) >= chroma(p[q]) / 2 : chroma(f[q]) > chroma(p[q]) - 20) return false;
                return true;
            case 2: // sepia
            case 13: // brown sepia
                return warmth(f[1]) > warmth(p[1]) + 25 && warmth(f[2]) > warmth(p[2]) + 25;
            case 17: // warm
                return warmth(f[1]) > warmth(p[1]) + 10 && warmth(f[2]) > warmth(p[2]) + 10;
            case 14: // blue sepia
            case 18: // cool
                return warmth(f[0]) < warmth(p[0]) - 25 && warmth(f[3]) < warmth(p[3]) - 25;
            case 15: // green sepia
                return green(f[0]) > green(p[0]) + 25 && green(f[2]) > green(p[2]) + 25;
            case 3: // vignette: the middle stays, the corner darkens
                return near(f[0], p[0], 10) && lum(corner) < lum(p[0]) / 2;
            case 4: // black and white
                return chroma(f[0]) < 12 && lum(f[0]) < 60 && lum(f[3]) > 200;
            case 5: // hue, a half turn: red to cyan
                return (f[0] >>> 24) < (f[0] >>> 16 & 0xFF) && (f[0] >>> 16 & 0xFF) > 150;
            case 6: // pen lines on white
                for (int q = 0; q < 4; q++) if (chroma(f[q]) > 12) return false;
                return true;
            case 7: case 8: case 9: { // emboss: flat areas turn to white-grey, grey or gold relief
                int relief = i == 7 ? 0xD9D9D9FF : i == 8 ? 0x808080FF : 0xB28F3EFF;
                for (int q = 0; q < 4; q++) if (!near(f[q], relief, 12)) return false;
                return true;
            }
            case 10: // gamma 0.5 lightens
                for (int q = 0; q < 4; q++) if (lum(f[q]) < lum(p[q]) + 10) return false;
                return true;
            case 11: // invert
                for (int q = 0; q < 4; q++) if (!near(f[q], ~p[q] | 0xFF, 20)) return false;
                return true;
            case 12: // two levels a channel
                for (int q = 0; q < 4; q++) for (int s = 8; s < 32; s += 8) if ((f[q] >>> s & 0xFF) % 255 > 8 && (f[q] >>> s & 0xFF) < 247) return false;
                return true;
            default: // colour looks 16, 19, 20: the colours move
                for (int q = 0; q < 4; q++) if (!near(f[q], p[q], 12)) return true;
                return false;
        }
    }

    private static int ch(int c, int s) {
        return c >>> s & 0xFF;
    }

    private static int chroma(int c) {
        return Math.max(ch(c, 24), Math.max(ch(c, 16), ch(c, 8))) - Math.min(ch(c, 24), Math.min(ch(c, 16), ch(c, 8)));
    }

    private static int lum(int c) {
        return (299 * ch(c, 24) + 587 * ch(c, 16) + 114 * ch(c, 8)) / 1000;
    }

    private static int warmth(int c) {
        return ch(c, 24) - ch(c, 8);
    }

    private static int green(int c) {
        return ch(c, 16) - (ch(c, 24) + ch(c, 8)) / 2;
    }

    /** Opens the Fx tool from the editor's bar (slid to show it), then its panel: "fx" the filters, "adjust" the sliders and presets. */
    private static void openFx(AppHost host, String panel) {
        host.drag(400, 830, 100, 830, 500);
        tap(host, "fx");
        assertTrue("Fx tool", host.runUntil(() -> current(host) == Anime.Ty.SHADER_MENU, 5_000));
        tap(host, panel);
        host.runFor(300);
    }

    /** Waits for the editor after OK -> Yes and reads the version it kept. */
    private static Pixmap applied(AppHost host) {
        assertTrue(host.runUntil(() -> current(host) == Anime.Ty.BANDAU_MENU && !host.gl(() -> Config.loading), 20_000));
        File saved = AppSteps.keptVersion(host);
        assertTrue("kept as the next version", saved.exists());
        return new Pixmap(new FileHandle(saved));
    }

    /** The three adjust sliders' values (brightness, contrast, colour); call on the GL thread. */
    private static float[] sliderValues() {
        float[] v = new float[3];
        String[] names = {"Brightness", "Contrast", "Color"};
        for (int k = 0; k < 3; k++) {
            final String name = names[k];
            final int at = k;
            Stages.find(a -> {
                if (!isSlider(a, name)) return false;
                v[at] = ((Slider) a).getValue();
                return true;
            });
        }
        return v;
    }

    private static boolean isSlider(Actor a, String label) {
        if (!(a instanceof Slider)) return false;
        if (label == null) return true;
        Actor before = a.getZIndex() > 0 ? a.getParent().getChildren().get(a.getZIndex() - 1) : null;
        return before instanceof Label && ((Label) before).getText().toString().equals(label);
    }

    /** Screen point at fraction f along the slider (the one after that label, or the only one). */
    private static Vector2 slider(AppHost host, String label, float f) {
        Vector2 p = host.gl(() -> {
            Vector2[] out = {null};
            Stages.find(a -> {
                if (!isSlider(a, label)) return false;
                out[0] = a.localToScreenCoordinates(new Vector2(Math.max(2, Math.min(a.getWidth() - 2, a.getWidth() * f)), a.getHeight() / 2));
                return true;
            });
            return out[0];
        });
        assertNotNull(label + " slider", p);
        return p;
    }

    /** A tile's quarters, middle and corner in the frame. */
    private static int[] tileLook(Pixmap frame, Vector2 t) {
        int[][] off = {{-36, -50}, {36, -50}, {-36, 50}, {36, 50}, {0, 0}, {-55, -66}};
        int[] look = new int[off.length];
        for (int k = 0; k < off.length; k++) look[k] = frame.getPixel((int) t.x + off[k][0], (int) t.y + off[k][1]);
        return look;
    }

    private static void tapAt(AppHost host, Vector2 p) {
        host.tap(p);
        host.runFor(200);
    }

    private static String hex(int[] a) {
        StringBuilder b = new StringBuilder();
        for (int x : a) b.append(String.format("%06x ", x >>> 8));
        return b.toString();
    }

    /** The photo's red, green, blue and yellow quarters on the screen (the Fx panel hides its lower edge). */
    private static int[] quarters(AppHost host) {
        int[] c = new int[4];
        for (int q = 0; q < 4; q++) c[q] = host.pixel(QX[q], QY[q]);
        return c;
    }

    /** Fx tile i, slid into view. */
    private static Vector2 tile(AppHost host, int i) {
        Predicate<Actor> test = a -> a instanceof Myimagebig && a.getZIndex() == i && a.getParent() != null && a.getParent().getParent() instanceof ScrollPane;
        Vector2 t = find(host, test);
        for (int n = 0; (t.x > 480 || t.x < 60) && n < 12; n++) {
            if (t.x > 480) slide(host, 470, 130, 700);
            else slide(host, 130, 470, 700);
            t = find(host, test);
        }
        return t;
    }

    /** A finger slides from x1 to x2 along y and rests before lifting, so the list does not fling. */
    private static void slide(AppHost host, float x1, float x2, float y) {
        host.touch(MotionEvent.ACTION_DOWN, x1, y);
        for (int i = 1; i <= 15; i++) {
            host.runFor(30);
            host.touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * Math.min(i, 10) / 10, y);
        }
        host.touch(MotionEvent.ACTION_UP, x2, y);
        host.runFor(300);
    }

    private static boolean overlayCell(Actor a) {
        return a instanceof Image && a.getParent() != null && a.getParent().getParent() instanceof Flist2 && a.getZIndex() == 1;
    }

    private static void openList(AppHost host) {
        tap(host, "imagefx"); // the Overlay tool
        assertTrue("Overlay tool", host.runUntil(() -> current(host) == Anime.Ty.OVERLAY_MENU, 5_000));
        tap(host, "imagefx"); // its Frame and Overlay lists
    }

    private static Vector2 find(AppHost host, Predicate<Actor> test) {
        return host.gl(() -> Stages.find(test));
    }

    private static void tapActor(AppHost host, Predicate<Actor> test) {
        assertTrue(host.runUntil(() -> find(host, test) != null, 10_000));
        host.tap(find(host, test));
        host.runFor(400);
    }
}
