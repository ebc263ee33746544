/*
 * Drives the Android launcher under Robolectric: the layout holding the game view and banner ad,
 * the immersive full-screen flags, loading and showing interstitial ads, the exit toast, passing a
 * change of the game view's bottom edge to the registered game, and the rate-the-app dialog
 * counted across launches.
 */
package in.synchronise.fishland.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.synchronise.fishland.Leaderboard;

/** The launcher is never finished: libGDX would wait for a render thread that doesn't run here. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	/**
	 * Tests mask the decor's flags with these three, so other bits do not matter.
	 */
	static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN;

	static AndroidLauncher launch() {
		// setup takes a new activity through create, start and resume; each call is a fresh launch
		// sharing the same preferences.
		return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	@Test
	public void launchPutsTheGameAndTheBannerInTheLayoutImmersive() {
		AndroidLauncher activity = launch();
		ViewGroup game = activity.findViewById(R.id.game);
		ViewGroup ad = activity.findViewById(R.id.adView);
		assertSame(activity.gameView, game.getChildAt(0));
		assertTrue(ad.getChildAt(0) instanceof AdView);
		View decor = activity.getWindow().getDecorView();
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
		// Clearing the flags and giving focus back checks that regaining focus applies them again.
		decor.setSystemUiVisibility(0);
		activity.onWindowFocusChanged(true);
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
	}

	@Test
	public void interstitialsLoadOnceShowWhenLoadedAndReloadAfterClosing() throws Exception {
		AndroidLauncher activity = launch();
		Field field = AndroidLauncher.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		// The private ad field is swapped for a spy through reflection so its calls can be
		// counted.
		InterstitialAd ad = spy((InterstitialAd) field.get(activity));
		field.set(activity, ad);

		activity.showInterstitial();
		verify(ad, never()).show();
		// Showing before any load does nothing, and a second load call does not request another
		// ad.
		activity.loadInterstitial();
		activity.loadInterstitial();
		verify(ad, times(1)).loadAd(any());
		// Showing a loaded ad also starts the next load, so loadAd reaches two.
		activity.showInterstitial();
		verify(ad).show();
		verify(ad, times(2)).loadAd(any());
		assertTrue(ad.isLoaded());
	}

	@Test
	public void appexitShowsTheExitToast() {
		launch().appexit();
		assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBottomEdgeChangeReachesTheGameOnceItRegistered() {
		AndroidLauncher activity = launch();
		Leaderboard home = spy((Leaderboard) activity.getApplicationListener());
		// Neither the layout before initByHome nor a width change alone reaches sizeChanged; only
		// the bottom going from 50 to 80 does.
		activity.gameView.layout(0, 0, 100, 50);
		activity.initByHome(home);
		activity.gameView.layout(0, 0, 200, 50);
		verify(home, never()).sizeChanged();
		activity.gameView.layout(0, 0, 200, 80);
		verify(home).sizeChanged();
	}

	static void click(Dialog dialog, String text) {
		// The dialog's buttons sit in the first child of its content view; after the click the
		// main looper is run so work the click posts is done before the asserts.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View view = buttons.getChildAt(i);
			if (view instanceof Button && text.equals(((Button) view).getText().toString())) view.performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void appRaterAsksFromTheThirdLaunchAfterThreeDays() {
		AndroidLauncher activity = launch();
		SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
		launch();
		launch();
		// Launches are counted in the apprater preferences; three launches alone bring no dialog.
		assertEquals(3, prefs.getLong("launch_count", 0));
		assertNull(ShadowDialog.getLatestDialog());

		// Moving the first launch back three days and 1 ms makes the next launch ask.
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L - 1).commit();
		launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		click(dialog, "Remind me later");
		assertFalse(dialog.isShowing());
		assertFalse(prefs.contains("dontshowagain"));

		// with no app store, Rate Us only closes the dialog
		shadowOf(activity.getApplication()).checkActivities(true);
		launch();
		dialog = ShadowDialog.getLatestDialog();
		click(dialog, "Rate Us");
		assertFalse(dialog.isShowing());
		assertFalse(prefs.contains("dontshowagain"));
		shadowOf(activity.getApplication()).checkActivities(false);

		activity = launch();
		dialog = ShadowDialog.getLatestDialog();
		click(dialog, "Rate Us");
		assertEquals("market://details?id=com.example.arcade.game", shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());
		launch();
		// The latest dialog being the same object means no new one was shown; removing
		// dontshowagain next shows that this flag is what Rate Us set to stop the asking.
		assertSame(dialog, ShadowDialog.getLatestDialog());

		prefs.edit().remove("dontshowagain").commit();
		launch();
		dialog = ShadowDialog.getLatestDialog();
		click(dialog, "No, Thanks");
		// No, Thanks stores dontshowagain, and the next launch asks no more.
		assertTrue(prefs.getBoolean("dontshowagain", false));
		launch();
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}
}
