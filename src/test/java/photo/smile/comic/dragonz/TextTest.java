package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static photo.smile.comic.dragonz.AppSteps.*;

import android.widget.EditText;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;
import glhost.Stages;
import photo.smile.comic.dragonz.cacloaidialog.Mauve.Styleslidermau;
import photo.smile.comic.dragonz.loptext.Grouptext;
import photo.smile.comic.dragonz.loptext.menunho.Opttext;
import photo.smile.comic.dragonz.pool.Conf;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.FontImage;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/** The text tool — the Input dialog, the 12 fonts, styling and placing the text, apply or discard. */
@RunWith(GlRobolectricTestRunner.class)
public class TextTest {
    private static final String[] FONTS = {"AmaticSC-Regular.ttf", "Arimo-Regular.ttf", "Baloo-Regular.ttf", "Bungee-Regular.ttf",
        "Coiny-Regular.ttf", "Comfortaa-Regular.ttf", "CormorantUpright-Regular.ttf", "DroidSansMono.ttf", "Farsan-Regular.ttf",
        "Itim-Regular.ttf", "Roboto-Bold.ttf", "SourceSansPro-Black.ttf"};
    private static final int PINK = 0xFF69B4FF; // the text's colour until the user picks one

    /** A tap on the text or the Text button opens "Input"; empty text is refused, long text is cut, new text is drawn. */
    @Test
    public void addOrEditTextInTheInputDialog() throws Exception {
        try (AppHost host = textTool()) {
            host.tap(centre(host, a -> a == text(host)).get(0)); // a tap on the text itself
            EditText box = inputBox(host);
            String shown = host.dialogs().get(host.dialogs().size() - 1);
            assertTrue(shown, shown.startsWith("Input | 15 / " + Conf.SOLUONGTEXTGIOIHAN)); // the counter counts the current text
            assertEquals("ENTER TEXT HERE", box.getText().toString());
            box.setText("   ");
            host.press("Ok");
            assertTrue(host.toasts().toString(), host.runUntil(() -> host.toasts().contains("Please enter text !"), 5_000));
            assertEquals("ENTER TEXT HERE", host.gl(() -> text(host).getText().toString()));

            tap(host, "bttext");
            box = inputBox(host);
            int n = Conf.SOLUONGTEXTGIOIHAN;
            box.setText("x".repeat(n + 7));
            host.runFor(200);
            assertEquals(n, box.length());
            assertTrue(host.toasts().toString(), host.toasts().contains("Exceeded " + n + " characters!"));
            box.setText("Hi there");
            host.press("Ok");
            idle(host);
            assertEquals("Hi there", host.gl(() -> text(host).getText().toString()));
            assertTrue("the new text is drawn in pink", countIn(host, PINK, 12) > 300);
        }
    }

    /** Adjust, then each of the 12 font previews in the strip's order: each font loads and the text is drawn with it. */
    @Test
    public void pickEachOfTheTwelveFonts() throws Exception {
        try (AppHost host = textTool()) {
            tap(host, "adjust");
            int[] strip = {11, 2, 3, 1, 5, 4, 6, 7, 8, 9, 10, 12};
            for (int i : strip) {
                for (int k = 0; k < 20 && host.region("f" + i).x > 330; k++) { // the strip's left arrow scrolls it on
                    host.tap(centre(host, a -> a.getParent() instanceof Opttext).get(0));
                    host.runFor(300);
                }
                host.runFor(400);
                tap(host, "f" + i);
                idle(host);
                assertEquals("font/" + FONTS[i - 1], host.gl(() -> ASManager.getInstance().aset.font));
                assertTrue("font " + i + " has the text's glyphs", host.gl(() -> text(host).getStyle().font.getData().hasGlyph('E')));
                assertTrue("font " + i + " draws the text", countIn(host, PINK, 12) > 300);
            }
            assertFalse(host.toasts().toString(), host.toasts().contains("Can not load font!"));
        }
    }

