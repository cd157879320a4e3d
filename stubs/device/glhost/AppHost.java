// Stand-in for the host: the phone around the app (lifecycle, touches, Back, system windows, other apps, permissions).
package glhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.math.Vector2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import photo.smile.comic.dragonz.AndroidLauncher;
import photo.smile.comic.dragonz.GameFragment;

/**
 * Stand-in for the host: plays the phone around the app, for the start (glhost.Start) and the
 * tests alike. It starts AndroidLauncher as Android would, plugs in the GL device (GlDevice, which
 * plays the GL thread) and keeps the main looper running in real time on the calling thread (the
 * Robolectric main thread). It plays the user's fingers (touches on the game view, the Back key),
 * the windows Android would show (toasts and dialogs are printed; their buttons are pressed by text),
 * the other apps (a gallery, photo picker and camera answering with a photo file; anything else
 * is printed) and the permission dialog (the user taps Allow, or Deny with denyPermissions). All methods run on the main thread.
 */
public final class AppHost implements AutoCloseable {
    /** The phone's screen: 540x960 px. */
    public static final String PHONE = "w360dp-h640dp-port-hdpi";

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final GameFragment fragment;
    public final View view;
    public final GlDevice device;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> toasts = new ArrayList<>(), dialogs = new ArrayList<>(), intents = new ArrayList<>();
    private final Set<Dialog> open = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Intent> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final ConcurrentLinkedQueue<String> console = new ConcurrentLinkedQueue<>();
    private File photo;
    private Object lastPermissionRequest;
    private long lastTick = System.nanoTime(), downTime;
    private boolean serving;
    /** The user taps Deny instead of Allow in the permission dialog. */
    public boolean denyPermissions;

    private AppHost(ActivityController<AndroidLauncher> controller, File photo) throws Exception {
        this.photo = photo;
        this.controller = controller;
        activity = controller.get();
        idleMain();
        GameFragment f = null;
        for (Fragment x : activity.getSupportFragmentManager().getFragments()) if (x instanceof GameFragment) f = (GameFragment) x;
        if (f == null || f.getView() == null) throw new IllegalStateException("AndroidLauncher shows no GameFragment");
        fragment = f;
        view = f.getView();
        int w = view.getWidth() > 0 ? view.getWidth() : 540, h = view.getHeight() > 0 ? view.getHeight() : 960;
        device = new GlDevice((AndroidGraphics) f.getGraphics(), w, h, "photo.smile.comic.dragonz (" + w + "x" + h + ")").start();
        if (!runUntil(device::ready, 120_000)) throw new IllegalStateException("GL device did not start", device.failure());
        if (device.failure() != null) throw new IllegalStateException("GL device did not start", device.failure());
    }

    /** Starts AndroidLauncher as the launcher would, with the phone's other apps in place. The photo may be null. */
    public static AppHost launch(File photo) throws Exception {
        RuntimeEnvironment.setQualifiers(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // the phone's decoder returns null for a file that is no picture
        otherApp(pm, "com.android.gallery/.Pick", Intent.ACTION_GET_CONTENT, "image/*");
        otherApp(pm, "com.android.gallery/.Pick", Intent.ACTION_PICK, "image/*");
        otherApp(pm, "com.android.providers.media/.PhotoPicker", MediaStore.ACTION_PICK_IMAGES, "image/*");
        otherApp(pm, "com.android.camera/.Capture", MediaStore.ACTION_IMAGE_CAPTURE, null);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY); // the phone's media store
        return new AppHost(Robolectric.buildActivity(AndroidLauncher.class).setup(), photo);
    }

    /** The photo file named by -Dphoto (or none). */
    public static File photoSetting() {
        String p = System.getProperty("photo", "").trim();
        return p.isEmpty() ? null : new File(p).getAbsoluteFile();
    }

