// Stand-in for the host: the Robolectric runner the GL device plugs into (org.lwjgl kept out of the sandbox).
package glhost;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Stand-in for the host: the runner that makes Robolectric a phone the GL device can plug into.
 * LWJGL's natives bind to one class loader per JVM and each Robolectric sandbox is its own class
 * loader, so org.lwjgl is loaded from the plain class path (it references no Android or libGDX
 * class). libGDX's natives also bind to one class loader, so every test that starts the app
 * should use this runner with the same sdk and modes (one shared sandbox).
 */
public class GlRobolectricTestRunner extends RobolectricTestRunner {
    public GlRobolectricTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** The phone's 2D graphics: decoded and drawn bitmaps really scale (ScalingBitmapFactory, ScalingCanvas). */
    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        return new Class<?>[] {ScalingBitmapFactory.class, ScalingCanvas.class};
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("org.lwjgl.")
            // the sandbox cache key ignores packagesToNotAcquire but not classesToNotAcquire: this
            // keeps GL tests out of sandboxes made by the plain runner (which acquire org.lwjgl)
            .doNotAcquireClass("org.lwjgl.Version")
            .build();
    }
}
