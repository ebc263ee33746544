// Stand-in for the Google Mobile Ads service (an ad network that can't be reached here):
// only the members that the game calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context) {
	}
}
