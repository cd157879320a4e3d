package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static photo.smile.comic.dragonz.AppSteps.current;
import static photo.smile.comic.dragonz.AppSteps.near;
import static photo.smile.comic.dragonz.AppSteps.tap;
import static photo.smile.comic.dragonz.AppSteps.tapLabel;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;
import glhost.Stages;
import photo.smile.comic.dragonz.Anime.Ty;
import photo.smile.comic.dragonz.lopmat.MainAnh;
import photo.smile.comic.dragonz.lopmat.Menu;
import photo.smile.comic.dragonz.lopmat.bangLenh.backcho.Adjback;
import photo.smile.comic.dragonz.lopmat.bangLenh.backcho.Optshader;
import photo.smile.comic.dragonz.lopmat.bangLenh.ca.Tableanhcut;
import photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.AdjpaneEye;
import photo.smile.comic.dragonz.lopmat.bangLenh.eyecho.Colorpanel;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.phu.PolyImage;
import photo.smile.comic.dragonz.toolsall.phu.ShaderImage;

/** The eyes tool (mark, cut, paste and adjust eyes, filter the photo, finish or leave). */
@RunWith(GlRobolectricTestRunner.class)
public class EyesTest {
    private static final int RED = AppSteps.QUARTERS[0], GREEN = AppSteps.QUARTERS[1];
    /** Screen centres of the red and green quarters, where the markers are put. */
    private static final Vector2 LEFT = new Vector2(135, 320), RIGHT = new Vector2(405, 320);

    @Test
    public void markTheEyesAndGoThroughTheCutSteps() throws Exception {
        try (AppHost host = AppSteps.editor(AppSteps.photo())) {
            tap(host, "cuteye");
            assertTrue(host.runUntil(() -> host.label("2-eyes") != null, 5_000));
            assertEquals(Ty.THOAICHON3, current(host));
            assertTrue(host.dialogs().get(0), host.dialogs().get(0).startsWith("Step 1/4: Detect eyes"));
            host.press("OK");
            tap(host, "detect"); // 2-eyes
            host.runFor(600);
            host.press("OK"); // the guide again, once per run
            assertEquals(Ty.A, current(host));
            host.drag(135, 420, 135, 900, 300); // the left marker, dragged below the photo, stays on its edge
            assertEquals(host.gl(() -> menuImageBottom()), host.gl(() -> MainAnh.psL.y), 0.5f);
            host.drag(135, 623, LEFT.x, LEFT.y, 300);
            host.drag(405, 420, RIGHT.x, RIGHT.y, 300);
            back(host); // A: nothing happens
            assertEquals(Ty.A, current(host));

            next(host);
            assertEquals(Ty.C1, current(host));
            assertTrue(last(host).startsWith("2/4: Set size"));
            // The lower table shows the photo around the left marker, the upper one around the right.
            assertTrue(near(tablePixel(host, true), RED, 30));
            assertTrue(near(tablePixel(host, false), GREEN, 30));
            back(host); // C1: back to the Start dialog
            assertEquals(Ty.THOAICHON3, current(host));
            tap(host, "detect");
            assertEquals(Ty.A, current(host));
            next(host);
            next(host);
            assertEquals(Ty.C2, current(host));
            assertTrue(last(host).startsWith("Step 3/4: Locate libs"));
            back(host); // C2: back to C1
            assertEquals(Ty.C1, current(host));
            next(host);
            next(host);
            assertEquals(Ty.AB, current(host));
            assertTrue(last(host).contains("-->> Eyes/List"));
        }
    }

    @Test
    public void pasteEyesFromTheThreeLists() throws Exception {
        try (AppHost host = AppSteps.editor(AppSteps.photo())) {
            cutTheEyes(host);
            tap(host, "echange");
            int ninja = pick(host, "[+]\nNinja", ASManager.getInstance().aset.INSTANCE_EYE4D, "eye/d/eye_d(0).png", "To Right Eye");
            assertTrue(near(eyePixel(host, true), mix(ninja, RED), 20));
            int anime = pick(host, "[+]\nAnime", ASManager.getInstance().aset.INSTANCE_EYE11K, "eye/k/eye_k(0).png", "To Right Eye", "To Left Eye");
            assertTrue(near(eyePixel(host, false), mix(anime, GREEN), 20));
            assertTrue(near(eyePixel(host, true), mix(ninja, RED), 20));
            int realistic = pick(host, "[+]\nRealistic1", ASManager.getInstance().aset.INSTANCE_EYE1A, "eye/a/eye_a(1).png", "To Left Eye");
            assertTrue(near(eyePixel(host, true), mix(realistic, RED), 20));
            assertTrue(near(eyePixel(host, false), mix(realistic, GREEN), 20));
            back(host); // E: back to the eyes menu
            assertEquals(Ty.AB, current(host));
        }
    }