    /** In Adjust, the shadow with its X/Y offsets, the outline ("Round") and the alpha. */
    @Test
    public void shadowOutlineAndAlphaFromTheAdjustPanel() throws Exception {
        try (AppHost host = textTool()) {
            tap(host, "adjust");
            int dark0 = darkOnText(host);
            tapLabel(host, "Shadow");
            int dark1 = darkOnText(host);
            slide(host, 2, 1); // X offset to 50
            slide(host, 3, 1); // Y offset to 50
            idle(host);
            int dark2 = darkOnText(host);
            assertTrue("the shadow shows: " + dark0 + " -> " + dark1, dark1 > dark0 + 100);
            assertTrue("the shadow moves out: " + dark1 + " -> " + dark2, dark2 > dark1 + 300);
            assertEquals(new Vector2(50, 50), host.gl(() -> new Vector2(group().textshadow.getX() - group().text.getX(), group().textshadow.getY() - group().text.getY())));

            slide(host, 0, 1); // Round: the outline, 20
            idle(host);
            assertEquals(20, (int) host.gl(() -> ASManager.getInstance().aset.vien));
            int dark3 = darkOnText(host);
            assertTrue("the outline shows: " + dark2 + " -> " + dark3, dark3 > dark2 + 300);

            assertTrue(countIn(host, PINK, 12) > 300);
            slide(host, 1, 0.5f); // Alpha, about 50
            assertEquals(0.5f, host.gl(() -> text(host).getColor().a), 0.03f);
            assertEquals(0.3f, host.gl(() -> group().textshadow.getColor().a), 0.02f);
            assertTrue("the text is see-through", countIn(host, PINK, 12) < 30);
        }
    }

    /** The alignment board (from Adjust) and the colour board (Color). */
    @Test
    public void alignmentAndColourBoards() throws Exception {
        try (AppHost host = textTool()) {
            input(host, "AAAA\nBBBBBBBBBBBB");
            tap(host, "adjust");
            tap(host, "imagefx");
            int[] line = firstLine(host);
            assertTrue("left aligned", line[0] > 100 && line[1] < 10);
            List<Vector2> cells = centre(host, a -> a instanceof Label && "ABC".equals(((Label) a).getText().toString()));
            host.tap(cells.get(5)); // middle row, right
            host.runFor(400);
            line = firstLine(host);
            assertTrue("right aligned: " + line[0] + " " + line[1], line[0] < 10 && line[1] > 100);

            int chosen = pickColour(host);
            assertEquals(0, countIn(host, PINK, 12));
            assertTrue("the text has the chosen colour", countIn(host, chosen, 12) > 300);
        }
    }

    /** The rotate, resize and scale handles, then Reset. */
    @Test
    public void handlesThenReset() throws Exception {
        try (AppHost host = textTool()) {
            Vector2 c = centre(host, a -> a == text(host)).get(0);
            Vector2 q = host.region("btquay");
            host.drag(q.x, q.y, c.x, c.y + (c.x - q.x), 500); // rotate: the handle goes below the centre
            assertEquals(90, host.gl(() -> (group().getRotation() % 360 + 360) % 360), 3);
            int[] b = pinkBounds(host);
            assertTrue("upright text: " + Arrays.toString(b), b[3] - b[1] > 2 * (b[2] - b[0]));

            float[] s0 = scale(host);
            Vector2 g = host.region("btgoc");
            host.drag(g.x, g.y, g.x + (g.x - c.x) / 2, g.y, 500); // resize
            float[] s1 = scale(host);
            assertTrue(Arrays.toString(s1), Math.abs(s1[0] / s1[1]) != Math.abs(s0[0] / s0[1]));
            Vector2 v = host.region("btvuong");
            host.drag(v.x, v.y, (v.x + c.x) / 2, (v.y + c.y) / 2, 500); // scale down, evenly
            float[] s2 = scale(host);
            assertEquals(Math.abs(s2[0]), Math.abs(s2[1]), 0.001f);
            assertTrue(Math.abs(s2[0]) < Math.abs(s1[0]) * 0.7f);

            tap(host, "reset");
            idle(host);
            assertEquals(0, host.gl(() -> group().getRotation()), 0.01f);
            assertTrue(Arrays.equals(s0, scale(host)));
            b = pinkBounds(host);
            assertTrue("level text again: " + Arrays.toString(b), b[2] - b[0] > 3 * (b[3] - b[1]));
        }
    }

