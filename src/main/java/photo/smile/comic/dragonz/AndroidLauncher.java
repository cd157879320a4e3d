/*
 * Hosts the libGDX game in a fragment and implements the IGoogleservice calls the game makes for
 * ads, dialogs, permissions, photo picking, screenshots and text entry. onCreate sets fullscreen,
 * starts consent gathering, then builds a RelativeLayout holding the game frame, a bottom banner
 * container and two hidden native-ad layouts. A picked photo is recorded in RESULTOK, LOAI and
 * LOAIDATA and consumed later, from onResume or layanhnaobaconoi. The bitmap is decoded within
 * MAXMIN, written to a cache JPEG and turned into a Texture on the game thread. Ads load only
 * after isMobileAdsInitializeCalled is set, and comang gates banner and interstitial use.
 */
package photo.smile.comic.dragonz;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.StreamUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import photo.smile.comic.dragonz.dialoggggg.Adsrieng;
import photo.smile.comic.dragonz.dialoggggg.Credit;
import photo.smile.comic.dragonz.dialoggggg.Exitdialog;
import photo.smile.comic.dragonz.dialoggggg.Guidedialog;
import photo.smile.comic.dragonz.dialoggggg.Guidedialog2;
import photo.smile.comic.dragonz.dialoggggg.Guidedialog3;
import photo.smile.comic.dragonz.dialoggggg.Ratedialog;
import photo.smile.comic.dragonz.pool.Conf;
import photo.smile.comic.dragonz.pool.GetPathui;
import photo.smile.comic.dragonz.pool.Utils;
import photo.smile.comic.dragonz.promopack.AndroidGalleryOpener;
import photo.smile.comic.dragonz.promopack.Getbitmap;
import photo.smile.comic.dragonz.promopack.MailG;
import photo.smile.comic.dragonz.promopack.Sharescore;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

@SuppressWarnings("ALL")
public class AndroidLauncher extends AppCompatActivity implements IGoogleservice, AndroidFragmentApplication.Callbacks {
	/**
	 * Longest edge in pixels allowed for decoded photos. It starts at 1756, is replaced by layram
	 * from the heap size, and imram can cap it at 1280. Gallery decoding through Glide uses 0.7 of
	 * it and camera decoding uses 0.8, so 1756 gives bounds of 1229 and 1404 pixels.
	 */
	private static int MAXMIN=1756;
	/**
	 * Message codes for the static handler built in setupadview; showads picks one of them from
	 * its boolean.
	 */
	private final int SHOW = 1, HIDE = 0;
    /**
     * Null until a load succeeds, and reset to null after the ad is dismissed or fails to show, so
     * showInterstitialAd returns false between ads.
     */
    private InterstitialAd minterstitialAd;
	/**
	 * Set in begin, either newly created or recovered after recreation; used to post work to the
	 * game thread and to reach getgame.
	 */
	GameFragment fragment;
    protected AdView adView;
    /**
     * Both native layouts start GONE and are shown only through adHandler and adHandler2 messages.
     */
    private LinearLayout adLayout;
    private LinearLayout adLayout2;
	private Guidedialog dialog1;
    private Guidedialog2 dialog2;
    private Guidedialog3 dialog3;
    private Credit dialogcre;
	private Exitdialog exitdia;
	private NativeAd nativeAd1,nativeAd2;
	private Adsrieng adsriengdialog;
	private Ratedialog ratedialog;
	/**
	 * comang is sampled only in begin and gates every ad request; RESULTOK marks a picked photo
	 * still waiting to be loaded into the game.
	 */
	private boolean comang=false,RESULTOK=false;
	/**
	 * Texture currently handed to the game. Each loader disposes it before building the next one,
	 * so at most one photo texture is alive at a time.
	 */
	private Texture tx;
	private RelativeLayout layout_2;
	/**
	 * 1 means a gallery Uri is waiting in LOAIDATA, 2 means a camera shot is waiting in
	 * open.getfile(), and 0 means nothing is waiting.
	 */
	private int LOAI=0;
	private Uri LOAIDATA=null;
	private AndroidGalleryOpener open;
	private FrameLayout adContainerView;

	/**
	 * Makes SDK initialization run once, and tells loadBanner, loadAd and requestNewInterstitial
	 * whether they may request ads yet.
	 */
	private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