    @Test
    public void adjustThePastedEyes() throws Exception {
        try (AppHost host = AppSteps.editor(AppSteps.photo())) {
            cutTheEyes(host);
            int eye = png("eye/a/eye_a(37).png"); // the eye pasted by the cut
            tap(host, "echange");
            tap(host, "adjust");
            int small = eyeRows(host, eye);
            slide(host, AdjpaneEye.class, 0, 1); // Opacity 100
            assertTrue(near(eyePixel(host, true), eye, 12));
            slide(host, AdjpaneEye.class, 2, 1); // Size 120
            int large = eyeRows(host, eye);
            assertTrue(small + " -> " + large, large > small * 1.1f);
            slide(host, AdjpaneEye.class, 1, 0); // Darkness 0
            assertTrue(near(eyePixel(host, true), 0x000000FF, 12));
            tap(host, "reset"); // opacity 50, darkness 100, size 100
            assertTrue(near(eyePixel(host, true), mix(eye, RED), 20));
            tapLabel(host, "Right Eye"); // the sliders now change the left eye alone
            slide(host, AdjpaneEye.class, 0, 1); // Opacity 100
            assertTrue(near(eyePixel(host, true), eye, 12));
            assertTrue(near(eyePixel(host, false), mix(eye, GREEN), 20));
            tapLabel(host, "Right Eye");
            tap(host, "reset");

            tap(host, "color");
            tapLabel(host, "HUE");
            slide(host, Colorpanel.class, 0, 1); // a half turn: blue becomes orange
            int hue = eyePixel(host, true);
            assertTrue(Integer.toHexString(hue), (hue >>> 8 & 0xFF) < 0x60 && (hue >>> 24) > 0xD0);
            tapLabel(host, "B&W");
            int bw = eyePixel(host, true); // grey added to the red photo
            assertTrue(Integer.toHexString(bw), Math.abs((bw >>> 16 & 0xFF) - (bw >>> 8 & 0xFF)) < 20 && !near(bw, RED, 20));

            tap(host, "show");
            tapLabel(host, "Left Eye");
            assertTrue(near(eyePixel(host, true), RED, 12));
            assertFalse(near(eyePixel(host, false), GREEN, 12));
        }
    }

    @Test
    public void filterAndAdjustThePhotoInsideTheTool() throws Exception {
        try (AppHost host = AppSteps.editor(AppSteps.photo())) {
            cutTheEyes(host);
            tap(host, "imagefx");
            tap(host, "fx");
            List<Myimagebig> tiles = host.gl(() -> within(Optshader.class, Myimagebig.class));
            host.tap(screen(host, tiles.get(1), 0.5f, 0.5f)); // gray
            host.runFor(400);
            int gray = host.pixel(60, 260);
            assertTrue(Integer.toHexString(gray), (gray >>> 24) - (gray >>> 16 & 0xFF) < 120);

            tap(host, "adjust"); // Setting
            slide(host, Adjback.class, 2, 0); // Color -100: no colour left
            int c = host.pixel(60, 260);
            assertTrue(Integer.toHexString(c), near(c, (c >>> 24) * 0x01010100 | 0xFF, 6));
            slide(host, Adjback.class, 1, 0); // Contrast 0.1: close to mid grey
            assertTrue(Integer.toHexString(host.pixel(60, 260)), near(host.pixel(60, 260), 0x808080FF, 24));
            slide(host, Adjback.class, 0, 1); // Brightness +50
            assertTrue(Integer.toHexString(host.pixel(60, 260)), near(host.pixel(60, 260), 0xFFFFFFFF, 30));
            back(host); // B: back to the eyes menu
            assertEquals(Ty.AB, current(host));
        }
    }

