package photo.smile.comic.dragonz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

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

	/** The version the editor keeps after the first change: .bad1.jpg in the app's Pictures folder. */
	static File keptVersion(AppHost host) {
		return new File(host.activity.getExternalfiledir(), ".IMGSelfComic_Dragon/.bad1.jpg");
	}

	/** Two fingers down at (x1, y1) and (x2, y2), moved together to (u1, v1) and (u2, v2), then lifted. */
	static void pinch(AppHost host, float x1, float y1, float x2, float y2, float u1, float v1, float u2, float v2) {
		long down = SystemClock.uptimeMillis();
		touch(host, down, MotionEvent.ACTION_DOWN, x1, y1);
		host.runFor(50);
		touch(host, down, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x1, y1, x2, y2);
		for (int i = 1; i <= 10; i++) {
			host.runFor(40);
			float f = i / 10f;
			touch(host, down, MotionEvent.ACTION_MOVE, x1 + (u1 - x1) * f, y1 + (v1 - y1) * f, x2 + (u2 - x2) * f, y2 + (v2 - y2) * f);
		}
		touch(host, down, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, u1, v1, u2, v2);
		touch(host, down, MotionEvent.ACTION_UP, u1, v1);
		host.runFor(100);
	}

	private static void touch(AppHost host, long down, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		host.view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** RGBA8888 colours within tolerance on each of red, green and blue. */
	static boolean near(int a, int b, int tolerance) {
		for (int s = 8; s < 32; s += 8)
			if (Math.abs((a >>> s & 0xFF) - (b >>> s & 0xFF)) > tolerance) return false;
		return true;
	}
}
