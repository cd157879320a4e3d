// Stand-in for the device: the phone's GPU and GLSurfaceView's GL thread (real GL in a GLFW window).
package glhost;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.lwjgl.glfw.Callbacks;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device: plays a phone's GPU and GLSurfaceView's GL thread for libGDX's
 * AndroidGraphics. On a thread of its own it makes a real OpenGL context (a GLFW window; Mesa
 * under Xvfb here, the desktop's driver elsewhere), hands libGDX its desktop GL20, calls
 * onSurfaceCreated and onSurfaceChanged, then onDrawFrame and a buffer swap each frame. Like the
 * real GL thread it serves AndroidGraphics.pause() with one more frame, then draws nothing until
 * the app resumes, when it calls onSurfaceChanged again before the next frame (the EGL surface is
 * made anew on resume). Mouse and keys of the window are queued for the host's main thread.
 */
public final class GlDevice {
    /** Window input for the host: kind 0 down, 1 move, 2 up, 3 Back key; x, y in view pixels. */
    public record Input(int kind, float x, float y) { }

    public final int width, height;
    private final AndroidGraphics graphics;
    private final String title;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<Input> input = new ConcurrentLinkedQueue<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final Field running, pause, resume, destroy;
    private volatile boolean stop, closed;
    private volatile Throwable failure;
    private volatile long frames;
    private Thread thread;
    private long window;
    private boolean pressed;

    public GlDevice(AndroidGraphics graphics, int width, int height, String title) {
        this.graphics = graphics;
        this.width = width;
        this.height = height;
        this.title = title;
        running = field("running");
        pause = field("pause");
        resume = field("resume");
        destroy = field("destroy");
    }

    private static Field field(String name) {
        try {
            Field f = AndroidGraphics.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean flag(Field f) {
        try {
            return f.getBoolean(graphics);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the GL thread; ready() tells when the app's create() and resize() have run on it. */
    public GlDevice start() {
        thread = new Thread(this::loop, "GLThread (device stand-in)");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public boolean ready() {
        return started.getCount() == 0;
    }

    public boolean windowClosed() {
        return closed;
    }

    public long frames() {
        return frames;
    }

    public Throwable failure() {
        return failure;
    }

    /** Runs c on the GL thread right after the next frame (before its swap) and returns the future. */
    public <T> CompletableFuture<T> submit(Callable<T> c) {
        CompletableFuture<T> f = new CompletableFuture<>();
        if (failure != null || !thread.isAlive()) {
            f.completeExceptionally(new IllegalStateException("GL thread is gone", failure));
            return f;
        }
        tasks.add(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable t) {
                f.completeExceptionally(t);
            }
        });
        return f;
    }

    private void loop() {
        GL10 gl10 = null;
        try {
            GLFWErrorCallback.createPrint(System.err).set();
            if (!GLFW.glfwInit()) throw new IllegalStateException("glfwInit failed: is DISPLAY set to a running X server?");
            GLFW.glfwDefaultWindowHints();
            GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(width, height, title, 0L, 0L);
            if (window == 0L) throw new IllegalStateException("glfwCreateWindow failed");
            GLFW.glfwMakeContextCurrent(window);
            if (GL.getFunctionProvider() == null) GL.create(); // after an earlier device in this JVM
            GL.createCapabilities();
            GLFW.glfwSwapInterval(0);
            listen();
            gl10 = gl10();
            graphics.setGL20(desktopGl20());
            graphics.onSurfaceCreated(gl10, null);
            graphics.onSurfaceChanged(gl10, width, height);
        } catch (Throwable t) {
            failure = t;
        }
        started.countDown();
        boolean surface = true;
        long next = System.nanoTime();
        while (!stop && failure == null) {
            try {
                GLFW.glfwPollEvents();
                if (GLFW.glfwWindowShouldClose(window)) closed = true;
                boolean drew = false;
                if (flag(running) || flag(pause) || flag(destroy) || flag(resume)) {
                    if (!surface && flag(running)) graphics.onSurfaceChanged(gl10, width, height);
                    surface = true;
                    graphics.onDrawFrame(gl10);
                    frames++;
                    drew = true;
                    if (!flag(running)) surface = false; // paused: no frames until resume
                }
                for (Runnable r; (r = tasks.poll()) != null; ) r.run();
                if (drew) GLFW.glfwSwapBuffers(window);
                next += 16_000_000L;
                long now = System.nanoTime();
                if (next > now) Thread.sleep((next - now) / 1_000_000L);
                else next = now;
            } catch (Throwable t) {
                failure = t;
                t.printStackTrace();
            }
        }
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        GLFW.glfwMakeContextCurrent(0L);
        GL.setCapabilities(null);
        GL.destroy();
        if (window != 0L) Callbacks.glfwFreeCallbacks(window);
        GLFW.glfwDestroyWindow(window);
        GLFW.glfwTerminate();
        GLFWErrorCallback cb = GLFW.glfwSetErrorCallback(null);
        if (cb != null) cb.free();
    }

    /** Mouse presses and drags become touches, Esc the Back key (handed to the host's main thread). */
    private void listen() {
        GLFW.glfwSetMouseButtonCallback(window, (w, button, action, mods) -> {
            if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT) return;
            pressed = action == GLFW.GLFW_PRESS;
            cursor(pressed ? 0 : 2);
        });
        GLFW.glfwSetCursorPosCallback(window, (w, x, y) -> {
            if (pressed) cursor(1);
        });
        GLFW.glfwSetKeyCallback(window, (w, key, scancode, action, mods) -> {
            if (key == GLFW.GLFW_KEY_ESCAPE && action == GLFW.GLFW_PRESS) input.add(new Input(3, 0, 0));
        });
    }

    private void cursor(int kind) {
        double[] x = new double[1], y = new double[1];
        int[] ww = new int[1], wh = new int[1];
        GLFW.glfwGetCursorPos(window, x, y);
        GLFW.glfwGetWindowSize(window, ww, wh);
        input.add(new Input(kind, (float) (x[0] * width / Math.max(1, ww[0])), (float) (y[0] * height / Math.max(1, wh[0]))));
    }

    /** What AndroidGraphics reads from the GL10 argument: glGetString (setupGL) and glViewport. */
    private static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, m, args) -> {
                switch (m.getName()) {
                    case "glGetString": return GL11.glGetString((Integer) args[0]);
                    case "glViewport":
                        GL11.glViewport((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
                        return null;
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "GL10 of the GL device stand-in";
                    default:
                        Class<?> r = m.getReturnType();
                        if (r == boolean.class) return false;
                        if (r == int.class) return 0;
                        if (r == float.class) return 0f;
                        return null;
                }
            });
    }

    /** libGDX's desktop GL20 (package-private class in gdx-backend-lwjgl3 1.12.1). */
    private static GL20 desktopGl20() throws ReflectiveOperationException {
        Constructor<?> c = Class.forName("com.badlogic.gdx.backends.lwjgl3.Lwjgl3GL20").getDeclaredConstructor();
        c.setAccessible(true);
        return (GL20) c.newInstance();
    }

    /** Ends the GL thread and closes the window (the app itself is left as it is). */
    public void close() throws InterruptedException {
        stop = true;
        if (thread != null) thread.join(5000);
    }
}