    /** Go/Yes puts the text into the photo as the next version; Cancel/Yes leaves the photo as it was. */
    @Test
    public void applyTextThenDiscardText() throws Exception {
        try (AppHost host = textTool()) {
            input(host, "Hello");
            int chosen = pickColour(host);
            tap(host, "go");
            tapLabel(host, "Yes");
            File version = AppSteps.keptVersion(host);
            assertTrue("back in the editor with a new version", host.runUntil(() -> current(host) == Anime.Ty.BANDAU_MENU && version.isFile(), 20_000));
            idle(host);
            host.runFor(1500);
            int inFile = host.gl(() -> {
                Pixmap p = new Pixmap(new FileHandle(version));
                int n = count(p, chosen, 30, 0, 0, p.getWidth(), p.getHeight());
                p.dispose();
                return n;
            });
            assertTrue("the saved photo carries the text in the chosen colour: " + inFile, inFile > 1000);
            int shown = countIn(host, chosen, 24);
            assertTrue("the editor shows it: " + shown, shown > 300);

            host.drag(400, 830, 100, 830, 400);
            host.runFor(600);
            tap(host, "bttext");
            assertTrue(host.runUntil(() -> current(host) == Anime.Ty.TEXT_MENU && host.region("cancel") != null, 15_000));
            idle(host);
            assertEquals("ENTER TEXT HERE", host.gl(() -> text(host).getText().toString()));
            assertTrue("the text tool starts afresh", countIn(host, PINK, 12) > 300);
            input(host, "Gone");
            tap(host, "cancel");
            tapLabel(host, "Yes");
            assertTrue(host.runUntil(() -> current(host) == Anime.Ty.BANDAU_MENU, 20_000));
            idle(host);
            host.runFor(1500);
            assertEquals(0, countIn(host, PINK, 12));
            assertEquals(shown, countIn(host, chosen, 24), shown / 20);
            assertFalse(new File(version.getParent(), ".bad2.jpg").exists());
        }
    }

    // ---- steps ----

    /** Types the text into the Input dialog of the Text button and presses Ok. */
    private static void input(AppHost host, String s) {
        tap(host, "bttext");
        inputBox(host).setText(s);
        host.press("Ok");
        idle(host);
    }

    /** Color, the hue bar tapped near magenta, then the swatch: returns the swatch's colour as shown. */
    private static int pickColour(AppHost host) {
        tap(host, "color");
        host.tap(point(host, a -> a instanceof Styleslidermau, 5 / 6f, 0.5f));
        host.runFor(300);
        Vector2 swatch = host.region("xn");
        int chosen = host.pixel((int) swatch.x - 60, (int) swatch.y); // beside the faint cross
        host.tap(swatch);
        host.runFor(400);
        return chosen;
    }

    /** Drags the n-th slider of the open panel (top to bottom) to a fraction of its length. */
    private static void slide(AppHost host, int n, float to) {
        List<Vector2> knobs = centre(host, a -> a instanceof Slider);
        Vector2 from = knobs.get(n);
        Vector2 end = point(host, a -> a instanceof Slider && Math.abs(a.localToScreenCoordinates(new Vector2(0, a.getHeight() / 2)).y - from.y) < 5, to, 0.5f);
        host.drag(from.x, from.y, end.x + (to >= 1 ? 30 : to <= 0 ? -30 : 0), from.y, 400);
        host.runFor(300);
    }

    private static float[] scale(AppHost host) {
        return host.gl(() -> new float[] {group().getScaleX(), group().getScaleY()});
    }

    /** Screen point at fractions (fx, fy) of the top-most visible actor that passes the test. */
    private static Vector2 point(AppHost host, Predicate<Actor> test, float fx, float fy) {
        return host.gl(() -> {
            List<Actor> found = new ArrayList<>();
            for (Stage s : Stages.all(true)) collect(s.getRoot(), test, found);
            assertFalse(found.isEmpty());
            found.sort(Comparator.comparingDouble(a -> a.localToScreenCoordinates(new Vector2()).y));
            Actor a = found.get(0);
            return a.localToScreenCoordinates(new Vector2(a.getWidth() * fx, a.getHeight() * (1 - fy)));
        });
    }

    /** Dark pixels (shadow, outline) between the text's handles, in the photo above the panels. */
    private static int darkOnText(AppHost host) {
        float[] x = host.gl(() -> new float[] {text(host).localToScreenCoordinates(new Vector2()).x,
            text(host).localToScreenCoordinates(new Vector2(text(host).getWidth(), 0)).x});
        Pixmap f = host.frame();
        int n = count(f, 0x000000FF, 110, (int) x[0] + 45, 222, (int) x[1] - 45, 445);
        f.dispose();
        return n;
    }