    @Test
    public void finalBakesTheEyesIntoTheNextVersion() throws Exception {
        try (AppHost host = AppSteps.editor(AppSteps.photo())) {
            cutTheEyes(host);
            int shown = eyePixel(host, true);
            float[] eye = host.gl(() -> { // centre and height of the left eye's box, in photo pixels, y down
                PolyImage e = ASManager.getInstance().gamescreen.getquanlymat().getAnhchinh().GetMainanh().GetEYE1();
                Texture t = ASManager.getInstance().anh.getTexture();
                return new float[]{t.getWidth() / 2f + e.getX() + e.getWidth() / 2, t.getHeight() / 2f - e.getY() - e.getHeight() / 2, e.getHeight()};
            });
            tap(host, "go"); // Final
            host.runFor(600);
            tap(host, "go");
            assertEquals(Ty.THOAI2, current(host));
            back(host); // closes the dialog
            assertEquals(Ty.FINAL, current(host));
            tap(host, "go");
            tapLabel(host, "Yes");
            File version = AppSteps.keptVersion(host);
            assertTrue(host.runUntil(() -> version.exists() && current(host) == Ty.BANDAU_MENU, 10_000));
            host.runFor(500);
            Pixmap baked = new Pixmap(new FileHandle(version));
            int x = (int) eye[0], y = (int) eye[1];
            assertTrue(Integer.toHexString(baked.getPixel(x, y)), near(baked.getPixel(x, y), shown, 20)); // inside the cut
            assertTrue(near(baked.getPixel(x, (int) (y - eye[2] * 0.42f)), RED, 20)); // in the eye's box, outside the cut
            assertTrue(near(baked.getPixel(x - 150, y), RED, 20));
            baked.dispose();
            assertTrue(near(host.pixel((int) LEFT.x, (int) LEFT.y), shown, 20)); // the editor shows the new version
        }
    }

    @Test
    public void homeLeavesWithoutAChange() throws Exception {
        try (AppHost host = AppSteps.editor(AppSteps.photo())) {
            openTheTool(host);
            tap(host, "nut"); // Home
            assertEquals(Ty.THOAI1, current(host));
            assertNotNull(host.label("Are you sure ??"));
            back(host); // like No
            assertEquals(Ty.A, current(host));
            tap(host, "nut");
            tapLabel(host, "Yes");
            assertTrue(host.runUntil(() -> current(host) == Ty.BANDAU_MENU && host.region("btcrop") != null, 10_000));
            host.runFor(600);
            assertTrue(near(host.pixel((int) LEFT.x, (int) LEFT.y + 200), AppSteps.QUARTERS[2], 20));
            assertTrue(near(host.pixel((int) LEFT.x, (int) LEFT.y), RED, 20));
            assertFalse(AppSteps.keptVersion(host).exists());
        }
    }

    // ---- steps ----

    private static Menu menu() {
        return ASManager.getInstance().gamescreen.getquanlymat().getMenu();
    }

    private static float menuImageBottom() {
        return ASManager.getInstance().gamescreen.getquanlymat().getAnhchinh().GetMainanh().GetmainAnh().getY();
    }

    /** Opens the tool and chooses 2-eyes (state A). */
    private static void openTheTool(AppHost host) {
        tap(host, "cuteye");
        host.press("OK"); // the guide
        tap(host, "detect"); // 2-eyes
        host.runFor(600);
        host.press("OK"); // the guide again, once per run
    }

    /** The Back key, and time for the game to take it and for the panels to slide. */
    private static void back(AppHost host) {
        host.back();
        host.runFor(600);
    }

    private static void next(AppHost host) {
        tap(host, "go");
        host.runFor(600);
        host.press("OK"); // the guide
    }

    private static String last(AppHost host) {
        return host.dialogs().get(host.dialogs().size() - 1);
    }

