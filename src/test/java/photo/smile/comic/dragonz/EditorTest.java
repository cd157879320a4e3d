/*
 * Drives the main editor through the test host and checks both the screen and the files it writes,
 * on a four-colour photo. Each test opens the editor, acts through taps, labels and the Back key,
 * then waits with runUntil before reading pixels, toasts, intents or files. Screen colours come
 * from shown and file colours from quarters, and both go to assertQuarters, which allows a
 * distance of 40 per quarter. applyFlip puts a single version in place for the tests that need
 * one. openTool, backInEditor and waitForCalculating hold the waits that the screen changes need.
 */
package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static photo.smile.comic.dragonz.AppSteps.QUARTERS;
import static photo.smile.comic.dragonz.AppSteps.current;
import static photo.smile.comic.dragonz.AppSteps.editor;
import static photo.smile.comic.dragonz.AppSteps.near;
import static photo.smile.comic.dragonz.AppSteps.photo;
import static photo.smile.comic.dragonz.AppSteps.tap;
import static photo.smile.comic.dragonz.AppSteps.tapLabel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/** C2: the main editor's bottom bar tools, undo and redo, save, share and Home. */
@RunWith(GlRobolectricTestRunner.class)
public class EditorTest {
    /** Centres of the photo's four quarters on the 540x960 screen (the photo fills the width from y 220 to 624). */
    private static final int[][] ON_SCREEN = {{135, 320}, {405, 320}, {135, 520}, {405, 520}};

    @Test
    public void eachToolLeftWithCancelKeepsThePhoto() throws Exception {
        try (AppHost host = editor(photo())) {
            assertQuarters("the photo in the editor", QUARTERS, shown(host));
            // Every round ends back in the editor with the photo asserted unchanged, so each tool
            // starts from the same photo.
            for (String tool : new String[] {"btcrop", "elist", "cuteye", "imagefx", "fx", "bttext", "color"}) {
                openTool(host, tool);
                // The eyes tool shows its guide, then the mode choice, then the guide again, and
                // only after that can it be left through Home.
                if (tool.equals("cuteye")) { // the eyes tool starts with its guide and the "Start!" choice; Home is its cancel
                    host.press("OK");
                    tapLabel(host, "2-eyes");
                    host.press("OK");
                    tapLabel(host, "Home");
                } else tap(host, "cancel");
                // Yes answers the "leave?" question, whichever way the tool was left.
                tapLabel(host, "Yes");
                backInEditor(host);
                assertQuarters("after leaving " + tool, QUARTERS, shown(host));
            }
        }
    }

    @Test
    public void appliedChangeIsShownAndKeptAsNextVersion() throws Exception {
        try (AppHost host = editor(photo())) {
            int[] flipped = applyFlip(host);
            assertFalse("the photo changed: " + hex(flipped), near(flipped[0], QUARTERS[0], 40));
            // The flip moves the quarters around but must not bring in new colours, so each shown
            // colour has to be near one of the four.
            for (int c : flipped) assertTrue("still the photo's colours: " + hex(flipped), Arrays.stream(QUARTERS).anyMatch(q -> near(c, q, 40)));
            File kept = AppSteps.keptVersion(host);
            assertTrue(kept + " kept", kept.isFile());
            assertQuarters("the kept version", flipped, quarters(BitmapFactory.decodeFile(kept.getPath())));
        }
    }

    @Test
    public void undoAndRedoStepThroughKeptVersions() throws Exception {
        try (AppHost host = editor(photo())) {
            int[] flipped = applyFlip(host);
            // After one applied version the first undo reaches 1/20 and a second undo stays there.
            // Redo works the same way at 2/20, so both end points are checked.
            Object[][] steps = {{"undo", QUARTERS, "1/20"}, {"undo", QUARTERS, "1/20"}, {"redo", flipped, "2/20"}, {"redo", flipped, "2/20"}};
            for (Object[] s : steps) {
                // The toast count is taken before the tap, so toasts().get(toasts) below is the
                // toast this step produced.
                int toasts = host.toasts().size();
                topBar(host, s[0].equals("undo") ? 1 : 2);
                assertTrue(s[0] + " toast", host.runUntil(() -> host.toasts().size() > toasts, 5000));
                host.runFor(500);
                assertEquals(s[0] + " toast", s[2], host.toasts().get(toasts));
                assertQuarters("after " + s[0] + " to " + s[2], (int[]) s[1], shown(host));
            }
        }
    }

