/*
 * Starts the launcher activity under the GL-capable Robolectric runner, checks that its fragment's
 * view exists and is attached to the window, then opens seven dialogs one after another through
 * the activity's own calls, checking that each is showing and that each expected button carries
 * text.
 */
package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import glhost.GlRobolectricTestRunner;

@RunWith(GlRobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void launcherHostsTheGameAndBuildsItsDialogs() {
		AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity.fragment.getView());
		assertTrue(activity.fragment.getView().isAttachedToWindow());

		// Parallel to buttons: buttons[i] lists the ids the dialog opened by opens[i] must hold,
		// so the two arrays must keep the same order and length.
		Runnable[] opens = {() -> activity.showcredit(1), () -> activity.showcredit(2), () -> activity.showcredit(3),
				() -> activity.showcredit(4), () -> activity.showcredit(1000), activity::Getoutahere, () -> activity.rateGame(true)};
		int[][] buttons = {{R.id.intu1ok}, {R.id.intu2OK}, {R.id.intu3OK}, {R.id.creditOK}, {R.id.cancelappr, R.id.getitprer},
				{R.id.cancelapp, R.id.getitpre, R.id.exitpre}, {R.id.okrateapps}};
		for (int i = 0; i < opens.length; i++) {
			opens[i].run();
			// Runs queued main-looper work so the dialog is built and shown before it is read.
			shadowOf(Looper.getMainLooper()).idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			for (int id : buttons[i]) {
				Button button = dialog.findViewById(id);
				assertTrue(button.getText().length() > 0);
			}
			// Dismissed before the next one opens, so each pass reads a fresh dialog.
			dialog.dismiss();
		}
		assertEquals(2131230817, R.id.cancelapp);
	}
}
