// Stand-in for the phone's GPU under Robolectric (a device that isn't here): libGDX asks EGL
// for an OpenGL ES 2.0 configuration before it makes the game view; this answers that it has one.
// Registered in src/test/resources/robolectric.properties.
package in.synchronise.fishland.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
