/*
 * Starts image picking for the launcher activity, either through the system photo picker or
 * through a camera app that writes to a new file in the app's Pictures directory. Subclasses
 * supply returrn, which is called with false before each attempt and on failure. The camera path
 * stores the target file, its path and its URI in static fields, so getfile returns the file of
 * the latest capture request across all instances. The picked or captured result arrives through
 * the activity's launchers, not through this class.
 */
package photo.smile.comic.dragonz.promopack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import java.io.File;
import java.io.IOException;

import photo.smile.comic.dragonz.AndroidLauncher;
import photo.smile.comic.dragonz.pool.ChinhUriProvider;
import photo.smile.comic.dragonz.pool.Conf;
import photo.smile.comic.dragonz.pool.Utils;

public abstract class AndroidGalleryOpener {

	private AndroidLauncher activity;

	public AndroidGalleryOpener(AndroidLauncher activity) {
		super();
		this.activity = activity;
	}
	public abstract void returrn(boolean state);

	public void getGalleryImagePath() {
		try {
			returrn(false);
			final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// The GET_CONTENT intent is used only to check that some gallery app exists. The
			// actual pick goes through the photo picker launcher.
			final int count = Utils.kiemgaekr(activity, intent);
			if(count == 0) {
				activity.showToast("Your device don't have a gallery app");
				returrn(false);
			}else {
				activity.launcherimage.launch(new PickVisualMediaRequest.Builder()
						.setMediaType(PickVisualMedia.ImageOnly.INSTANCE)
						.build());
			}
		}catch (Throwable e){
			returrn(false);
			activity.showToast("Your device doesn't support the feature");
		}
	}

	public void getCameraImagePath(){
		returrn(false);

		File tempFile = null;
		try {
			tempFile = getTempFile("mmmmm", ".jpg");

		} catch (Exception e) {
			activity.showToast("Could not save image. Please check storage!");
			tempFile=null;
		}
		if (tempFile != null) {
			try {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				currentImagefile = tempFile;
				currentImagePath = tempFile.getPath();
				// A file URI is tried first. If launching with it throws, the catch repeats the
				// request with a FileProvider URI under the package name plus the .provider
				// authority, for the same file.
				currentImageUri = Uri.fromFile(currentImagefile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,currentImageUri);
				intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				activity.launchercamera.launch(intent);
			}catch (Throwable e){
				// Fall back to a content URI when file URIs are rejected
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				currentImagefile = tempFile;
				currentImagePath = tempFile.getPath();
				currentImageUri = ChinhUriProvider.getUriForFile(activity,activity.getPackageName() + ".provider",currentImagefile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,currentImageUri);
				intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				activity.launchercamera.launch(intent);
			}
		}
	}

	private File getTempFile(String prefix, String suffix) throws IOException {
		// prefix and suffix are ignored. The name is the current time in milliseconds followed by
		// c.jpg, so a time of 1234 gives 1234c.jpg.
		return new File(Conf.getExternalFilesDir(activity,Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "c.jpg");
	}

	/**
	 * These fields are static, so a later capture request from any instance overwrites them.
	 */
	private static File currentImagefile;
	private static String currentImagePath;
	private static Uri currentImageUri;

	public File getfile() {
		return currentImagefile;
	}
}