    @Test
    public void saveWritesThePhotoToPublicPicturesAndCancelReturns() throws Exception {
        try (AppHost host = editor(photo())) {
            tapLabel(host, "Save"); // the top bar's Save opens "Save and Share"
            assertEquals(Anime.Ty.BANDAU_SAVEDIALOG, current(host));
            tapLabel(host, "Save");
            // The toast is matched against a fixed string, so the save must finish before the 10 s
            // limit.
            String toast = "photo saved into storage/Pictures/SelfComic_Dragon";
            assertTrue("toast " + host.toasts(), host.runUntil(() -> host.toasts().contains(toast), 10_000));
            waitForCalculating(host);
            // Fails unless the Pictures folder holds exactly this one file.
            File saved = onlySavedFile();
            assertTrue(saved.getName(), saved.getName().matches("SelfComic_Dragon\\d+\\.jpg"));
            assertQuarters("the saved JPEG", QUARTERS, quarters(BitmapFactory.decodeFile(saved.getPath())));
            tapLabel(host, "Cancel");
            backInEditor(host);
            assertNotNull("the top bar is back", host.label("Home"));
            assertQuarters("the photo in the editor", QUARTERS, shown(host));
        }
    }

    @Test
    public void shareSavesThePhotoAndOpensAChooserWithIt() throws Exception {
        try (AppHost host = editor(photo())) {
            tapLabel(host, "Save");
            tap(host, "share"); // the dialog's Share button (the label "Share" above belongs to the app-share bar)
            assertTrue("chooser " + host.intents(), host.runUntil(() -> host.intents().stream().anyMatch(i -> i.contains("CHOOSER")), 10_000));
            waitForCalculating(host);
            // The chooser is the latest intent the host recorded.
            String chooser = host.intents().get(host.intents().size() - 1);
            assertTrue(chooser, chooser.contains("INTENT={android.intent.action.SEND type=image/jpeg"));
            // The lazy group takes the URI up to the first space or closing brace that ends the
            // STREAM extra.
            Matcher stream = Pattern.compile("STREAM=(\\S+?)[ }]").matcher(chooser);
            assertTrue(chooser, stream.find());
            File saved = onlySavedFile();
            // Reading through the content resolver proves that the shared URI opens to the same
            // bytes as the saved file.
            try (InputStream in = host.activity.getContentResolver().openInputStream(Uri.parse(stream.group(1)))) {
                assertTrue("the stream is the saved file", Arrays.equals(Files.readAllBytes(saved.toPath()), in.readAllBytes()));
            }
            assertQuarters("the shared image", QUARTERS, quarters(BitmapFactory.decodeFile(saved.getPath())));
        }
    }

    @Test
    public void homeReturnsToTheStartMenu() throws Exception {
        try (AppHost host = editor(photo())) {
            tapLabel(host, "Home");
            // State H together with the gallery button marks the start menu, and the absent btcrop
            // shows the editor's bar is gone.
            assertTrue("start menu", host.runUntil(() -> current(host) == Anime.Ty.H && host.region("getgalery") != null, 15_000));
            assertEquals(null, host.region("btcrop"));
        }
    }

    /** Crop tool: Flip, a flip button, its OK, then the tool's OK and Yes. Returns the quarters shown after. */
    private static int[] applyFlip(AppHost host) {
        openTool(host, "btcrop");
        tap(host, "btflip");
        tap(host, "btflip");
        // This first OK confirms the flip bar, and the 1000 ms lets the crop screen come back
        // before its own OK.
        tap(host, "go");
        host.runFor(1000);
        tap(host, "go");
        tapLabel(host, "Yes");
        backInEditor(host);
        File kept = AppSteps.keptVersion(host);
        // backInEditor can return before the version file is written, so its existence is polled.
        assertTrue("kept", host.runUntil(kept::isFile, 5000));
        host.runFor(1000);
        return shown(host);
    }

