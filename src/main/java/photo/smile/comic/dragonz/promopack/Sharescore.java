/*
 * Captures a rectangle of the libGDX frame buffer and saves it as JPEG or PNG. The target is
 * either a dot-prefixed folder under the app's external Pictures directory, or the public
 * Pictures/SelfComic_Dragon folder, where the image can also be shared and is announced to the
 * media scanner. JPEG saving converts the capture to an Android Bitmap and hands it to the
 * activity's savebitmap or savebitmapcu, while PNG is written directly by PixmapIO. A failed JPEG
 * save falls back to PNG, and the public JPEG path stores the URI returned by savebitmap in uri,
 * which the share intent and the scan broadcast use from Android 10.
 */
package photo.smile.comic.dragonz.promopack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import photo.smile.comic.dragonz.AndroidLauncher;
import photo.smile.comic.dragonz.pool.ChinhUriProvider;
import photo.smile.comic.dragonz.pool.Conf;

public class Sharescore {
	/**
	 * Set only by savejpg when java is true. It is shared by the JPEG path and scanned on Android 10
	 * and later, so a PNG scan there reuses whatever value was last stored.
	 */
	public static Uri uri;

	public static void luuScreenshotvaotrong(AndroidLauncher activity, int x, int y, int w, int h, String fileName, boolean java, Runnable runnable) {
        if(java)
        chupchupjpgvaotrongmay(activity, x, y, w, h,fileName);
        else chupchuppngvaotrongmay(activity, x, y, w, h,fileName);
        // runnable runs on the calling thread after the chosen saver returns, whether or not the
        // image was written.
        runnable.run();
	}


	public static void chupchupjpgvaotrongmay(AndroidLauncher activity, int x, int y, int w, int h, String fileName) {
		try {
			// Both the folder and the file name get a leading dot, so a fileName of a.jpg gives
			// .IMGSelfComic_Dragon/.a.jpg.
			File file = new File(Conf.getExternalFilesDir(activity,Environment.DIRECTORY_PICTURES),".IMGSelfComic_Dragon/."+fileName);
			Conf.Checkfile(file);
            // Passing false sends the bitmap to savebitmapcu, so the static uri is left as it was.
            savejpg(false, activity, new FileHandle(file),x,y,w,h);
		} catch (Exception e) {
            // The PNG retry writes the same path under the same name, even though the content is
            // PNG.
            chupchuppngvaotrongmay(activity, x, y, w, h,fileName);
		}
	}

    public static void chupchuppngvaotrongmay(AndroidLauncher activity, int x, int y, int w, int h, String fileName) {
        try {
            File file = new File(Conf.getExternalFilesDir(activity,Environment.DIRECTORY_PICTURES),".IMGSelfComic_Dragon/."+fileName);
            Conf.Checkfile(file);
            savepng(new FileHandle(file),x,y,w,h);
        } catch (Throwable e) {
            activity.showToast("Error! Could not find storage");
        }
    }

	/** Saves a screenshot into the public Pictures folder and optionally shares it. */
	public static void saveScreenshot(AndroidLauncher activity, int x, int y, int w, int h, boolean flipY, boolean java) {
	    // flipY is passed on as the switch that decides whether to share. Every capture here is
	    // taken without a vertical flip.
	    if(java)
		    chupchupjpg(activity, x, y, w, h, flipY);
		else
	        chupchuppng(activity, x, y, w, h, flipY);
	}



