package photo.smile.comic.dragonz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.badlogic.gdx.math.Vector2;

import java.io.File;
import java.io.FileOutputStream;

import glhost.AppHost;

/** Steps the job tests share: a photo to pick, the editor opened with it, taps on named buttons. */
final class AppSteps {
	/** Red, green, blue and yellow quarters (top left, top right, bottom left, bottom right), RGBA8888. */
	static final int[] QUARTERS = {0xE61E1EFF, 0x1EC81EFF, 0x1E1EE6FF, 0xE6DC1EFF};

	private AppSteps() {
	}

	/** A 320x240 JPEG with the four QUARTERS colours. */
	static File photo() throws Exception {
		File file = File.createTempFile("photo", ".jpg");
		int[] pixels = new int[320 * 240];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = QUARTERS[(i % 320 < 160 ? 0 : 1) + (i / 320 < 120 ? 0 : 2)] >>> 8 | 0xFF000000;
		Bitmap bitmap = Bitmap.createBitmap(pixels, 320, 240, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	/** Starts the app and waits for the start menu. */
	static AppHost startMenu(File photo) throws Exception {
		AppHost host = AppHost.launch(photo);
		assertTrue("start menu", host.runUntil(() -> host.region("getgalery") != null, 60_000));
		host.runFor(300);
		return host;
	}

	/** Starts the app and opens the photo from the gallery: the editor, ready for its buttons. */
	static AppHost editor(File photo) throws Exception {
		AppHost host = startMenu(photo);
		tap(host, "getgalery"); // the permission request, allowed
		host.runFor(600);
		tap(host, "getgalery"); // the picker, answered with the photo
		assertTrue("editor", host.runUntil(() -> current(host) == Anime.Ty.BANDAU_MENU && host.region("btcrop") != null, 30_000));
		host.runFor(1500);
		return host;
	}

	static Anime.Ty current(AppHost host) {
		return host.gl(() -> host.fragment.getgame().getCurrent());
	}

	/** Waits for the button that shows atlas region name, then taps it. */
	static void tap(AppHost host, String name) {
		assertTrue(name + " on screen", host.runUntil(() -> host.region(name) != null, 10_000));
		host.tap(host.region(name));
		host.runFor(400);
	}

	/** Waits for the label with this text, then taps it. */
	static void tapLabel(AppHost host, String text) {
		assertTrue(text + " on screen", host.runUntil(() -> host.label(text) != null, 10_000));
		Vector2 p = host.label(text);
		assertNotNull(p);
		host.tap(p);
		host.runFor(400);
	}

	/** RGBA8888 colours within tolerance on each of red, green and blue. */
	static boolean near(int a, int b, int tolerance) {
		for (int s = 8; s < 32; s += 8)
			if (Math.abs((a >>> s & 0xFF) - (b >>> s & 0xFF)) > tolerance) return false;
		return true;
	}
}
