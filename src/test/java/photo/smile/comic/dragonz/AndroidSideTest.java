package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;

/**
 * C1, C10 and D: the start menu's pickers, camera, rate and more-apps buttons, Back and the exit dialog,
 * Help and Share on the editor's top bar, refused permissions and the ads, run from AndroidLauncher.
 */
@RunWith(GlRobolectricTestRunner.class)
public class AndroidSideTest {
    private static final String STORE = "android.intent.action.VIEW https://play.google.com/store/apps/";

    /** A cancelled pick and an undecodable file both leave the user on the start menu with a toast. */
    @Test
    public void galleryCancelledOrUndecodable() throws Exception {
        try (AppHost host = AppSteps.startMenu(null)) {
            allowThenTap(host, "getgalery"); // the user backs out of the picker
            assertTrue(host.toasts().toString(), host.runUntil(() -> host.toasts().contains("No image Selected"), 5_000));

            File broken = File.createTempFile("broken", ".jpg");
            Files.write(broken.toPath(), "not a picture".getBytes());
            host.setPhoto(broken);
            AppSteps.tap(host, "getgalery");
            assertTrue(host.toasts().toString(), host.runUntil(
                () -> host.toasts().contains("This photo cannot be used. Please choose another photo !"), 10_000));
            host.runFor(1000);
            assertEquals(Anime.Ty.H, AppSteps.current(host));
            assertTrue(host.region("getgalery") != null);
        }
    }

