/*
 * Drives the whole app through a host: a flat magenta JPEG is written to a temp file and handed to
 * AppHost.launch. The test then waits for the start menu, checks that each menu button is really
 * drawn, and taps the gallery button twice until the photo's colour fills the screen centre.
 */
package photo.smile.comic.dragonz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;

/** The app starts from AndroidLauncher, shows the start menu, and opens a gallery photo in the editor. */
@RunWith(GlRobolectricTestRunner.class)
public class StartTest {
    private static final String[] START_BUTTONS = {"getgalery", "getcamera", "smile", "cont"};

    @Test
    public void startMenuThenGalleryPhotoInEditor() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 20, 200)); // magenta
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        try (AppHost host = AppHost.launch(photo)) {
            assertTrue("start menu after the splash", host.runUntil(() -> host.region("getgalery") != null, 60_000));
            host.runFor(300);
            Pixmap frame = host.frame();
            int background = frame.getPixel(2, 2); // the menu's backing, left of the first button
            for (String name : START_BUTTONS) {
                Vector2 c = host.region(name);
                assertNotNull(name, c);
                int drawn = 0;
                // An 11 by 11 grid, every 3 px from -15 to 15 round the button's centre, gives the
                // 121 samples; more than 60 must differ from the backing colour.
                for (int dy = -15; dy <= 15; dy += 3)
                    for (int dx = -15; dx <= 15; dx += 3)
                        if (differs(frame.getPixel((int) c.x + dx, (int) c.y + dy), background)) drawn++;
                assertTrue(name + " drawn at " + c + ": " + drawn + " of 121 pixels", drawn > 60);
            }
            frame.dispose();
            host.writeFrame(new File("target/StartTest-menu.png"));

            host.tap(host.region("getgalery")); // asks for the camera permission; the user allows it
            host.runFor(600);
            host.tap(host.region("getgalery")); // opens the picker, answered with the photo
            int w = host.device.width, h = host.device.height;
            // 0xE614C8FF is rgb(230, 20, 200) in RGBA8888 with full alpha; the wait ends once the
            // centre pixel is within the differs tolerance of it, which small JPEG shifts still
            // meet.
            boolean shown = host.runUntil(() -> !differs(host.pixel(w / 2, h / 2), 0xE614C8FF), 30_000);
            host.runFor(1500);
            host.writeFrame(new File("target/StartTest-editor.png"));
            assertTrue("the photo in the editor; toasts " + host.toasts(), shown);
            assertTrue(host.toasts().contains("1 image Selected"));
        }
    }

    /** RGBA8888 colours differ by more than JPEG and blending noise. */
    private static boolean differs(int a, int b) {
        int d = 0;
        // Shifts 8, 16 and 24 pick blue, green and red and skip alpha; 0xE614C8FF against
        // 0xE010C0FF gives gaps 8, 4 and 6, so the two do not differ.
        for (int s = 8; s < 32; s += 8) d = Math.max(d, Math.abs((a >>> s & 0xFF) - (b >>> s & 0xFF)));
        return d > 24;
    }
}