    /** Scrolls the bottom bar (a drag) until the tool's button is clear of its arrows, then taps it. */
    private static void openTool(AppHost host, String tool) {
        // Waiting on btcrop as well lets a tool that is scrolled off the bar (region null) still
        // pass this wait.
        assertTrue(tool, host.runUntil(() -> host.region(tool) != null || host.region("btcrop") != null, 5000));
        Vector2 p = host.region(tool);
        // Buttons past x 470 or before x 70 sit under the bar's arrows. A 250 px drag scrolls them
        // inward, and a missing button is treated like one on the right.
        if (p == null || p.x > 470) host.drag(400, 818, 150, 818, 300);
        else if (p.x < 70) host.drag(150, 818, 400, 818, 300);
        // Time for the scroll to settle, spent only when a drag was made.
        if (p == null || p.x > 470 || p.x < 70) host.runFor(800);
        tap(host, tool);
        // Leaving BANDAU_MENU is the only sign taken that the tool opened.
        assertTrue(tool + " opened", host.runUntil(() -> current(host) != Anime.Ty.BANDAU_MENU, 5000));
        host.runFor(1000);
    }

    /** Waits for the editor's menu; the house-ad dialog that may come on the way back is closed. */
    private static void backInEditor(AppHost host) {
        assertTrue("back in the editor", host.runUntil(() -> current(host) == Anime.Ty.BANDAU_MENU && host.label("Home") != null, 10_000));
        host.runFor(1500);
        // An open dialog at this point is the house-ad dialog, and it would block the taps that
        // follow.
        if (host.topDialog() != null) host.press("Cancel");
    }

    /** Waits until the "Calculating...." panel of a capture is gone. */
    private static void waitForCalculating(AppHost host) {
        // Config.loading is read on the GL thread through host.gl.
        assertTrue("Calculating.... ends", host.runUntil(() -> !host.gl(() -> Config.loading), 10_000));
        host.runFor(500);
    }

    /** Taps the top bar's cell i (0 Home, 1 undo, 2 redo, 3 Save), four equal cells from Home to Save. */
    private static void topBar(AppHost host, int i) {
        Vector2 home = host.label("Home"), save = host.label("Save");
        // With Home at x 40 and Save at x 500, cell 1 (undo) is tapped at 40 + 460·1/3 ≈ 193.3.
        host.tap(home.x + (save.x - home.x) * i / 3, home.y);
        host.runFor(300);
    }

    /**
     * Reads the four quarter centres on screen in the order TL, TR, BL, BR.
     */
    private static int[] shown(AppHost host) {
        int[] c = new int[4];
        for (int i = 0; i < 4; i++) c[i] = host.pixel(ON_SCREEN[i][0], ON_SCREEN[i][1]);
        return c;
    }

    private static int[] quarters(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        int[] c = new int[4];
        // Cell i is at column i % 2 and row i / 2. For a 1433x1075 image, i = 3 samples (358 +
        // 716, 268 + 537) = (1074, 805). The shift moves the ARGB colour's RGB into the top three
        // bytes and sets the low byte to 0xFF, giving an RGBA value with full alpha.
        for (int i = 0; i < 4; i++) c[i] = b.getPixel(w / 4 + i % 2 * w / 2, h / 4 + i / 2 * h / 2) << 8 | 0xFF;
        return c;
    }

    private static File onlySavedFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SelfComic_Dragon");
        File[] files = dir.listFiles();
        // listFiles gives null when the folder does not exist, so the message and the check both
        // guard against null before counting.
        assertTrue(dir + " holds one file: " + (files == null ? null : Arrays.toString(files)), files != null && files.length == 1);
        return files[0];
    }

    private static void assertQuarters(String what, int[] expected, int[] got) {
        // The message carries both full colour lists as hex, so a failure shows every quarter and
        // not just the one that failed.
        for (int i = 0; i < 4; i++)
            assertTrue(what + ": quarter " + i + " " + hex(got) + " expected " + hex(expected), near(got[i], expected[i], 40));
    }

    private static String hex(int[] c) {
        // Hex strings are used for assertion messages only.
        List<String> s = Arrays.stream(c).mapToObj(Integer::toHexString).toList();
        return s.toString();
    }
}