    /** Pink pixels of the text's first line in its left and right thirds. */
    private static int[] firstLine(AppHost host) {
        float[] r = host.gl(() -> {
            Vector2 a = text(host).localToScreenCoordinates(new Vector2(0, text(host).getHeight()));
            Vector2 b = text(host).localToScreenCoordinates(new Vector2(text(host).getWidth(), text(host).getHeight() / 2));
            return new float[] {a.x, a.y, b.x, b.y};
        });
        int third = (int) ((r[2] - r[0]) / 3);
        Pixmap f = host.frame();
        int[] n = {count(f, PINK, 12, (int) r[0] + 45, (int) r[1], (int) r[0] + third, (int) r[3]), // clear of the handles
            count(f, PINK, 12, (int) r[2] - third, (int) r[1], (int) r[2] - 45, (int) r[3])};
        f.dispose();
        return n;
    }

    /** Bounds {x0, y0, x1, y1} of the pink pixels in the photo's area. */
    private static int[] pinkBounds(AppHost host) {
        Pixmap f = host.frame();
        int[] b = {f.getWidth(), f.getHeight(), 0, 0};
        for (int y = 220; y < 625; y++)
            for (int x = 0; x < f.getWidth(); x++)
                if (near(f.getPixel(x, y), PINK, 12)) {
                    b[0] = Math.min(b[0], x);
                    b[1] = Math.min(b[1], y);
                    b[2] = Math.max(b[2], x);
                    b[3] = Math.max(b[3], y);
                }
        f.dispose();
        return b;
    }

    /** The editor with the photo, then the Text tool from its bottom bar (scrolled to show it). */
    private static AppHost textTool() throws Exception {
        AppHost host = editor(photo());
        host.drag(400, 830, 100, 830, 400);
        host.runFor(600);
        tap(host, "bttext");
        assertTrue("text tool", host.runUntil(() -> current(host) == Anime.Ty.TEXT_MENU && host.region("adjust") != null, 15_000));
        idle(host);
        host.runFor(800);
        return host;
    }

    /** Waits until the "Calculating...." step is over. */
    private static void idle(AppHost host) {
        host.runFor(300);
        assertTrue("loading ends", host.runUntil(() -> host.gl(() -> !Config.loading), 20_000));
        host.runFor(300);
    }

    /** The text label (call on the GL thread). */
    private static FontImage text(AppHost host) {
        return group().Gettext();
    }

    private static Grouptext group() {
        return ASManager.getInstance().gamescreen.getQuanlytext().getAnhchinh().GetMainanh().Gettext();
    }

    /** The text box of the "Input" dialog, once it is shown. */
    private static EditText inputBox(AppHost host) {
        assertTrue("Input dialog", host.runUntil(() -> host.topDialog() != null, 5_000));
        List<EditText> found = new ArrayList<>();
        find(host.topDialog().getWindow().getDecorView(), found);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void find(android.view.View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Screen centres of the visible actors of the live stages that pass the test, top to bottom. */
    private static List<Vector2> centre(AppHost host, Predicate<Actor> test) {
        return host.gl(() -> {
            List<Actor> found = new ArrayList<>();
            for (Stage s : Stages.all(true)) collect(s.getRoot(), test, found);
            List<Vector2> out = new ArrayList<>();
            for (Actor a : found) out.add(a.localToScreenCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
            out.sort(Comparator.comparingDouble((Vector2 v) -> Math.round(v.y)).thenComparingDouble(v -> v.x));
            return out;
        });
    }

    private static void collect(Actor a, Predicate<Actor> test, List<Actor> out) {
        if (!a.isVisible()) return;
        if (test.test(a)) out.add(a);
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) collect(c, test, out);
    }

    /** Pixels of the photo's area on screen near the colour. */
    private static int countIn(AppHost host, int rgba, int tolerance) {
        Pixmap f = host.frame();
        int n = count(f, rgba, tolerance, 0, 220, f.getWidth(), 625);
        f.dispose();
        return n;
    }

    private static int count(Pixmap p, int rgba, int tolerance, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++)
                if (near(p.getPixel(x, y), rgba, tolerance)) n++;
        return n;
    }
}
