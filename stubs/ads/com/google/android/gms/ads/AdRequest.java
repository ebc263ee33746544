// Stand-in for the Google Mobile Ads service (an ad network that can't be reached here):
// only the members that the game calls.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
