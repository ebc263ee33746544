/*
 * Hosts the libGDX game inside an Android activity and acts as the Leaderboard callback object
 * that Home is built with. onCreate puts an adaptive banner into the adView frame and the game
 * view into the game layout. The game then registers its own Leaderboard through initByHome, and
 * from that point changes to the game view's height are passed on to it. Interstitial calls from
 * the game are posted to the UI thread. Immersive full-screen mode is applied again on focus and
 * on resume, and whenever the system clears the full-screen flag.
 */
package in.synchronise.fishland.android;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import in.synchronise.fishland.Home;
import in.synchronise.fishland.Leaderboard;

public class AndroidLauncher extends AndroidApplication implements Leaderboard{

	protected AdView adView;
	protected View gameView;
	private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Set only by initByHome, so it stays null until the game registers; the layout listener
	 * checks it before each use.
	 */
	Leaderboard leaderboard;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad SDK is initialized before any AdView or AdRequest is created below.
		MobileAds.initialize(getApplicationContext());
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		// The content view has to be set before the two findViewById lookups, which find nothing
		// until it is.
		setContentView(R.layout.main);
		RelativeLayout layout = findViewById(R.id.game);
		FrameLayout ad = findViewById(R.id.adView);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		adView.setAdSize(getAdSize());
		ad.addView(adView);
		gameView = createGameView(config);
		layout.addView(gameView);
		// Reports only layout changes that move the bottom edge, so a relayout that changes only
		// the width does not notify the game.
		gameView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View v, int left, int top, int right,
									   int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

				if ((leaderboard!=null)&& (bottom!=oldBottom)){
					leaderboard.sizeChanged();

				}
			}
		});

		startAdvertising(adView);

		AppRater.app_launched(this);
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				final View decorView = getWindow().getDecorView();
				decorView
						.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

							@Override
							public void onSystemUiVisibilityChange(int visibility) {

								// A clear full-screen bit means the system bars came back, for
								// example after a swipe, so the immersive flags are set again.
								if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
									getWindow().getDecorView()
											.setSystemUiVisibility(
													View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
															| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
															| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
															| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
															| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
															| View.SYSTEM_UI_FLAG_FULLSCREEN);

								}
							}
						});
			}
		}
		catch(Exception e){

		}
		// No load starts here; the first loadInterstitial call from the game starts one, and each
		// close of a shown ad starts the next.
		interstitialAd =new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded(){

			}

			@Override
			public void onAdClosed(){
				loadInterstitial();
			}
		});
	}

	private View createGameView(AndroidApplicationConfiguration config) {

		// Home receives this activity as its Leaderboard, and initializeForView returns the
		// Android view that renders it.
		gameView = initializeForView(new Home(this),config);
		return gameView;
	}
	private AdSize getAdSize() {

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// The adaptive banner needs its width in dp. For example, 1080 pixels at density 2.75
		// gives 392 after truncation.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}


	@Override
	public void  loadInterstitial(){
		try{
			runOnUiThread(new Runnable(){
				public void run() {
					// A request is sent only when no ad is loaded, so repeated calls keep an ad
					// that is already waiting.
					if(! interstitialAd.isLoaded()){
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitialAd.loadAd(adRequest);
					}
				}
			});}
catch(Exception e){}
	}

	@Override
	public void showInterstitial(){
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					// If no ad is loaded, nothing is shown and no load is started.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
				}
			});
		}
	catch(Exception e){

	}
	}

	/**
	 * Does nothing on the activity itself; layout changes go to the Leaderboard registered through
	 * initByHome.
	 */
	@Override
    public void sizeChanged(){}


	@Override
	public void appexit(){try {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(getApplicationContext(),"Press again to Exit",Toast.LENGTH_SHORT).show();
			}
		});}catch(Exception e){}
	}
	@Override
	public void initByHome(Leaderboard leaderboard){
		this.leaderboard = leaderboard;
	}
	private void startAdvertising(AdView adView) {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {

		super.onStop();
	}
	@Override
	public void onPause(){
		// The banner is paused before the activity pauses, and onResume resumes it after
		// super.onResume.
		if (adView !=null){
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		try {
			// Level 19 is KITKAT, the first level that has SYSTEM_UI_FLAG_IMMERSIVE_STICKY.
			if (hasFocus && Build.VERSION.SDK_INT >= 19) {
				getWindow().getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
										| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		}
		catch (Exception e){

		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onResume(){
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		try {
			if (Build.VERSION.SDK_INT >= 19) {
				getWindow().getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
										| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		} catch (Exception e) {

		}
	}
}
