// Stand-in for the Google Mobile Ads service (an ad network that can't be reached here):
// only the members that the game calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** An anchored banner as wide as asked, 50 dp high. */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, 50);
	}
}
