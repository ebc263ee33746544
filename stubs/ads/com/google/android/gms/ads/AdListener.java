// Stand-in for the Google Mobile Ads service (an ad network that can't be reached here):
// only the members that the game calls.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
