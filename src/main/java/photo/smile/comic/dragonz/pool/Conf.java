/*
 * Holds two public static settings, plus helpers that prepare a file's folders before writing and
 * pick an app-specific external directory for the Android version.
 */
package photo.smile.comic.dragonz.pool;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

import photo.smile.comic.dragonz.AndroidLauncher;

public class Conf {
	
	public static String DCCUAHANG="https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
	public static int SOLUONGTEXTGIOIHAN=1000;

	/** Makes sure the parent directories exist and, below Android 10,
	 * that the file itself exists. */
	public static void Checkfile(File filepathesDir){
		if(!filepathesDir.getParentFile().exists() ||  !filepathesDir.getParentFile().isDirectory()){
			filepathesDir.getParentFile().mkdirs();
		}
		// From Android 10 on, only the parent folders are created, and the file itself is left for
		// the writer to create.
		if(Build.VERSION.SDK_INT <Build.VERSION_CODES.Q) {
			if (!filepathesDir.exists()) {
				try {
					filepathesDir.createNewFile();
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
			}
			// This second attempt, which writes zero bytes through libGDX's FileHandle, runs only
			// if createNewFile left no file.
			if (!filepathesDir.exists()) {
				try {
					new FileHandle(filepathesDir).writeBytes(new byte[0], false);
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
			}
		}
	}
	
	public static File getExternalFilesDir(AndroidLauncher activity, String type) {
		// On N and later the first entry of getExternalFilesDirs is used, and an empty array
		// yields null.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
			File[] dirs = ContextCompat.getExternalFilesDirs(activity, type);
			if (dirs.length > 0)
				return dirs[0];
			else
				return null;
		}else
			return activity.getExternalFilesDir(type);
	}
}