    /** Opens the tool, puts the markers on the red and green quarters, widens both cuts and finishes the cut (AB). */
    private static void cutTheEyes(AppHost host) {
        openTheTool(host);
        host.drag(135, 420, LEFT.x, LEFT.y, 300);
        host.drag(405, 420, RIGHT.x, RIGHT.y, 300);
        next(host);
        for (boolean left : new boolean[]{true, false}) {
            Vector2 h = host.gl(() -> { // the size handle on the right of the cut circle
                Tableanhcut t = table(left);
                ShaderImage e = t.getnhomcut().Geteye();
                return t.getStage().stageToScreenCoordinates(t.getnhomcut().localToStageCoordinates(new Vector2(e.getX() + e.getWidth(), e.getY() + e.getHeight() / 2)));
            });
            host.drag(h.x, h.y, 500, h.y, 300);
        }
        next(host);
        next(host);
        assertEquals(Ty.AB, current(host));
    }

    private static Tableanhcut table(boolean left) {
        return left ? menu().Gettongcut().GetCutdialog().Gettable1() : menu().Gettongcut().GetCutdialog().Gettable2();
    }

    /** The colour of a cut table 20 px left of its centre (clear of the handles). */
    private static int tablePixel(AppHost host, boolean left) {
        Vector2 c = screen(host, host.gl(() -> table(left)), 0.5f, 0.5f);
        return host.pixel((int) c.x - 20, (int) c.y);
    }

    /** Opens the list, its tab, toggles the named check boxes and taps the thumbnail of path; gives the eye's colour. */
    private static int pick(AppHost host, String tab, AssetManager manager, String path, String... toggles) throws Exception {
        tap(host, "elist");
        tapLabel(host, tab);
        for (String t : toggles) tapLabel(host, t);
        assertTrue(path, host.runUntil(() -> thumbnail(host, manager, path) != null, 10_000));
        host.tap(thumbnail(host, manager, path));
        host.runFor(600);
        return png(path);
    }

    private static Vector2 thumbnail(AppHost host, AssetManager manager, String path) {
        return host.gl(() -> {
            if (!manager.isLoaded(path)) return null;
            Texture t = manager.get(path, Texture.class);
            return Stages.find(a -> a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == t);
        });
    }

    /** The colour at the centre of an eye image file (RGBA8888). */
    private static int png(String path) {
        Pixmap p = new Pixmap(new FileHandle(new File("src/main/assets/" + path)));
        int c = p.getPixel(p.getWidth() / 2, p.getHeight() / 2);
        p.dispose();
        return c;
    }

    private static int mix(int a, int b) {
        int out = 0xFF;
        for (int s = 8; s < 32; s += 8) out |= (((a >>> s & 0xFF) + (b >>> s & 0xFF)) / 2) << s;
        return out;
    }

    /** The screen colour at the centre of the left or right pasted eye. */
    private static int eyePixel(AppHost host, boolean left) {
        Vector2 c = left ? LEFT : RIGHT;
        host.runFor(300);
        return host.pixel((int) c.x, (int) c.y);
    }

    /** How many screen rows through the left eye's centre show the eye colour. */
    private static int eyeRows(AppHost host, int eye) {
        Pixmap f = host.frame();
        int n = 0;
        for (int y = (int) LEFT.y - 80; y <= LEFT.y + 80; y++) if (near(f.getPixel((int) LEFT.x, y) | 0xFF, eye, 30)) n++;
        f.dispose();
        return n;
    }

    /** Taps slider i of the open panel at its start (0) or end (1). */
    private static void slide(AppHost host, Class<? extends Actor> panel, int i, float end) {
        Slider s = host.gl(() -> within(panel, Slider.class).get(i));
        host.tap(screen(host, s, end == 0 ? 0.01f : 0.99f, 0.5f));
        host.runFor(300);
    }

    private static Vector2 screen(AppHost host, Actor a, float fx, float fy) {
        return host.gl(() -> a.getStage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() * fx, a.getHeight() * fy))));
    }

    /** Visible actors of a type inside the shown panel of a type, in drawing order (GL thread). */
    private static <T extends Actor> List<T> within(Class<? extends Actor> panel, Class<T> type) {
        List<Actor> panels = new ArrayList<>();
        for (Stage s : Stages.all(true)) walk(s.getRoot(), panel, panels);
        List<T> out = new ArrayList<>();
        for (Actor p : panels) walk(p, type, out);
        return out;
    }

    private static <T extends Actor> void walk(Actor a, Class<? extends T> type, List<T> out) {
        if (!a.isVisible()) return;
        if (type.isInstance(a)) out.add(type.cast(a));
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) walk(c, type, out);
    }
}
