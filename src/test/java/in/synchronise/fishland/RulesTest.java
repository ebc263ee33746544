/*
 * Checks pure rules without the Game harness: colour packing, the star's falloff, re-arm margins,
 * loop-row counts and parallax projection.
 */
package in.synchronise.fishland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxNativesLoader;

public class RulesTest {

	@Test
	public void colourPacksToSixBitsAChannelAndBack() {
		Color color = Helper.floatToColor(Helper.colorToFloat(new Color(1f, 0.5f, 0.25f, 0f)));
		assertEquals(1f, color.r, 0f);
		// Each channel keeps 6 bits, cut down: 0.5 × 63 = 31.5 gives 31, 0.25 × 63 = 15.75 gives
		// 15; white, 63 in four channels, packs to 2^24 − 1.
		assertEquals(31 / 63f, color.g, 1e-6f);
		assertEquals(15 / 63f, color.b, 1e-6f);
		assertEquals(0f, color.a, 0f);
		assertEquals(16777215f, Helper.colorToFloat(Color.WHITE), 0f);
	}

	@Test
	public void starScaleFallsOffBetweenSixHundredAndEighteenHundred() {
		inits.overallscale = 1f;
		Rectangle r = new Rectangle(0, 0, 10, 10);
		// From the box's origin the star is at its floor 0.001, 500 away at 1, 900 away at
		// 600/900, past 1800 at the floor again.
		assertEquals(0.001f, OverlapTester.scale(r, 0, 0), 0f);
		assertEquals(1f, OverlapTester.scale(r, 500, -100), 0f);
		assertEquals(600f / 900f, OverlapTester.scale(r, 100, 900), 1e-6f);
		assertEquals(0.001f, OverlapTester.scale(r, -1801, 0), 0f);
	}

	@Test
	public void anObjectReArmsOnlyWellOutsideItsBounds() {
		inits.overallscale = 1f;
		Rectangle r = new Rectangle(0, 0, 100, 100);
		// 850 past the right edge still counts as near and 900 as out; pointInRectangle reaches
		// 240 to the left but not 241.
		assertFalse(OverlapTester.pointOutRectangle(r, 950, 50));
		assertTrue(OverlapTester.pointOutRectangle(r, 1000, 50));
		assertTrue(OverlapTester.pointOutRectangle(r, 50, -240));
		assertTrue(OverlapTester.pointInRectangle(r, -240, 340));
		assertFalse(OverlapTester.pointInRectangle(r, -241, 50));
	}

	@Test
	public void loopRowsCoverTheScreenWithOneSpare() {
		// 1280 / 40 = 32 tiles cover the width, and one spare makes 33.
		assertEquals(33, inits.NoofLoopSprites(40, 1280, 0, 0));
		assertEquals(3, inits.NoofLoopSprites(500, 1280, 500, 0));
	}

	@Test
	public void aParallaxLayerMovesAtItsFractionOfTheCamera() {
		GdxNativesLoader.load();
		ParallaxCamera cam = new ParallaxCamera(100, 100);
		cam.position.set(200, 40, 0);
		// With parallax 0.5 the camera at x 200 looks from x 100, so (100, 40) lands at the
		// centre; zoom 2 makes the half-width 100, putting 150 at 50 / 100 = 0.5.
		Vector3 centre = new Vector3(100, 40, 0).prj(cam.calculateParallaxMatrix(0.5f, 1f));
		assertEquals(0f, centre.x, 1e-5f);
		assertEquals(0f, centre.y, 1e-5f);
		cam.zoom = 2f;
		assertEquals(0.5f, new Vector3(150, 40, 0).prj(cam.calculateParallaxMatrix(0.5f, 1f)).x, 1e-5f);
	}
}