    /** Without a camera the toast; with one, the photo it takes opens in the editor. */
    @Test
    public void cameraPhotoOpensInEditor() throws Exception {
        try (AppHost host = AppSteps.startMenu(AppSteps.photo())) {
            shadowOf(host.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
            allowThenTap(host, "getcamera");
            assertTrue(host.toasts().toString(), host.runUntil(() -> host.toasts().contains("Camera not available!"), 5_000));
            assertTrue(host.intents().toString(), host.intents().isEmpty());

            shadowOf(host.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
            host.runFor(500);
            AppSteps.tap(host, "getcamera");
            assertTrue(host.intents().toString(), host.intents().get(0).startsWith("android.media.action.IMAGE_CAPTURE"));
            assertTrue("editor", host.runUntil(() -> AppSteps.current(host) == Anime.Ty.BANDAU_MENU, 30_000));
            host.runFor(1500);
            int w = host.device.width, h = host.device.height;
            assertPhoto(host, w / 4, h / 3, AppSteps.QUARTERS[0]); // the photo fills the width between the bars
            assertPhoto(host, w * 3 / 4, h * 5 / 9, AppSteps.QUARTERS[3]);
        }
    }

    /** Five stars open the store page; fewer open "Tell us", whose Contact starts the feedback mail. */
    @Test
    public void rateDialog() throws Exception {
        try (AppHost host = AppSteps.startMenu(null)) {
            AppSteps.tap(host, "cont");
            assertTrue(host.dialogs().toString(), host.runUntil(() -> host.topDialog() != null, 5_000));
            assertEquals(Color.GRAY, star(host, R.id.star1));
            assertTrue(host.press("star5"));
            assertTrue(host.press("Submit"));
            host.runFor(300);
            assertNull(host.topDialog());
            assertTrue(host.intents().toString(), host.intents().contains(STORE + "details?id=photo.smile.comic.dragonz"));

            AppSteps.tap(host, "cont");
            assertTrue(host.runUntil(() -> host.topDialog() != null, 5_000));
            assertTrue(host.press("star3"));
            assertEquals(Color.GREEN, star(host, R.id.star3));
            assertEquals(Color.GRAY, star(host, R.id.star4));
            assertTrue(host.press("Submit"));
            assertTrue(host.dialogs().toString(), host.runUntil(() -> last(host).contains("Why you do not like this app?"), 5_000));
            assertTrue(host.press("Contact"));
            host.runFor(300);
            assertTrue(host.intents().toString(), last(host.intents()).startsWith("android.intent.action.SENDTO mailto:"));
        }
    }

    /** The developer's store page. */
    @Test
    public void moreApps() throws Exception {
        try (AppHost host = AppSteps.startMenu(null)) {
            AppSteps.tap(host, "smile");
            assertTrue(host.intents().toString(), host.runUntil(() -> !host.intents().isEmpty(), 5_000));
            assertEquals(STORE + "developer?id=SampleDeveloper", host.intents().get(0));
        }
    }

    /** Back on the start menu opens the exit dialog; Cancel closes it, More apps opens the store page. */
    @Test
    public void backOpensExitDialog() throws Exception {
        try (AppHost host = AppSteps.startMenu(null)) {
            host.back();
            assertTrue(host.dialogs().toString(), host.runUntil(() -> host.topDialog() != null, 5_000));
            assertTrue(last(host), last(host).contains("More Apps of Pixelbrook") && last(host).contains("[Exit]"));
            assertTrue(host.press("Cancel"));
            host.runFor(300);
            assertNull(host.topDialog());
            assertTrue(host.intents().isEmpty());

            host.back();
            assertTrue(host.runUntil(() -> host.topDialog() != null, 5_000));
            assertTrue(host.press("More apps"));
            host.runFor(300);
            assertNull(host.topDialog());
            assertEquals(host.intents().toString(), "android.intent.action.VIEW https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", last(host.intents()));
            // Exit (System.exit(0)) is not pressed: it would end the test's process.
        }
    }

    /** Help on the top bar shows guide 1, 2 and 3 at the eye-cut steps A, C1 and C2. */
    @Test
    public void helpShowsGuideOfEachEyeStep() throws Exception {
        try (AppHost host = AppSteps.editor(AppSteps.photo())) {
            AppSteps.tap(host, "cuteye");
            guide(host, "Step 1/4"); // shown on entering the tool
            AppSteps.tapLabel(host, "2-eyes");
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.A, 5_000));
            assertTrue(host.runUntil(() -> host.region("go") != null, 5_000));
            host.runFor(1200); // the bar slides in (0.4 s)
            if (host.topDialog() != null) guide(host, "Step 1/4"); // shown once per run, when the first bar is in
            AppSteps.tapLabel(host, "Help ?");
            guide(host, "Step 1/4");
            AppSteps.tap(host, "go");
            assertEquals(Anime.Ty.C1, AppSteps.current(host));
            guide(host, "2/4");
            AppSteps.tapLabel(host, "Help ?");
            guide(host, "2/4");
            host.runFor(800);
            AppSteps.tap(host, "go");
            assertEquals(Anime.Ty.C2, AppSteps.current(host));
            guide(host, "Step 3/4");
            AppSteps.tapLabel(host, "Help ?");
            guide(host, "Step 3/4");
        }
    }

    /** From the editor: Share on the top bar opens the chooser with the app's store link; rate, beside the buttons below it, the rate dialog. */
    @Test
    public void shareAppAndRateFromEditor() throws Exception {
        try (AppHost host = AppSteps.editor(AppSteps.photo())) {
            host.writeFrame(new File("target/AndroidSideTest-editor.png"));
            assertPhoto(host, 235, 75, 0x1DED1DFF); // the undo button, no longer covered by rate
            AppSteps.tap(host, "rate");
            assertTrue(host.dialogs().toString(), host.runUntil(() -> last(host).startsWith("Rate this app"), 5_000));
            host.back();
            host.runFor(300);
            int before = host.intents().size();
            AppSteps.tapLabel(host, "Share");
            assertTrue(host.runUntil(() -> host.intents().size() > before, 5_000));
            String chooser = last(host.intents());
            assertTrue(chooser, chooser.startsWith("android.intent.action.CHOOSER"));
            assertTrue(chooser, chooser.contains("{android.intent.action.SEND type=text/plain"));
            assertTrue(chooser, chooser.contains("https://play.google.com/store/apps/details?id=photo.smile.comic.dragonz"));
        }
    }

