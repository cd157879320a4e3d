// Stand-in for the device: the EGL context handle of the phone's GPU driver.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device: plays the EGL context handle of a phone's GPU driver. It replaces
 * android-all's class on the test class path, whose original builds a GLImpl with a JNI static
 * initializer. Robolectric never loads javax.* into its sandbox, so EGL10/EGLContext and everything
 * they reference come from android-all on the plain class path, uninstrumented.
 */
public class EGLContextImpl extends EGLContext {
    final long handle;

    public EGLContextImpl(long handle) {
        this.handle = handle;
    }

    @Override
    public GL getGL() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).handle == handle;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(handle);
    }
}
