// Stand-in for the device: the phone's 2D graphics scaling bitmaps drawn through a Matrix.
package glhost;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device: plays the phone's 2D graphics (Skia) where Robolectric's legacy Canvas
 * only records a description: drawing a bitmap through a Matrix or into a destination rectangle
 * really scales its pixels (bilinear, source-over) into the canvas's bitmap. Glide's fitCenter
 * draws the decoded photo this way, so without it a picked photo would arrive unscaled.
 * GlRobolectricTestRunner adds it to every test and the start.
 */
@Implements(value = Canvas.class, isInAndroidSdk = false)
public class ScalingCanvas extends ShadowLegacyCanvas {
    @Implementation
    @Override
    protected void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        paint(bitmap, matrix, () -> super.drawBitmap(bitmap, matrix, paint));
    }

    @Implementation
    @Override
    protected void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        Matrix m = new Matrix();
        m.setRectToRect(src == null ? new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()) : new RectF(src), dst, Matrix.ScaleToFit.FILL);
        paint(bitmap, m, () -> super.drawBitmap(bitmap, src, dst, paint));
    }

    @Implementation
    @Override
    protected void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        Matrix m = new Matrix();
        m.setRectToRect(src == null ? new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()) : new RectF(src), new RectF(dst), Matrix.ScaleToFit.FILL);
        paint(bitmap, m, () -> super.drawBitmap(bitmap, src, dst, paint));
    }

    /** Keeps the legacy canvas's record (recorded), but the target's pixels become the real drawing. */
    private void paint(Bitmap source, Matrix matrix, Runnable recorded) {
        Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
        Matrix inverse = new Matrix();
        if (target == null || source == null || !matrix.invert(inverse)) {
            recorded.run();
            return;
        }
        int sw = source.getWidth(), sh = source.getHeight(), tw = target.getWidth(), th = target.getHeight();
        int[] s = new int[sw * sh], t = new int[tw * th];
        source.getPixels(s, 0, sw, 0, 0, sw, sh);
        target.getPixels(t, 0, tw, 0, 0, tw, th);
        recorded.run();
        float[] m = new float[9];
        inverse.getValues(m);
        for (int y = 0; y < th; y++) {
            for (int x = 0; x < tw; x++) {
                float sx = m[0] * (x + 0.5f) + m[1] * (y + 0.5f) + m[2] - 0.5f, sy = m[3] * (x + 0.5f) + m[4] * (y + 0.5f) + m[5] - 0.5f;
                if (sx < -0.5f || sy < -0.5f || sx > sw - 0.5f || sy > sh - 0.5f) continue;
                int x0 = Math.max(0, Math.min(sw - 1, (int) Math.floor(sx))), y0 = Math.max(0, Math.min(sh - 1, (int) Math.floor(sy)));
                int x1 = Math.min(sw - 1, x0 + 1), y1 = Math.min(sh - 1, y0 + 1);
                float fx = Math.max(0, Math.min(1, sx - x0)), fy = Math.max(0, Math.min(1, sy - y0));
                int c = 0;
                for (int shift = 0; shift < 32; shift += 8) {
                    float top = (s[y0 * sw + x0] >>> shift & 0xFF) * (1 - fx) + (s[y0 * sw + x1] >>> shift & 0xFF) * fx;
                    float bottom = (s[y1 * sw + x0] >>> shift & 0xFF) * (1 - fx) + (s[y1 * sw + x1] >>> shift & 0xFF) * fx;
                    c |= Math.round(top * (1 - fy) + bottom * fy) << shift;
                }
                int a = c >>> 24, i = y * tw + x, d = t[i];
                if (a == 255) t[i] = c;
                else if (a > 0) {
                    int o = 0;
                    for (int shift = 0; shift < 24; shift += 8) o |= (((c >>> shift & 0xFF) * a + (d >>> shift & 0xFF) * (255 - a)) / 255) << shift;
                    t[i] = o | (a + (d >>> 24) * (255 - a) / 255) << 24;
                }
            }
        }
        target.setPixels(t, 0, tw, 0, 0, tw, th);
    }
}
