package in.synchronise.fishland.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import in.synchronise.fishland.Home;

/**
 * Stands in for the phone: runs the real game in a desktop window with libGDX's LWJGL3 backend.
 * The mouse is the finger; there are no ads here, so Home gets no Leaderboard.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Fishland");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new Home(null), config);
	}
}