	/**
	 * Registered as a field initializer, because registerForActivityResult must be called before
	 * the activity is started. The callback only records the result; loading waits until the
	 * activity resumes.
	 */
	public ActivityResultLauncher<PickVisualMediaRequest> launcherimage = registerForActivityResult(
			new ActivityResultContracts.PickVisualMedia(),
			new ActivityResultCallback<Uri>() {
				@Override
				public void onActivityResult(Uri uri) {
					// A null Uri means the picker was closed without choosing.
					if (uri == null) {
						LOAI = 0;
						RESULTOK = false;
						Toast.makeText(AndroidLauncher.this, "No image Selected", Toast.LENGTH_SHORT).show();
					} else {
						LOAI = 1;
						RESULTOK = true;
						LOAIDATA = uri;
						// LOAI is 1 at this point, so the toast reads "1 image Selected".
						Toast.makeText(AndroidLauncher.this, LOAI + " image Selected", Toast.LENGTH_SHORT).show();
					}
				}
			});
	/**
	 * LOAI becomes 2 whatever the outcome, but only RESULT_OK marks the shot as pending. The photo
	 * itself is read later from open.getfile().
	 */
	public ActivityResultLauncher<Intent> launchercamera = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), result -> {
				LOAI = 2;
				if (result.getResultCode() == RESULT_OK) {
					RESULTOK = true;
				} else {
					RESULTOK = false;
				}
			});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature is requested before super.onCreate and before any content is set,
		// which the window requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().getDecorView();
		super.onCreate(savedInstanceState);
        // If consent from a past session already allows ads, initializeMobileAdsSdk runs here
        // while adView is still null, so it loads nothing. begin then issues the loads itself,
        // because the flag is already set.
        requestformGDPR();
		begin(savedInstanceState);
	}
	
	private void begin(Bundle savedInstanceState){
        layout_2 = new RelativeLayout(this);
        // Read before setupadview, because setupadview and the ad request calls below decide on
        // this value.
        comang=Utils.isInternetAvailable(this);
        setupadview();
        requestNewInterstitial();
		FrameLayout frameLayout = new FrameLayout(this);
		// A generated id lets the fragment transaction target this frame.
		frameLayout.setId(View.generateViewId());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.BELOW, adView.getId());
		layout_2.addView(frameLayout, params);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// adContainerView is created by setupadview, so setupadview must run before this line.
		layout_2.addView(adContainerView, params2);
		// The native layouts are added after the game frame, so they draw on top of it when made
		// visible.
		adLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.nativeads, null);
		adLayout.setVisibility(View.GONE);
		layout_2.addView(adLayout);
        adLayout2 = (LinearLayout) getLayoutInflater().inflate(R.layout.nativeads2, null);
        adLayout2.setVisibility(View.GONE);
        layout_2.addView(adLayout2);
        setContentView(layout_2);
        TaoDialog();
		// Only the second native ad is requested at start; the first one is requested only when
		// destroyAd runs.
		loadAd(false);
		// On a fresh start a new GameFragment is committed. After recreation the FragmentManager
		// has already restored it, so the loop only recovers the reference, and the last
		// GameFragment found wins.
		if (savedInstanceState == null) {
			fragment = GameFragment.newInstance(this);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(frameLayout.getId(), fragment);
			transaction.commit();
		} else {
			for (Fragment f : getSupportFragmentManager().getFragments()) {
				if (f instanceof GameFragment) fragment = (GameFragment) f;
			}
		}
	}
	
	/**
	 * Creates every dialog once, so later show calls only display them. The opener's returrn
	 * override marks a result as pending without touching LOAI.
	 */
	private void TaoDialog(){
        dialog1=new Guidedialog(this);
        dialog2 =new Guidedialog2(this);
        dialog3 =new Guidedialog3(this);
        dialogcre =new Credit(this);
        exitdia =new Exitdialog(this);
        adsriengdialog=new Adsrieng(this);
		ratedialog=new Ratedialog(this);
        open= new AndroidGalleryOpener(this) {
            @Override
            public void returrn(boolean b) {
				RESULTOK=b;
            }
        };
	}

	/**
	 * Tries the Glide path first. If that throws, the Uri is resolved to a file path through
	 * GetPathui and decoded with Getbitmap. On API 24 and up the file is wrapped by FileProvider,
	 * with a plain file Uri as fallback. Only exceptions thrown before postRunnable returns reach
	 * these catches; failures inside the posted runnable are handled there.
	 */
	private void Getimlayanh(Uri imageUri){
		vutaddingay();
		try {
            Layanhtugallerypicassso(imageUri);
        } catch (Throwable egm) {
			try {
				// The FileProvider authority used below is the package name followed by
				// ".provider".
				File saveFile = new File(GetPathui.laypathhon19coda(AndroidLauncher.this,imageUri));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Layanhtugallerykoloi(FileProvider.getUriForFile(AndroidLauncher.this, getPackageName()+".provider", saveFile));
                    }catch (Throwable egd){
                        Layanhtugallerykoloi(Uri.fromFile(saveFile));
                    }
                }else {
                    Layanhtugallerykoloi(Uri.fromFile(saveFile));
                }
			}catch (Throwable e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * The whole decode runs in a runnable posted to the game thread, and futureTarget.get blocks
	 * that thread until Glide finishes. The Texture is built from the cache file there because
	 * libGDX textures must be created on the GL thread.
	 */
	private void Layanhtugallerypicassso(Uri imageUri){
		// All three loaders share this cache path, so each new photo overwrites the previous one.
		File cachefile=new File(Conf.getExternalFilesDir(AndroidLauncher.this,Environment.DIRECTORY_PICTURES),".IMGSelfComic_Dragon/.bad0.jpg");
        Conf.Checkfile(cachefile);
		RequestOptions options = new RequestOptions().fitCenter();
		fragment.postRunnable(() -> {
            FutureTarget<Bitmap> futureTarget =
					Glide.with(AndroidLauncher.this)
							.asBitmap()
							.load(imageUri)
							.apply(options)
							.submit((int)(MAXMIN*0.7f), (int)(MAXMIN*0.7f));
			Bitmap bmux=null;
			try {
				// If loading fails, bmux stays null, savebitmapcu returns false and the toast
				// below is shown.
				bmux = futureTarget.get();
			} catch (ExecutionException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		    // The old texture is disposed before the save is tried, so if the save fails tx stays
		    // null.
		    if (tx != null) {
				tx.dispose();
                tx =null;
			}

            if(savebitmapcu(bmux,cachefile)){
                try{
					// First tries the cache file through its directory path string; the catch
					// falls back to a FileHandle on the same File object.
					tx=new Texture(new FileHandle(Conf.getExternalFilesDir(AndroidLauncher.this,Environment.DIRECTORY_PICTURES).toString()+"/.IMGSelfComic_Dragon/.bad0.jpg"));
					fragment.getgame().setmainscreen(tx,true);
				}catch (Throwable th){
                    tx=new Texture(new FileHandle(cachefile));
                    fragment.getgame().setmainscreen(tx,true);
				}
            }else {
				showToast("This photo cannot be used. Please choose another photo !");
            }

			// The bitmap is recycled only after the texture has been read from the file, so the
			// texture does not depend on it.
			if(bmux!=null){
				bmux.recycle();
			}
			try {
				// Releases the resources Glide holds for this request.
				Glide.with(AndroidLauncher.this).clear(futureTarget);
			}catch (Throwable t ){
				t.printStackTrace();
			}
		});
	}

	/**
	 * Decodes on the calling thread within MAXMIN by MAXMIN, writes the cache file, and posts only
	 * the texture work to the game thread. The declared exceptions let Getimlayanh's catch handle
	 * decode failures.
	 */
	private void Layanhtugallerykoloi(Uri imageUri) throws IOException,NullPointerException{
		Bitmap bpgalery=null;
		bpgalery=Getbitmap.getImagetugaleryall(AndroidLauncher.this,imageUri,MAXMIN,MAXMIN);
		final File f=new File(Conf.getExternalFilesDir(AndroidLauncher.this,Environment.DIRECTORY_PICTURES),".IMGSelfComic_Dragon/.bad0.jpg");
		Conf.Checkfile(f);
		final Bitmap finalBpgalery = bpgalery;
		savebitmapcu(bpgalery,f);
		fragment.postRunnable(new Runnable() {
            @Override
            public void run() {
                if(tx!=null) {
					tx.dispose();
					tx=null;
                }
                try {
                    tx=new Texture(new FileHandle(Conf.getExternalFilesDir(AndroidLauncher.this,Environment.DIRECTORY_PICTURES).toString()+"/.IMGSelfComic_Dragon/.bad0.jpg"));
					fragment.getgame().setmainscreen(tx,true);
                }catch (Throwable ign){
                    tx=new Texture(new FileHandle(f));
					fragment.getgame().setmainscreen(tx,true);
                }
				// Recycled inside the runnable, after the texture has been built from the saved
				// file.
				finalBpgalery.recycle();
			}
        });
	}

	/**
	 * Loads the camera shot from the opener's file using a bound of 0.8 times MAXMIN. Every
	 * Throwable from Glide is caught, so a failed decode leaves bmux null and ends in the "try
	 * again" toast.
	 */
	private void Getimlayanhtucame(){
		vutaddingay();
		final File f=open.getfile();
		fragment.postRunnable(new Runnable() {
				@Override
				public void run() {
					Bitmap bmux=null;

                    FutureTarget<Bitmap> futureTarget=null;
                    try {
                        RequestOptions options = new RequestOptions().fitCenter();
						futureTarget =
							Glide.with(AndroidLauncher.this)
									.asBitmap()
									.load(f)
									.apply(options)
									.submit((int)(MAXMIN*0.8f), (int)(MAXMIN*0.8f));
                        bmux = futureTarget.get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }catch (Throwable ts){
						ts.printStackTrace();
					}

					if (tx != null) {
						tx.dispose();
						tx =null;
					}
					File cacfile=new File(Conf.getExternalFilesDir(AndroidLauncher.this,Environment.DIRECTORY_PICTURES),".IMGSelfComic_Dragon/.bad0.jpg");
					Conf.Checkfile(cacfile);
					if(savebitmapcu(bmux,cacfile)){
						try{
							tx=new Texture(new FileHandle(Conf.getExternalFilesDir(AndroidLauncher.this,Environment.DIRECTORY_PICTURES).toString()+"/.IMGSelfComic_Dragon/.bad0.jpg"));
							fragment.getgame().setmainscreen(tx,true);
						}catch (Throwable th){
                            // Unlike the gallery paths, this fallback loads the original camera
                            // file instead of the cache copy.
                            tx=new Texture(new FileHandle(f));
							fragment.getgame().setmainscreen(tx,true);
                        }
					}else {
                        showToast("This photo cannot be used. Please try again !");
                    }
					try {
						// The camera file is deleted whether or not loading succeeded.
						open.getfile().delete();
					}catch (Throwable t){
						t.printStackTrace();
					}
					if(bmux!=null){
						bmux.recycle();
					}
					try {
					    // futureTarget can still be null here if the Glide call threw before
					    // submit returned, so clearing it is guarded.
					    Glide.with(AndroidLauncher.this).clear(futureTarget);
                    }catch (Throwable t1){
					    t1.printStackTrace();
                    }
				}
        });
	}
	
	@Override
	public void Onquit() {
		// Ends the whole process at once, unlike exit, which only finishes this activity.
		System.exit(0);
	}
	
	@Override
	public void Getoutahere() {
		// runOnUiThread lets the game call this from its own thread while the dialog is shown on
		// the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				exitdia.show();
			}
		});
	}
	
	@Override
	public int layram() {
        try {
            if (checkbuild() < 26) {
                ActivityManager activityManager=(ActivityManager)getSystemService(ACTIVITY_SERVICE);
                if (activityManager!=null){
                    MAXMIN=activityManager.getMemoryClass();
                }else {
                    MAXMIN=(int)(Runtime.getRuntime().maxMemory()/(1024*1024));
                }
            } else {
                MAXMIN=(int)(Runtime.getRuntime().maxMemory()/(1024*1024));
            }
            if (MAXMIN <= 90) {
                if (MAXMIN <= 30) {
                    MAXMIN=512;
                    Conf.SOLUONGTEXTGIOIHAN=300;
                    } else if (MAXMIN <= 40) {
					MAXMIN=750;
                    Conf.SOLUONGTEXTGIOIHAN=400;
                    } else if (MAXMIN <= 60) {
					MAXMIN=1024;
                    Conf.SOLUONGTEXTGIOIHAN=500;
                    } else {
					MAXMIN=1280;
                        Conf.SOLUONGTEXTGIOIHAN=700;
                    }
            } else if (MAXMIN <= 150) {
				MAXMIN=1756;
                Conf.SOLUONGTEXTGIOIHAN=800;
                } else {
				MAXMIN=2048;
                Conf.SOLUONGTEXTGIOIHAN=1000;
            }
        } catch (Throwable e) {
			MAXMIN=1024;
            Conf.SOLUONGTEXTGIOIHAN=500;
        }

		return MAXMIN;
	}
	/**
	 * Caps MAXMIN at 1280 when the allocated heap reaches 70% of the maximum. For example, 200 MB
	 * allocated of 256 MB is about 0.78, so 1756 drops to 1280. It only lowers the value; only
	 * layram can raise it again.
	 */
	private void imram(){
		try{
			if ((float)(Runtime.getRuntime().totalMemory())/(float)(Runtime.getRuntime().maxMemory())>=0.7f&&MAXMIN>1280){
				MAXMIN=1280;
			}
		}catch (Throwable e){e.printStackTrace();}
	}
	
	@Override
	public void rateGame(boolean JK) {
        if (JK) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
					ratedialog.show();
                }
            });
        }
        else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")));
        }
	}
	
	@Override
	public void shareGame(boolean Z) {
        if (Z) {
            MailG.Mail(AndroidLauncher.this);
        }
        else {
            MailG.Mailcontact(AndroidLauncher.this);
        }
	}
	
	@Override
	public void shareScreenshot(int x, int y, int w, int h, boolean CV,boolean jk) {

			Sharescore.saveScreenshot(AndroidLauncher.this,x,y,w,h,CV,jk);

	}
	
	@Override
	public void luushotscreenvaotrong(int x, int y, int w, int h, String J,boolean b,Runnable l) {
			Sharescore.luuScreenshotvaotrong(AndroidLauncher.this,x,y,w,h,J,b,l);
	}
	
	@Override
	public void getanh(int h) {
		imram();
        if(h==1){
			open.getGalleryImagePath();
        }
		else if(h==2) {
			try {
				open.getCameraImagePath();
			} catch (Throwable e) {
                open.getGalleryImagePath();
				showToast("Security Policy Prevents Use of Camera !");
			}
        }
	}


    public void setupadview(){
		// The static handler is rebuilt on each creation, so showads always reaches the current
		// adView. Handler(Callback) binds to the calling thread's looper, here the UI thread.
		handler = new Handler(message -> {
            switch (message.what) {
                case SHOW:
                    // vutaddingay has an empty body, so SHOW only makes the banner visible.
                    vutaddingay();
                    adView.setVisibility(View.VISIBLE);
                    break;
                case HIDE:
                    adView.setVisibility(View.GONE);
                    break;
				default:
					break;
            }
            return true;
        });
        adContainerView = new FrameLayout(this);
        adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        // Nothing loads here before SDK initialization; initializeMobileAdsSdk calls loadBanner
        // again once the SDK is ready.
        if (comang)loadBanner();
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        try{
            // Activity results are delivered before onResume, so a photo picked while away is
            // picked up here. A NullPointerException raised while consuming it shows the
            // unusable-photo toast.
            tuctieplayanhnaobaconoi();
        }catch (NullPointerException e){
            showToast("This photo cannot be used. Please choose another photo !");
        }
    }

    /**
     * Consumes a pending pick result at most once: RESULTOK is cleared before dispatching, so a
     * later resume does not reload the same image. When the current screen is Anime.Ty.F or null,
     * nothing is cleared, and the result stays pending for a later call. LOAI is 1 for gallery, 2
     * for camera, 0 for none. After the activity is recreated, the field holds the restored
     * fragment.
     */
    private void tuctieplayanhnaobaconoi(){
		if(fragment!=null) {
			if (RESULTOK && fragment.getgame().getCurrent() != Anime.Ty.F && fragment.getgame().getCurrent() != null) {
				RESULTOK = false;
				if (LOAI == 1) {
					LOAI = 0;
					Getimlayanh(LOAIDATA);
				}else if (LOAI == 2) {
					LOAI = 0;
					Getimlayanhtucame();
				} else {
					// Reached when LOAI is 0, which can happen when only open.returrn set
					// RESULTOK. The flag is already cleared, so that result is dropped with only a
					// log line.
					Log.e("onActivityResult", "");
				}

			}else Log.e("onActivityResult", "");
		}
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

	/**
	 * Static, so it is shared across activity instances; showads sends to whichever handler
	 * setupadview created last.
	 */
	protected static Handler handler;

    private void loadBanner() {
        // Returns silently before SDK initialization; it is called again after initialization when
        // comang is true.
        if (!isMobileAdsInitializeCalled.get()) return;
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
		adView.loadAd(adRequest);
    }

	/**
	 * Both branches return the display density; only gethighads uses it, as a fallback.
	 */
	private float getdensityscreenpixel(){
		if (Build.VERSION.SDK_INT >= 30) {
			final WindowMetrics metrics = getSystemService(WindowManager.class).getCurrentWindowMetrics();
			final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			return displayMetrics.density;
		} else {
			final Display display = getWindowManager().getDefaultDisplay();
			final DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);

			return outMetrics.density;
		}
    }
	
	    /**
	     * Width in dp is pixels divided by density. The container reports width 0 before layout,
	     * so the window width is used instead; for example, 1080 px at density 2.75 gives 392 dp
	     * for the anchored adaptive size.
	     */
	    private AdSize getAdSize() {
	        // Determine the screen width (less decorations) to use for the ad width.
	        // If the ad hasn't been laid out, default to the full screen width.
			float adWidthPixels=1;
	        if (Build.VERSION.SDK_INT >= 30) {
				final WindowMetrics metrics = getWindowManager().getCurrentWindowMetrics();
				final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
				adWidthPixels = adContainerView.getWidth();
				if (adWidthPixels == 0) adWidthPixels = metrics.getBounds().width();
				int adWidth = (int) (adWidthPixels / displayMetrics.density);
				return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
			} else {
				final Display display = getWindowManager().getDefaultDisplay();
				final DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);
				float density = outMetrics.density;

				adWidthPixels = adContainerView.getWidth();
				if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
				int adWidth = (int) (adWidthPixels / density);
				return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
			}
    }

	@Override
	public int gethighads() {
		if (comang) {
			int heightInPixels;
			try {
				heightInPixels = getAdSize().getHeightInPixels(this);
			}catch (Throwable t){
                float de = getdensityscreenpixel();
				return (int) (80*de);
			}
			if (heightInPixels > 10) {
				return heightInPixels;
			}
			return 90;
		}
		else {
			return 5;
		}
	}

	/**
	 * Bound to the looper of the thread creating the activity, so messages run on the UI thread.
	 * what 0 destroys and reloads the first native ad and hides it; what 1 shows the layout only
	 * if nativeAd1 is set.
	 */
	private final Handler adHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					destroyAd();
					break;
				case 1:
					if(nativeAd1!=null)adLayout.setVisibility(View.VISIBLE);
					break;
			}
		}
	};
    /**
     * Same scheme for the second native ad; showNativeAds2 is the sender.
     */
    private final Handler adHandler2 = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    destroyAd2();
                    break;
                case 1:
                    if(nativeAd2!=null)adLayout2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

	/**
	 * true loads the first native unit into adLayout and false loads the second into adLayout2.
	 * Each callback destroys the ad it replaces and pins the layout to the bottom, but leaves
	 * visibility to the handlers. Nothing is requested before SDK initialization.
	 */
	private void loadAd(boolean locloai) {
        if (!isMobileAdsInitializeCalled.get()) return;
        if (locloai) {
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id));
            AdLoader adLoader = builder.forNativeAd(nativeAd -> {
                        if (nativeAd1 != null) {
                            nativeAd1.destroy();
                        }
                        nativeAd1 = nativeAd;
						TemplateView template = adLayout.findViewById(R.id.nativead_view);
						template.setNativeAd(nativeAd1);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        adLayout.setLayoutParams(params);
                    }
            ).build();
			adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id2));
            AdLoader adLoader = builder.forNativeAd(nativeAd -> {
                        if (nativeAd2 != null) {
                            nativeAd2.destroy();
                        }
                        nativeAd2 = nativeAd;
						TemplateView template = adLayout2.findViewById(R.id.nativead_view2);
						Log.e("native load", nativeAd2+"+++"+nativeAd2);
                        template.setNativeAd(nativeAd2);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        adLayout2.setLayoutParams(params);
                    }
            ).build();
			adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

	/**
	 * Destroys the current first native ad, requests a replacement, and hides the layout. The
	 * replacement takes the place of nativeAd1 in loadAd's callback when it arrives.
	 */
	private void destroyAd() {
		if (nativeAd1 != null) {
			nativeAd1.destroy();
		}
		loadAd(true);
		adLayout.setVisibility(View.GONE);
	}
    /**
     * Clearing nativeAd2 makes showNativeAds2 report false until a new ad arrives.
     */
    private void destroyAd2() {
        if (nativeAd2 != null) {
            nativeAd2.destroy();
            nativeAd2 = null;
        }
        loadAd(false);
        adLayout2.setVisibility(View.GONE);
    }


    @Override
    public boolean showNativeAds2(boolean show) {
        boolean loaded = nativeAd2 != null;
        adHandler2.sendEmptyMessage(show?1:0);
        return loaded;
    }
	/**
	 * Requests only when online and after SDK initialization. It runs from begin, from
	 * initializeMobileAdsSdk and after every dismissal or show failure, so one ad is kept loading
	 * or ready.
	 */
	private void requestNewInterstitial() {
        if (comang && isMobileAdsInitializeCalled.get()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this,getString(R.string.inter_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The interstitial reference stays null until an ad is loaded.
                            minterstitialAd = interstitialAd;
                            Log.i(TAG, "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.toString());
                            minterstitialAd = null;
                        }
                    });
        }
    }

    @Override
    public void showads(boolean showorhide) {
        // Offline calls are ignored, so the banner stays in its current state.
        if (comang) {
            handler.sendEmptyMessage(showorhide ? SHOW : HIDE);
        }
    }
	@Override
	public boolean showInterstitialAd() {
		if (comang&&minterstitialAd!=null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
						@Override
						public void onAdClicked() {
							// Called when a click is recorded for an ad.
							Log.d(TAG, "Ad was clicked.");
						}

						@Override
						public void onAdDismissedFullScreenContent() {
							// Called when ad is dismissed.
							Log.d(TAG, "Ad dismissed fullscreen content.");
							minterstitialAd = null;
							requestNewInterstitial();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// Called when ad fails to show.
							Log.e(TAG, "Ad failed to show fullscreen content.");
							minterstitialAd = null;
							requestNewInterstitial();
						}
					});
					minterstitialAd.show(AndroidLauncher.this);
				}
			});
			return true;
		}
		else {
			return false;
		}
	}
	
	@Override
	public boolean checkcamere() {
		return Utils.isCameraAvailable(this);
	}




    @Override
    public void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
				try {
					Toast.makeText(AndroidLauncher.this, text, Toast.LENGTH_LONG).show();
				}catch (Throwable g){}
            }
        });
    }

    @Override
    public void showToastngan(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
				try {
					Toast.makeText(AndroidLauncher.this, text, Toast.LENGTH_SHORT).show();
				}catch (Throwable g){}
            }
        });
    }


	@Override
	public void showcredit(final int h) {
		runOnUiThread(() -> {
			try {
				if (h == 1) {
					dialog1.show();
				} else if (h == 2) {
					dialog2.show();
				} else if (h == 3) {
					dialog3.show();
				} else if (h == 4) {
					dialogcre.show();
				} else if (h == 0) {
					showmessagedialog("-->> Eyes/List");
				} else if (h == 1000) {
					adsriengdialog.show();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * The positive button has an empty handler, so it only dismisses the dialog.
	 */
	public void showmessagedialog(final String a){
		runOnUiThread(() -> new AlertDialog.Builder(AndroidLauncher.this)
			.setTitle("!!!")
			.setMessage(a)
			.setPositiveButton(android.R.string.yes, (dialog, which) -> {

			})
			.setIcon(android.R.drawable.ic_dialog_info)
			.show());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 333) {
			Map<String, Integer> perms = new HashMap<>();
			// Initial
			perms.put(Manifest.permission.CAMERA, 0);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
				perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
					perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
				}
				if (grantResults.length > 0) {
					for (int i = 0; i < permissions.length; i++)
						perms.put(permissions[i], grantResults[i]);
					// API 33 and up checks only CAMERA; API 26 to 32 also checks both storage
					// permissions; lower APIs check CAMERA and write storage below.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						if (perms.get(android.Manifest.permission.CAMERA)
								!= PackageManager.PERMISSION_GRANTED) {
							// Permission Denied
							if (ActivityCompat.shouldShowRequestPermissionRationale(AndroidLauncher.this, android.Manifest.permission.CAMERA)
									|| ActivityCompat.shouldShowRequestPermissionRationale(AndroidLauncher.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								// When the system would show a rationale, the user is told to
								// retry; otherwise the permission can only be changed in Settings,
								// and the toast points there.
								showToast("Not permissions enough. Restart app and choose again!!");
							} else showToast("Enable permissions in Settings/Apps/FoxEyes");
						}
					} else {
						if (perms.get(android.Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED
							|| perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED
							|| perms.get(Manifest.permission.READ_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {
							// Permission Denied
							if (ActivityCompat.shouldShowRequestPermissionRationale(AndroidLauncher.this, android.Manifest.permission.CAMERA)
								|| ActivityCompat.shouldShowRequestPermissionRationale(AndroidLauncher.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showToast("Not permissions enough. Restart app and choose again!!");
							} else showToast("Enable permissions in Settings/Apps/FoxEyes");
						}
					}
				}
			} else {
				if (grantResults.length > 0) {
					for (int i = 0; i < permissions.length; i++)
						perms.put(permissions[i], grantResults[i]);
					if (perms.get(android.Manifest.permission.CAMERA)
						!= PackageManager.PERMISSION_GRANTED
						|| perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {
						// Permission Denied
						if (ActivityCompat.shouldShowRequestPermissionRationale(AndroidLauncher.this, android.Manifest.permission.CAMERA)
							|| ActivityCompat.shouldShowRequestPermissionRationale(AndroidLauncher.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showToast("Not permissions enough. Restart app and choose again!!");
						} else showToast("Enable permissions in Settings/Apps/FoxEyes");
					}
				}
			}

		}
	}


	@Override
	public boolean checkpermiss(int h) {
	if(checkbuild()>22) {
			final String CM=Manifest.permission.CAMERA;
	        final String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;


			int checkcamera=ContextCompat.checkSelfPermission(this,CM);
			int writex=ContextCompat.checkSelfPermission(this,STORAGE_PERMISSION);
			List<String> listPermissionsNeeded = new ArrayList<>();
			if (checkcamera != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(CM);
			}
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
				if (writex != PackageManager.PERMISSION_GRANTED) {
					listPermissionsNeeded.add(STORAGE_PERMISSION);
				}
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
					int readx = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
					if (readx != PackageManager.PERMISSION_GRANTED) {
						listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
					}
				}
			}
	    if (!listPermissionsNeeded.isEmpty()) {
			String[] permissions = new String[listPermissionsNeeded.size()];
			permissions=listPermissionsNeeded.toArray(permissions);
			ActivityCompat.requestPermissions(AndroidLauncher.this,permissions, 333);
			return false;
				}
		}


		return true;
	}

    @Override
	public int checkbuild() {
		return Build.VERSION.SDK_INT;
	}

    @Override
    public boolean checkxemcolayanhchua() {
        return RESULTOK;
    }

	@Override
	public void layanhnaobaconoi() {
     tuctieplayanhnaobaconoi();
	}


	@Override
	public void showeditext(Input.TextInputListener listener,String e) {
		getMultilineTextInput(listener, "Input", e);
	}

	@Override
	public String getExternalfiledir() {
		return Conf.getExternalFilesDir(AndroidLauncher.this, Environment.DIRECTORY_PICTURES).toString();
	}

	/**
	 * Writes JPEG at quality 90. On any failure it closes the stream, deletes the file and retries
	 * once. If the retry throws FileNotFoundException or NullPointerException it returns false, so
	 * a null bitmap gives false after both attempts throw. It returns true once either attempt
	 * completes without throwing; other exceptions from the retry propagate.
	 */
	public boolean savebitmapcu(Bitmap mBitmapToSave, File fQueue) {
		FileOutputStream fos=null;
		try {
			fos = new FileOutputStream(fQueue);
			mBitmapToSave.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		} catch (Throwable e) {
			// Retry once on a fresh file
			try {
				StreamUtils.closeQuietly(fos);
				fos = null;
				if (fQueue.exists()) {
					fQueue.delete();
				}
				fos = new FileOutputStream(fQueue);
				mBitmapToSave.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			} catch (FileNotFoundException | NullPointerException e1) {
				e1.printStackTrace();
				return false;
			}
		}finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	/**
	 * Below API 29 it writes straight to fQueue and returns null, even on success. From API 29 it
	 * inserts into MediaStore and returns the content Uri, or null after an IOException.
	 */
	public Uri savebitmap(Bitmap mBitmapToSave, File fQueue) {
		Uri uri=null;
		if(Build.VERSION.SDK_INT< Build.VERSION_CODES.Q){
			FileOutputStream fos=null;
			try {
				fos = new FileOutputStream(fQueue);
				mBitmapToSave.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			} catch (Throwable e) {
				// Retry once on a fresh file
				try {
					StreamUtils.closeQuietly(fos);
					fos = null;
					if (fQueue.exists()) {
						fQueue.delete();
					}
					fos = new FileOutputStream(fQueue);
					mBitmapToSave.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				} catch (FileNotFoundException |NullPointerException e1) {
					e1.printStackTrace();
				}
			}finally {
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		} else {
			try {
				uri=saveBitmap(AndroidLauncher.this,mBitmapToSave, Bitmap.CompressFormat.JPEG, "image/jpeg", fQueue);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return uri;
	}

	/**
	 * Only file.getName() is used, so the image lands as that name under Pictures/SelfComic_Dragon
	 * whatever the File's directory. On IOException the inserted row is deleted and the exception
	 * rethrown; the stream is closed in every case.
	 */
	private Uri saveBitmap(@NonNull final Context context, @NonNull final Bitmap bitmap,
						   @NonNull final Bitmap.CompressFormat format, @NonNull final String mimeType,
						   @NonNull final File file) throws IOException {

		final String relativeLocation = Environment.DIRECTORY_PICTURES + "/SelfComic_Dragon";

		final ContentValues contentValues = new ContentValues();
		contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
		contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
		contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

		final ContentResolver resolver = context.getContentResolver();
		OutputStream stream = null;
		Uri uri = null;

		try {
			final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			uri = resolver.insert(contentUri, contentValues);

			stream = resolver.openOutputStream(uri);

			bitmap.compress(format, 90, stream);
		}
		catch (IOException e) {
			if (uri != null) {
				// Don't leave an orphan entry in the MediaStore
				resolver.delete(uri, null, null);
			}

			throw e;
		}
		finally {
			if (stream != null) {
				stream.close();
			}
		}

		return uri;
	}



/**
 * Builds the dialog on the UI thread with a character counter above a multiline EditText. The
 * limit is Conf.SOLUONGTEXTGIOIHAN, which layram sets.
 */
public void getMultilineTextInput(
			final Input.TextInputListener listener, final String title, final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(AndroidLauncher.this);
				alert.setTitle(title);

				final EditText input = new EditText(AndroidLauncher.this);
				input.setText(text);
				input.setSingleLine(false);
				input.setHorizontalScrollBarEnabled(false);
				input.setVerticalScrollBarEnabled(true);
				input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				final TextView ch=new TextView(AndroidLauncher.this);
				// The counter starts at the length of the text passed in.
				String t=text.length()+" / "+Conf.SOLUONGTEXTGIOIHAN+" ";
				ch.setText(t);
				ch.setGravity(Gravity.END);
				ch.setTypeface(null, Typeface.BOLD);
				input.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						int cu = s.length();
						if (cu > Conf.SOLUONGTEXTGIOIHAN) {
							showToastngan("Exceeded "+Conf.SOLUONGTEXTGIOIHAN+" characters!");
							// setText fires onTextChanged again with the cut text. With a limit of
							// 500, pasting up to 520 characters cuts back to 500, and the re-entry
							// updates the counter to "500 / 500 ".
							input.setText(s.subSequence(0, Conf.SOLUONGTEXTGIOIHAN));
							input.setSelection(Conf.SOLUONGTEXTGIOIHAN);
							return;
						}
						String z=cu + " / "+Conf.SOLUONGTEXTGIOIHAN+" ";
						ch.setText(z);

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
				LinearLayout ln=new LinearLayout(AndroidLauncher.this);
				ln.setOrientation(LinearLayout.VERTICAL);
				ln.addView(ch);
				ln.addView(input);
				alert.setView(ln);

				// The negative button serves as OK. The trimmed text is checked on the libGDX
				// thread: empty text shows a toast and calls neither listener method, yet the
				// dialog still closes.
				alert.setNegativeButton("Ok", (dialog, whichButton) -> Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						String g=input.getText().toString().trim();
							if (g.isEmpty()){
								showToast("Please enter text !");
							}else if (g.length()<=Conf.SOLUONGTEXTGIOIHAN){
								listener.input(g);
							}else {
								showToast("Too long: > "+Conf.SOLUONGTEXTGIOIHAN+"letters");
							}
					}
				}));

				// Back or an outside tap cancels, and canceled is then reported on the game
				// thread; a button press dismisses without cancelling.
				alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								listener.canceled();
							}
						});
					}
				});

				alert.show();
			}
		});
	}

    /**
     * Requests a consent update and, on success, shows the form if required and then initializes
     * the SDK when ads are allowed; errors are only logged. The check after the request uses
     * consent stored from earlier sessions, so either path may call initializeMobileAdsSdk.
     */
    public void requestformGDPR() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
				this,
				params,
				() -> {
					UserMessagingPlatform.loadAndShowConsentFormIfRequired(
							this,
							loadAndShowError -> {
								if (loadAndShowError != null) {
									// Consent gathering failed.
									Log.w(TAG, String.format("%s: %s",
											loadAndShowError.getErrorCode(),
											loadAndShowError.getMessage()));
								}

								// Consent has been gathered.
								if (consentInformation.canRequestAds()) {
									initializeMobileAdsSdk();
								}

							}
					);
				},
				requestConsentError -> {
					// Consent gathering failed.
					Log.w(TAG, String.format("%s: %s",
							requestConsentError.getErrorCode(),
							requestConsentError.getMessage()));
				}
		);

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

	private void initializeMobileAdsSdk() {
		// getAndSet makes every later call a no-op, even from another thread. The flag is set
		// right away rather than in the completion callback, which is empty.
		if (isMobileAdsInitializeCalled.getAndSet(true)) {
			return;
		}

		// Initialize the Google Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
		});
		// Ads are requested only once consent allows it; if the views already exist, load now.
		if (adView != null) {
			if (comang) loadBanner();
			requestNewInterstitial();
			loadAd(false);
		}
    }

	private void vutaddingay(){}

	@Override
	public void exit() {
		// Finishes only this activity, unlike Onquit, which ends the process.
		finish();
	}
	
}
