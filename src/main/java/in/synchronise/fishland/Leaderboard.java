/*
 * Platform hooks for ads, exit and size changes, implemented by Home.
 */
package in.synchronise.fishland;

public interface Leaderboard {
	void appexit();
	void initByHome(Leaderboard leaderboard);
	void showInterstitial();
	void loadInterstitial();
	void sizeChanged();
}
