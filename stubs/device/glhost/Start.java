// Stand-in for the host: the home screen starting the app from AndroidLauncher (the README's start).
package glhost;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

/**
 * Stand-in for the host: the phone's home screen tapping the app's icon. It starts the app from
 * AndroidLauncher inside Robolectric's sandbox (hence a JUnit class, run by JUnitCore through
 * `mvn -Pstart test-compile exec:exec`; not named *Test, so `mvn test` skips it) and plays the
 * phone until the window is closed, the app finishes its activity, or -Dhost.seconds have passed.
 * Settings: -Dphoto=FILE (the photo the gallery, picker and camera answer with),
 * -Dhost.seconds=N, -Dhost.shot=FILE.png (the last frame, written at the end).
 */
@RunWith(GlRobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("host.seconds", 0L);
        String shot = System.getProperty("host.shot", "").trim();
        File photo = AppHost.photoSetting();
        if (photo != null && !photo.isFile()) throw new IllegalArgumentException("-Dphoto: no such file " + photo);
        try (AppHost host = AppHost.launch(photo)) {
            System.out.println("[host] AndroidLauncher runs in a " + host.device.width + "x" + host.device.height
                + " window. Mouse: touch. Esc: Back. Console: type a dialog's button text to press it, a line to fill"
                + " its text box, \"back\" for Back. Photo for the gallery and camera: " + (photo == null ? "none (-Dphoto=FILE)" : photo));
            host.readConsole(System.in);
            long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
            while (!host.device.windowClosed() && !host.activity.isFinishing() && System.currentTimeMillis() < end) host.step();
            if (host.activity.isFinishing()) System.out.println("[host] the app finished its activity");
            if (!shot.isEmpty()) {
                host.writeFrame(new File(shot));
                System.out.println("[host] last frame written to " + new File(shot).getAbsolutePath());
            }
        }
    }
}
