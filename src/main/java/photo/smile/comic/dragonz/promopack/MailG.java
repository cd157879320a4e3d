/*
 * Builds two outgoing intents titled with the app's label, a plain-text share of its store page
 * through a chooser and an empty mailto message, and starts both through mo.
 */
package photo.smile.comic.dragonz.promopack;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class MailG {
	/** Shares the app's store link through a chooser. Called from the game thread. */
	public static void Mail(Activity activity) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
		send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		mo(activity, Intent.createChooser(send, "Share"));
	}

	/** Opens a feedback mail about the app. */
	public static void Mailcontact(Activity activity) {
		// ACTION_SENDTO with a bare mailto: sets no recipient, so the user fills it in.
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		mail.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
		mo(activity, mail);
	}

	private static void mo(Activity activity, Intent intent) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
