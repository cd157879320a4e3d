// Stand-in for the device: the phone's image decoder scaling pictures to the decoded size.
package glhost;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Stand-in for the device: plays the phone's image decoder where Robolectric's legacy one sizes a
 * bitmap by inSampleSize and inDensity/inTargetDensity but copies the pixels unscaled into its
 * corner. Here the whole picture is scaled into the decoded size, as the phone does (Glide decodes
 * a picked photo straight to its target size this way). GlRobolectricTestRunner adds it.
 */
@Implements(BitmapFactory.class)
public class ScalingBitmapFactory extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
        byte[] bytes;
        try {
            bytes = is.readAllBytes();
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return scaled(ShadowBitmapFactory.decodeStream(new ByteArrayInputStream(bytes), outPadding, opts), bytes);
    }

    @Implementation
    protected static Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options opts) {
        byte[] bytes = Arrays.copyOfRange(data, offset, offset + length);
        return scaled(ShadowBitmapFactory.decodeByteArray(data, offset, length, opts), bytes);
    }

    @Implementation
    protected static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts) {
        try {
            return decodeStream(new FileInputStream(fd), outPadding, opts);
        } catch (RuntimeException e) {
            return ShadowBitmapFactory.decodeFileDescriptor(fd, outPadding, opts);
        }
    }

    @Implementation
    protected static Bitmap decodeFile(String path, BitmapFactory.Options opts) {
        Bitmap b = ShadowBitmapFactory.decodeFile(path, opts);
        try {
            return scaled(b, Files.readAllBytes(Path.of(path)));
        } catch (IOException | RuntimeException e) {
            return b;
        }
    }

    /** Redraws the whole source picture into the decoded bitmap when the decoder resized it. */
    private static Bitmap scaled(Bitmap b, byte[] bytes) {
        if (b == null) return null;
        try {
            Object shadow = Shadow.extract(b);
            BufferedImage pixels = ReflectionHelpers.callInstanceMethod(shadow, "getBufferedImage");
            if (pixels == null) return b;
            BufferedImage source = ImageIO.read(new ByteArrayInputStream(bytes));
            if (source == null || (source.getWidth() == pixels.getWidth() && source.getHeight() == pixels.getHeight())) return b;
            Graphics2D g = pixels.createGraphics();
            g.setComposite(AlphaComposite.Src);
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(source, 0, 0, pixels.getWidth(), pixels.getHeight(), null);
            g.dispose();
        } catch (IOException | RuntimeException ignored) {
        }
        return b;
    }
}