    private static void otherApp(ShadowPackageManager pm, String component, String action, String type) throws Exception {
        ComponentName c = ComponentName.unflattenFromString(component);
        pm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(action);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) f.addDataType(type);
        pm.addIntentFilterForActivity(c, f);
    }

    public void setPhoto(File photo) {
        this.photo = photo;
    }

    // ---- time ----

    private void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One turn of the main thread: the looper catches up with real time, then window input and the host's answers. */
    public void step() {
        long now = System.nanoTime(), ms = (now - lastTick) / 1_000_000L;
        if (ms > 0) {
            lastTick += ms * 1_000_000L;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        } else idleMain();
        for (GlDevice.Input in; (in = device.input.poll()) != null; ) {
            if (in.kind() == 3) back();
            else touch(in.kind() == 0 ? MotionEvent.ACTION_DOWN : in.kind() == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, in.x(), in.y());
        }
        serve();
        for (String line; (line = console.poll()) != null; ) answer(line);
        if (device.failure() != null) throw new IllegalStateException("GL thread failed", device.failure());
        try {
            Thread.sleep(4);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) step();
    }

    /** Runs until the condition holds (checked between turns) or the time is up; says whether it held. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step();
        }
        return true;
    }

    /** Runs c on the GL thread after the next frame, before its swap (so the frame buffer holds that frame). */
    public <T> T gl(Callable<T> c) {
        CompletableFuture<T> f = device.submit(c);
        runUntil(f::isDone, Long.MAX_VALUE / 4);
        return f.join();
    }

    // ---- the user's fingers ----

    /** A touch on the game view at view pixels (libGDX screen coordinates, y down). */
    public void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = t;
        MotionEvent e = MotionEvent.obtain(downTime, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        runFor(80);
        touch(MotionEvent.ACTION_UP, x, y);
        runFor(80);
    }

    public void tap(Vector2 p) {
        tap(p.x, p.y);
    }

    public void drag(float x1, float y1, float x2, float y2, long ms) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        int n = (int) Math.max(2, ms / 20);
        for (int i = 1; i <= n; i++) {
            runFor(ms / n);
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        runFor(80);
    }

    /** The Back key: an open dialog takes it first, else it goes through the window to the focused game view. */
    public void back() {
        Dialog d = topDialog();
        if (d != null) {
            say("[back] to the dialog");
            d.onBackPressed();
            return;
        }
        if (!view.hasFocus()) view.requestFocus();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            long t = SystemClock.uptimeMillis();
            activity.dispatchKeyEvent(new KeyEvent(t, t, action, KeyEvent.KEYCODE_BACK, 0));
        }
    }

    /** Centre of the visible actor that shows atlas region `name`, in a stage that takes touches now; or null. */
    public Vector2 region(String name) {
        return gl(() -> Stages.region(name));
    }

    public Vector2 label(String text) {
        return gl(() -> Stages.label(text));
    }

    // ---- the screen ----

    /** The last frame, upright (row 0 at the top, like screen coordinates), opaque. Dispose it. */
    public Pixmap frame() {
        return gl(() -> {
            int w = device.width, h = device.height;
            Pixmap fb = Pixmap.createFromFrameBuffer(0, 0, w, h), up = new Pixmap(w, h, Pixmap.Format.RGBA8888);
            ByteBuffer src = fb.getPixels(), dst = up.getPixels();
            byte[] row = new byte[w * 4];
            for (int y = 0; y < h; y++) {
                src.position(y * row.length);
                src.get(row);
                for (int i = 3; i < row.length; i += 4) row[i] = (byte) 0xFF;
                dst.position((h - 1 - y) * row.length);
                dst.put(row);
            }
            src.position(0);
            dst.position(0);
            fb.dispose();
            return up;
        });
    }

    /** RGBA8888 of the last frame at view pixel (x, y), y down. */
    public int pixel(int x, int y) {
        return gl(() -> {
            Pixmap p = Pixmap.createFromFrameBuffer(x, device.height - 1 - y, 1, 1);
            int c = p.getPixel(0, 0) | 0xFF;
            p.dispose();
            return c;
        });
    }

    public void writeFrame(File png) {
        Pixmap p = frame();
        PixmapIO.writePNG(new FileHandle(png.getAbsoluteFile()), p);
        p.dispose();
    }

    // ---- windows of the system: toasts, dialogs ----

    public List<String> toasts() {
        return toasts;
    }

    /** Every dialog shown so far, as printed: title, texts and [buttons]. */
    public List<String> dialogs() {
        return dialogs;
    }

    /** Every intent the app started, as printed. */
    public List<String> intents() {
        return intents;
    }

    /** The dialog on top, or null. */
    public Dialog topDialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing()) return all.get(i);
        return null;
    }

    /** Presses the button with this text in the top dialog; false if there is none. */
    public boolean press(String text) {
        Dialog d = topDialog();
        if (d == null) return false;
        for (View b : views(d.getWindow().getDecorView(), true)) {
            if (name(b).equalsIgnoreCase(text.trim())) {
                say("[dialog] pressed [" + name(b) + "]");
                b.performClick();
                idleMain();
                return true;
            }
        }
        return false;
    }

    /** Types a line into the top dialog's text box; false if it has none. */
    public boolean type(String line) {
        Dialog d = topDialog();
        if (d == null) return false;
        for (View v : views(d.getWindow().getDecorView(), false)) {
            if (v instanceof EditText) {
                ((EditText) v).setText(line);
                say("[dialog] typed \"" + line + "\"");
                return true;
            }
        }
        return false;
    }

    /** Reads console lines into the loop: a button text presses it, other text fills a text box, "back" is Back. */
    public void readConsole(InputStream in) {
        Thread t = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
                for (String line; (line = r.readLine()) != null; ) console.add(line);
            } catch (Exception ignored) {
            }
        }, "console");
        t.setDaemon(true);
        t.start();
    }

    private void answer(String line) {
        if (line.trim().isEmpty()) return;
        if (line.trim().equalsIgnoreCase("back")) {
            back();
        } else if (topDialog() == null) {
            say("(no dialog is open; type \"back\" for the Back key)");
        } else if (!press(line) && !type(line)) {
            say("(no button \"" + line.trim() + "\" here: " + describe(topDialog()) + ")");
        }
    }

    private static String name(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString().trim();
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** Shown views under v: those with a click listener (buttons) or the others (texts, text boxes). */
    private static List<View> views(View v, boolean buttons) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        boolean button = v.hasOnClickListeners() && !(v instanceof EditText);
        if (button == buttons && (button || v instanceof TextView)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), buttons));
        return out;
    }

    private String describe(Dialog d) {
        StringBuilder s = new StringBuilder();
        CharSequence title = ((ShadowDialog) Shadow.extract(d)).getTitle();
        List<String> texts = new ArrayList<>();
        for (View v : views(d.getWindow().getDecorView(), false)) {
            String t = ((TextView) v).getText().toString().trim();
            if (v instanceof EditText) texts.add("text box: \"" + t + "\" (type a line to fill it)");
            else if (!t.isEmpty()) texts.add(t);
        }
        if (title != null && title.length() > 0 && !texts.contains(title.toString().trim())) s.append(title).append(" | ");
        s.append(String.join(" | ", texts)).append(" | buttons:");
        for (View b : views(d.getWindow().getDecorView(), true)) s.append(" [").append(name(b)).append(']');
        return s.toString();
    }

    private static String describe(Intent i) {
        StringBuilder s = new StringBuilder(String.valueOf(i.getAction()));
        if (i.getData() != null) s.append(' ').append(i.getData());
        if (i.getType() != null) s.append(" type=").append(i.getType());
        if (i.getComponent() != null) s.append(" to=").append(i.getComponent().flattenToShortString());
        Bundle b = i.getExtras();
        if (b != null) {
            for (String k : b.keySet()) {
                Object v = b.get(k);
                s.append(' ').append(k.replace("android.intent.extra.", "")).append('=');
                s.append(v instanceof Intent ? "{" + describe((Intent) v) + "}" : v instanceof String[] ? String.join(",", (String[]) v) : String.valueOf(v));
            }
        }
        return s.toString();
    }

    private void say(String s) {
        System.out.println(s);
        System.out.flush();
    }

    /** Notices what the app asked of the system since the last turn and answers as the phone would. */
    private void serve() {
        if (serving) return; // the answers below drive the lifecycle, which may call back into step()
        serving = true;
        try {
            List<Toast> shown = shadowOf(app).getShownToasts();
            for (int i = toasts.size(); i < shown.size(); i++) {
                String t = ReflectionHelpers.getField(Shadow.extract(shown.get(i)), "text");
                toasts.add(t);
                say("[toast] " + t);
            }
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) open.remove(d);
                else if (open.add(d)) {
                    String s = describe(d);
                    dialogs.add(s);
                    say("[dialog] " + s);
                }
            }
            ShadowActivity sa = shadowOf(activity);
            ShadowActivity.PermissionsRequest pr = sa.getLastRequestedPermission();
            if (pr != null && pr != lastPermissionRequest) {
                lastPermissionRequest = pr;
                allow(pr);
            }
            for (ShadowActivity.IntentForResult r; (r = sa.getNextStartedActivityForResult()) != null; ) {
                if (r.requestCode < 0 || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(r.intent.getAction())) continue;
                answered.add(r.intent);
                intents.add(describe(r.intent));
                otherAppAnswers(r.intent, r.requestCode);
            }
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (answered.remove(i) || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) continue;
                intents.add(describe(i));
                say("[intent to another app] " + describe(i));
            }
        } finally {
            serving = false;
        }
    }

    /** The permission dialog covers the activity; the user taps Allow (or Deny, with denyPermissions). */
    private void allow(ShadowActivity.PermissionsRequest pr) {
        say("[permission] " + String.join(", ", pr.requestedPermissions) + (denyPermissions ? ": Deny" : ": Allow"));
        controller.pause();
        if (!denyPermissions) shadowOf(app).grantPermissions(pr.requestedPermissions);
        int[] granted = new int[pr.requestedPermissions.length]; // PERMISSION_GRANTED (0), or DENIED below
        if (denyPermissions) java.util.Arrays.fill(granted, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(pr.requestCode, pr.requestedPermissions, granted);
        controller.resume();
    }

    /** Another app covers the activity (paused, stopped), answers, and the activity comes back. */
    private void otherAppAnswers(Intent i, int requestCode) {
        String a = String.valueOf(i.getAction());
        controller.pause().stop();
        int result = Activity.RESULT_CANCELED;
        Intent data = null;
        try {
            if (a.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                Uri out = i.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
                if (photo == null) say("[camera] " + describe(i) + ": no photo set (-Dphoto=FILE), the user backs out");
                else if (out == null) say("[camera] no EXTRA_OUTPUT: the user backs out");
                else {
                    try (OutputStream o = "file".equals(out.getScheme()) ? Files.newOutputStream(new File(out.getPath()).toPath())
                        : activity.getContentResolver().openOutputStream(out)) {
                        Files.copy(photo.toPath(), o);
                    }
                    result = Activity.RESULT_OK;
                    say("[camera] took " + photo + " into " + out);
                }
            } else if (a.equals(MediaStore.ACTION_PICK_IMAGES) || a.equals(Intent.ACTION_GET_CONTENT) || a.equals(Intent.ACTION_OPEN_DOCUMENT)
                || a.equals(Intent.ACTION_PICK) || a.endsWith(".PICK_IMAGES")) {
                if (photo == null) say("[picker] " + describe(i) + ": no photo set (-Dphoto=FILE), the user backs out");
                else {
                    data = new Intent().setData(Uri.fromFile(photo));
                    result = Activity.RESULT_OK;
                    say("[picker] " + a + ": picked " + data.getData());
                }
            } else {
                say("[intent to another app] " + describe(i) + ": nothing here answers it");
            }
        } catch (Exception e) {
            say("[" + a + "] failed to answer: " + e);
        }
        controller.restart();
        shadowOf(activity).callOnActivityResult(requestCode, result, data);
        controller.resume();
    }

    /** Ends the GL thread and its window; the activity is left as it is (its destroy would end the process). */
    @Override
    public void close() throws InterruptedException {
        device.close();
    }
}
