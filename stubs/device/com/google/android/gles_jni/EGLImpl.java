// Stand-in for the device: the phone's EGL driver (pure Java, replaces android-all's JNI binding).
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for the device: plays a phone's EGL driver, replacing android-all's JNI EGL binding on
 * the test class path (see EGLContextImpl for why). It answers what libGDX's AndroidGraphics asks
 * outside the GL thread (checkGL20, logConfig, onSurfaceCreated's eglGetCurrentContext) and refuses
 * to create contexts or surfaces: the GL context comes from glhost.GlDevice, which also plays
 * GLSurfaceView's GL thread.
 */
public class EGLImpl implements EGL10 {
    private static final EGLDisplay DISPLAY = new EGLDisplayImpl(1);
    private static final EGLConfig CONFIG = new EGLConfig() { };

    private static UnsupportedOperationException noEgl() {
        return new UnsupportedOperationException("no EGL under Robolectric: glhost.GlDevice drives AndroidGraphics");
    }

    /**
     * Reports one config and succeeds for any attribute list, unlike a real driver, which matches
     * configs to the attributes.
     */
    @Override public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] num) {
        if (num != null && num.length > 0) num[0] = 1;
        if (configs != null && configs.length > 0 && size > 0) configs[0] = CONFIG;
        return true;
    }
    @Override public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] num) {
        return eglChooseConfig(display, null, configs, size, num);
    }
    /**
     * Always fails, where a real driver fills in the attribute value and returns true.
     */
    @Override public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) { return false; }
    @Override public EGLDisplay eglGetDisplay(Object nativeDisplay) { return DISPLAY; }
    @Override public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null && majorMinor.length >= 2) { majorMinor[0] = 1; majorMinor[1] = 4; }
        return true;
    }
    @Override public boolean eglTerminate(EGLDisplay display) { return true; }
    @Override public EGLContext eglGetCurrentContext() { return EGL_NO_CONTEXT; }
    @Override public EGLDisplay eglGetCurrentDisplay() { return DISPLAY; }
    @Override public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }
    @Override public int eglGetError() { return EGL_SUCCESS; }
    @Override public String eglQueryString(EGLDisplay display, int name) { return ""; }
    @Override public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return false; }
    @Override public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return false; }
    @Override public boolean eglReleaseThread() { return true; }
    @Override public boolean eglWaitGL() { return true; }
    @Override public boolean eglWaitNative(int engine, Object bindTarget) { return true; }

    /**
     * Creating, making current and swapping throw here; a real driver does them or returns a
     * failure value.
     */
    @Override public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) { throw noEgl(); }
    @Override public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs) { throw noEgl(); }
    @Override public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attribs) { throw noEgl(); }
    @Override public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] attribs) { throw noEgl(); }
    @Override public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext ctx) { throw noEgl(); }
    @Override public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { throw noEgl(); }
    @Override public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap) { throw noEgl(); }
    @Override public boolean eglDestroyContext(EGLDisplay d, EGLContext ctx) { return true; }
    @Override public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
}
