/*
 * Reports device capabilities: whether a Wi-Fi, cellular or Ethernet network is active, how many
 * activities can handle an intent, and whether any camera exists. The network and camera checks
 * answer true when the platform call throws, so an error there does not block the feature that
 * asked.
 */
package photo.smile.comic.dragonz.pool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.util.List;

public class Utils {
	public static boolean isInternetAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// From API 23 the active network's capabilities are checked. Older devices read the
			// type of the deprecated NetworkInfo instead, and no active network gives false.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
				return nc != null &&
						(nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
								nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
								nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
			}
			if (cm.getActiveNetworkInfo() != null) {
				int type = cm.getActiveNetworkInfo().getType();
				return type == ConnectivityManager.TYPE_MOBILE ||
						type == ConnectivityManager.TYPE_WIFI ||
						type == ConnectivityManager.TYPE_ETHERNET;
			}
			return false;
		}catch (Throwable e){
			return true;
		}
	}

	/** Count number of activities. */
	public static int kiemgaekr(Activity activity, Intent intent) {
		PackageManager packageManager = activity.getPackageManager();
		// Flags 0 means no extra match filtering. A size of 0 means nothing can handle the intent,
		// which callers treat as no app being available.
		List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

		return activities.size();
	}
	public static boolean isCameraAvailable(Context context) {
		try {
			PackageManager pm=context.getPackageManager();
			// FEATURE_CAMERA_ANY is present for a front, back or external camera.
			return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
		} catch (Throwable e) {
			return true;
		}
	}
}
