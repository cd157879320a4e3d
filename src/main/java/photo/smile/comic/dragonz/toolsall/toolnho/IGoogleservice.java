/*
 * Declares the calls the shared code makes into a platform implementation. These cover ads,
 * rating, sharing, toasts, quitting, permission and camera checks, and device figures such as a
 * build number and RAM. They also cover a text prompt that reports through a libGDX
 * TextInputListener, picking images, and capturing a screen rectangle to a path or for sharing.
 * Only the contract is fixed here.
 */
package photo.smile.comic.dragonz.toolsall.toolnho;

import com.badlogic.gdx.Input;

public interface IGoogleservice {
	public void Getoutahere();
	public boolean showNativeAds2(boolean load );
	public void rateGame(boolean fristime);
	public void shareGame(boolean fristime);

	public void showToast(final String te);
	public void showToastngan(final String te);

	public void showcredit(final int val);
	public void Onquit();

	public   void showads(final boolean sound);
	public boolean showInterstitialAd();
	
	public boolean checkxemcolayanhchua();
	public void layanhnaobaconoi();
	
	public int checkbuild();
	public int layram();
	public int gethighads();
	public boolean checkcamere();
	public 	void showeditext(final  Input.TextInputListener listenerr ,final String text );

	 void getanh(final int code);
	public void luushotscreenvaotrong(final int startX,final int startY,final int endX,final int endY,final  String realpath ,final boolean pheptoa,final Runnable rn);
	public void shareScreenshot(final int startX,final int startY,final int endX,final int endY,final boolean shareat,final boolean facebook);
	public boolean checkpermiss(final  int code);
	public 	String getExternalfiledir();
}