    /** D: refused permissions give the toasts of onRequestPermissionsResult, and no picker opens. */
    @Test
    public void refusedPermissionsOpenNoPicker() throws Exception {
        try (AppHost host = AppSteps.startMenu(AppSteps.photo())) {
            host.denyPermissions = true;
            AppSteps.tap(host, "getgalery");
            assertTrue(host.toasts().toString(), host.runUntil(() -> host.toasts().contains("Enable permissions in Settings/Apps/FoxEyes"), 5_000));
            shadowOf(host.activity.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true);
            host.runFor(500);
            AppSteps.tap(host, "getcamera");
            assertTrue(host.toasts().toString(), host.runUntil(() -> host.toasts().contains("Not permissions enough. Restart app and choose again!!"), 5_000));
            host.runFor(500);
            assertTrue(host.intents().toString(), host.intents().isEmpty());
            assertEquals(Anime.Ty.H, AppSteps.current(host));
        }
    }

    /** D: the banner is hidden on the start menu and shown in the editor; a return from a tool with no interstitial shows Adsrieng. */
    @Test
    public void bannerAndHouseAd() throws Exception {
        try (AppHost host = AppSteps.startMenu(AppSteps.photo())) {
            View banner = host.activity.adView;
            assertEquals(View.GONE, banner.getVisibility());
            allowThenTap(host, "getgalery");
            assertTrue("editor", host.runUntil(() -> AppSteps.current(host) == Anime.Ty.BANDAU_MENU && host.region("imagefx") != null, 30_000));
            assertTrue(host.runUntil(() -> banner.getVisibility() == View.VISIBLE, 5_000));
            host.runFor(1000);

            AppSteps.tap(host, "imagefx");
            AppSteps.tap(host, "cancel");
            Random random = MathUtils.random;
            host.gl(() -> MathUtils.random = new RandomXS128() { // the 5-in-11 draw falls on "show"
                @Override
                public int nextInt(int bound) {
                    return bound - 1;
                }
            });
            AppSteps.tapLabel(host, "Yes");
            assertTrue(host.dialogs().toString(), host.runUntil(() -> host.topDialog() != null, 5_000));
            host.gl(() -> MathUtils.random = (RandomXS128) random);
            assertTrue(last(host), last(host).contains("Find more apps in the store."));
            assertTrue(host.press("Cancel"));
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.BANDAU_MENU, 5_000));
            host.runFor(1500); // the editor's bars come back in

            AppSteps.tap(host, "nut"); // Home
            assertTrue(host.runUntil(() -> host.region("getgalery") != null, 15_000));
            assertEquals(View.GONE, banner.getVisibility());
        }
    }

    private static void allowThenTap(AppHost host, String button) {
        AppSteps.tap(host, button); // asks for the permission; the user allows it
        host.runFor(600);
        AppSteps.tap(host, button);
    }

    /** Waits for the guide dialog with this title, then closes it with OK. */
    private static void guide(AppHost host, String title) {
        assertTrue(host.dialogs().toString(), host.runUntil(() -> host.topDialog() != null && last(host).contains(title), 5_000));
        assertTrue(host.press("OK"));
        host.runFor(300);
        assertNull(host.topDialog());
    }

    /** The colour a star of the rate dialog is painted with. */
    private static int star(AppHost host, int id) {
        ImageView v = host.topDialog().findViewById(id);
        return ((PorterDuffColorFilter) v.getColorFilter()).getColor();
    }

    private static void assertPhoto(AppHost host, int x, int y, int colour) {
        assertTrue(Integer.toHexString(host.pixel(x, y)), AppSteps.near(host.pixel(x, y), colour, 40));
    }

    private static String last(AppHost host) {
        return last(host.dialogs());
    }

    private static String last(java.util.List<String> list) {
        return list.isEmpty() ? "" : list.get(list.size() - 1);
    }
}
