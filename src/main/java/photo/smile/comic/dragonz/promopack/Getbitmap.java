/*
 * Loads an image URI as a Bitmap that is scaled down and rotated upright. getImagetugaleryall
 * reads the bounds, then reopens the stream to find the rotation from EXIF or from the media store
 * orientation column. It decodes with a power-of-two sample size, tries a second EXIF lookup
 * through a file path when the first gave 0, and rotates the result. The static orientdnghia holds
 * the last orientation recorded by several of these lookups.
 */
package photo.smile.comic.dragonz.promopack;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import photo.smile.comic.dragonz.pool.GetPathui;

public class Getbitmap {
    /**
     * Queries the ORIENTATION column for the URI, and any count other than exactly one row gives
     * -1. If the query throws, including on a null cursor, it retries through a CursorLoader with
     * the video orientation column, and returns 0 if that also throws.
     */
    private static int getOrientation(Context context, Uri photoUri) {
         try {
            Cursor cursor = context.getContentResolver().query(photoUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
            if (cursor.getCount() != 1) {
                cursor.close();
                return -1;
            }
            cursor.moveToFirst();
            orientdnghia= cursor.getInt(0);
            cursor.close();
            return orientdnghia;
        }catch(Throwable e){
             try{
                 CursorLoader ct=new CursorLoader( context,photoUri, new String[] { MediaStore.Video.VideoColumns.ORIENTATION },null,null,null);
                 Cursor cursor = ct.loadInBackground();
                 if (cursor.getCount() != 1) {
                     cursor.close();
                     return -1;
                 }
                 cursor.moveToFirst();
                 orientdnghia= cursor.getInt(0);
                 cursor.close();
                 return orientdnghia;
             }catch(Throwable e1){
                 orientdnghia=0;
                 return 0;
             }
        }}
    public static int orientdnghia;

    public static Bitmap getImagetugaleryall(
            final Context context,final Uri imageUri,
            int required_width, int required_height
    ) throws IOException {

        // The stream is opened again for each use because each read consumes it: once for the
        // bounds, once for the EXIF rotation and once for the pixels.
        InputStream      imageStream    = context.getContentResolver().openInputStream(imageUri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds    = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        if(imageStream != null)imageStream.close();
        imageStream = context.getContentResolver().openInputStream(imageUri);

        int angle=getImageRotation( context, imageUri,imageStream);
        // Width and height are swapped for 90 or 270 degrees, so they describe the image as it
        // will be shown.
        int width  =(angle==90||angle==270)?options.outHeight:options.outWidth;
        int height = (angle==90||angle==270)?options.outWidth:options.outHeight;

        // Power-of-two sample size that brings the longer side down to the required height
        if (width >= required_width || height >= required_height) {
            // Only required_height enters the formula. For example, with a required height of 1024
            // and a longer side of 4000, the ratio is 0.256, the log base 0.5 is about 1.97, ceil
            // gives 2, and a sample size of 4 decodes a longer side of 1000.
            options.inSampleSize = (int)Math.pow(2,(int)Math.ceil(Math.log(required_height / (double)Math.max(width, height)) / Math.log(0.5)));
        }

        if(imageStream != null)imageStream.close();
        InputStream      imageStream1    = context.getContentResolver().openInputStream(imageUri);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig      = Bitmap.Config.ARGB_8888;

        Bitmap bitmap =
                BitmapFactory.decodeStream(imageStream1,null,options );

        // A zero angle from the first lookup triggers a second lookup that reads EXIF through the
        // resolved file path.
        if (angle == 0) {
            angle=getImageRotation2( context, imageUri,imageStream1);
        }
        if(imageStream1 != null)imageStream1.close();
        bitmap=Laybitmapquaytronggalery(bitmap,angle);

        return bitmap;
    }
    /**
     * A positive angle produces a rotated copy and recycles the original, so callers must use only
     * the returned bitmap. An angle of 0 or -1 returns the input unchanged.
     */
    private static Bitmap Laybitmapquaytronggalery(Bitmap bitmap, int orientation) {
        Matrix matrixr = new Matrix();
        if (orientation > 0) {
            matrixr.postRotate(orientation);
            Bitmap src = bitmap;
            Bitmap dst = Bitmap.createBitmap(bitmap, 0, 0, src.getWidth(), src.getHeight(), matrixr, true);
            src.recycle();
            bitmap = dst;
        }
        return bitmap;
    }

    // Reads the rotation from the EXIF data, falling back to the media store orientation
    public static int getImageRotation(Context context, Uri imageUri,InputStream imageStream) {
        try {
            ExifInterface exif;
            // Below API 24 ExifInterface is built from the URI's path. From API 24 the stream is
            // tried first, with the path as a fallback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                exif = new ExifInterface(imageUri.getPath());
            } else {
                try {
                    exif = new ExifInterface(imageStream);
                } catch (Throwable e) {
                    exif = new ExifInterface(imageUri.getPath());
                }
            }
            int a = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            // A missing tag (0) falls back to the media store lookup. A present tag is mapped to
            // degrees, and codes other than the three rotations give 0.
            if (a== 0) {
                a = Getbitmap.getOrientation(context, imageUri);
                return a;
            }else {
                int c= a;
                a = GOCexif(c);
                return a;
            }
        }catch (Throwable e){
            int a= getOrientation(context, imageUri);
            return a;
        }
    }

    public static int getImageRotation2(Context context, Uri imageUri,InputStream imageStream) {
        try {
            // Builds a File from the path returned by GetPathui.laypathhon19coda and reads EXIF
            // from it. If that read fails, the default of 1 maps to 0 degrees.
            File file = new File(GetPathui.laypathhon19coda(context, imageUri));
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            int ic = GOCexif(exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1) : 1);
            return ic;
        }catch(Throwable e){
            int a= getOrientation(context, imageUri);
            return a;
        }
    }

    /**
     * Maps the EXIF codes ROTATE_90, ROTATE_180 and ROTATE_270 to 90, 180 and 270 degrees and also
     * stores that value in orientdnghia. Any other code gives 0 and leaves orientdnghia untouched.
     */
    private static int GOCexif(int a) {
        int b=0;
        switch (a){
            case ExifInterface.ORIENTATION_ROTATE_90:b=90;orientdnghia=b;return b;
            case ExifInterface.ORIENTATION_ROTATE_180:b=180;orientdnghia=b;return b;
            case ExifInterface.ORIENTATION_ROTATE_270:b=270;orientdnghia=b;return b;
        }
        b = 0;
        return b;
    }

}