	public static void chupchupjpg(AndroidLauncher activity, int x, int y, int w, int h, boolean flipY) {
		try {
			// The millisecond timestamp in the name gives each capture its own file.
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"SelfComic_Dragon/SelfComic_Dragon" + System.currentTimeMillis() + ".jpg");
            if(!file.getParentFile().exists() ||  !file.getParentFile().isDirectory()){
                file.getParentFile().mkdirs();
            }
            // Passing true stores the URI returned by savebitmap in uri before the share intent
            // below reads it.
            savejpg(true, activity, new FileHandle(file),x,y,w,h);
            if (flipY) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, "New style!");
                share.putExtra(Intent.EXTRA_TEXT, "Make your life become Anime !");
                share.setType("image/jpeg");
                // Below N a file URI is shared, from N to P a FileProvider content URI is shared,
                // and from Android 10 the uri stored by savebitmap is shared.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.putExtra(Intent.EXTRA_STREAM, ChinhUriProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
                    }else{
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                }else
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                activity.startActivity(Intent.createChooser(share, "SelfComic_Dragon"));
            }
			activity.showToast("photo saved into storage/Pictures/SelfComic_Dragon");
            luucan(activity, file.getPath(), "image/jpeg", file);
		} catch (Exception e) {
			// Any Exception, including one thrown by the share step after the JPEG was already
			// written, repeats the whole capture as a PNG under a new timestamped name.
			chupchuppng(activity,x,y,w,h,flipY);
		}
	}



	public static void chupchuppng(AndroidLauncher activity, int x, int y, int w, int h, boolean flipY) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SelfComic_Dragon/SelfComic_Dragon" + System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists() || !file.getParentFile().isDirectory()) {
            file.getParentFile().mkdirs();
        }
        try {
            savepng(new FileHandle(file), x, y, w, h);
        } catch (Throwable e) {
            e.printStackTrace();
            activity.showToast("Error! Could not find storage");
            // On a failed write the method returns early, so no share, toast of success or scan
            // happens.
            return;
        }
        if (flipY) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "New style!");
            share.putExtra(Intent.EXTRA_TEXT, "Make your life become Anime !");
            share.setType("image/png");
            // Unlike the JPEG path, Android 10 and later also share a FileProvider URI for the PNG
            // file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, ChinhUriProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            } else
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            activity.startActivity(Intent.createChooser(share, "SelfComic_Dragon"));
        }
        activity.showToast("photo saved into storage/Pictures/SelfComic_Dragon");
        luucan(activity, file.getPath(), "image/png", file);
    }

	public static void savepng(FileHandle file, int x, int y, int w, int h) throws IOException {
        Conf.Checkfile(file.file());
            // The pixmap is disposed even when the PNG write throws.
            Pixmap pixmap = getScreenshotpng(x, y, w, h, false);
            try {
                PixmapIO.writePNG(file,pixmap);
            } finally {
                pixmap.dispose();
            }
    }

	private static Pixmap getScreenshotpng(int x, int y, int w, int h, boolean flipY) {
		// createFromFrameBuffer reads from the current GL frame buffer, so this must run where the
		// libGDX GL context is current.
		final Pixmap pixmap = Pixmap.createFromFrameBuffer(x, y, w, h);
		if (flipY) {
			final ByteBuffer pixels = pixmap.getPixels();
			final int numBytes = w * h * 4;
			final byte[] lines = new byte[numBytes];
			final int numBytesPerLine = w * 4;
			// Copies source row h-1-i into row i, each row being w*4 bytes of RGBA. With h = 3,
			// rows 2, 1 and 0 become rows 0, 1 and 2.
			for (int i = 0; i < h; i++) {
				pixels.position((h - i - 1) * numBytesPerLine);
				pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
			}
			// clear resets the position to 0 before the flipped rows are written back, and again
			// afterwards so readers start at the first byte.
			pixels.clear();
			pixels.put(lines);
			pixels.clear();
		}
		return pixmap;
	}

	public static void savejpg(Boolean java, AndroidLauncher activity, FileHandle file, int x, int y, int w, int h) throws IOException {
        Conf.Checkfile(file.file());
			Bitmap bitmap = getScreenshotjpg(x, y, w, h, false);
            if(java)
			uri=activity.savebitmap(bitmap,file.file());
            else
			activity.savebitmapcu(bitmap,file.file());
			// The bitmap is recycled as soon as the activity call returns, so savebitmap and
			// savebitmapcu must be done with it by then.
			bitmap.recycle();
	}

    private static Bitmap getScreenshotjpg(int x, int y, int w, int h, boolean flipY) throws IOException {
        final Pixmap pixmap = Pixmap.createFromFrameBuffer(x, y, w, h);
        if (flipY) {
            final ByteBuffer pixels = pixmap.getPixels();
            final int numBytes = w * h * 4;
            final byte[] lines = new byte[numBytes];
            final int numBytesPerLine = w * 4;
            for (int i = 0; i < h; i++) {
                pixels.position((h - i - 1) * numBytesPerLine);
                pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
            }
            pixels.clear();
            pixels.put(lines);
            pixels.clear();
        }
        return writeJpg(pixmap);
    }

	/**
	 * Repacks libGDX RGBA8888 ints into Android ARGB ints, so 0x11223344 (r 11, g 22, b 33, a 44)
	 * becomes 0x44112233. It disposes the pixmap, which callers must not use afterwards.
	 */
	public static Bitmap writeJpg(Pixmap pixmap) throws IOException {
		int w = pixmap.getWidth();
		int h = pixmap.getHeight();

		int[] rgbArray = new int[w * h];

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int RGBA = pixmap.getPixel(x, y);
				int a = RGBA & 0xFF;
				int b = (RGBA & 0xFF00) >>> 8;
				int g = (RGBA & 0xFF0000) >>> 16;
				// The unsigned shift keeps red in the range 0 to 255 when the top bit is set.
				int r = (RGBA & 0xFF000000) >>> 24;

				rgbArray[y * w + x] = (a << 24) | (r << 16) | (g << 8)
						| b;
			}
		}
		Bitmap bufferedImage = Bitmap.createBitmap(rgbArray, w, h,
				Bitmap.Config.ARGB_8888);
		pixmap.dispose();
		return bufferedImage;
	}



    /**
     * Announces the saved file with a scan broadcast. The broadcast carries a file URI below N, a
     * FileProvider URI from N to P, and the static uri from Android 10. Below Android 10 it also
     * asks MediaScannerConnection to scan the path directly.
     */
    private static void luucan(AndroidLauncher activity, String path, String type, File file) {
		final int iSDK = Build.VERSION.SDK_INT;
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = null;
		if(iSDK < Build.VERSION_CODES.N) {
			contentUri = Uri.fromFile(file);
		}else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
			contentUri = ChinhUriProvider.getUriForFile(activity,activity.getPackageName()+".provider",file);
		}else{
			contentUri = uri;
		}
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setData(contentUri);
        activity.sendBroadcast(intent);

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                // The completion callback only logs the scanned path.
                Gdx.app.error("ExternalStorage", "Scanned " + path + ":");
            }
        });
    }
}
