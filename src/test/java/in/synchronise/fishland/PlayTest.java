/*
 * Plays the game through the Game harness from the play button on: the music hand-over while
 * loading, bringing the fish out of the cave and sending it back, tapping and long-pressing to
 * swim, the home button's two-tap rule, and the back key in the game, while loading and at home.
 */
package in.synchronise.fishland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.floatThat;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

public class PlayTest extends Game {

	@Test
	public void playLoadsTheGameAndATapOnTheCaveBringsTheFishOut() {
		tap(homeimage.bounds[5]);
		// upcheck stays set from the play tap until the game has loaded and the fish sits in the
		// cave.
		assertTrue(Home.upcheck);
		assertFalse(Home.homeShown);
		until(() -> Home.fishInCave);
		assertTrue(Home.gameShown);
		assertFalse(Home.upcheck);
		// the start music fades out before the underwater loop starts
		verify(Home.startsound).setVolume(floatThat(v -> v > 0.495f && v < 0.505f));
		verify(Home.startsound).stop();
		verify(Home.bgsound).play();
		verify(Home.bgsound).setLooping(true);
		assertFalse(camcontroller.fishMovable);

		tapWorld(inits.start[3].bounds[1]);
		assertEquals(6, animations.animstate);
		// The fish can be moved as soon as the cave is tapped, before the coming-out animation is
		// drawn.
		assertTrue(camcontroller.fishMovable);
		frames(40);
		assertTrue(anims.animdraw);
		verify(animations.comingout.sound).play();
		settle();
		assertEquals(0, animations.animstate);
		assertFalse(anims.animstart);
		assertEquals(0, Home.fishstate);
	}

	@Test
	public void aTapTurnsTheFishSwimsThereAndRecentres() {
		play();
		float cam = Home.cam.position.x, fish = inits.fishtouch.getX();
		tap(W - 100, H / 2);
		// A tap to the right first gives state 11, drawn with right45fish, and a few frames later
		// 2, the right-facing fish.
		assertEquals(11, Home.fishstate);
		frames(5);
		assertEquals(2, Home.fishstate);
		assertTrue(inits.fishtouch.getX() > fish);
		// the bubbles follow the fish
		assertEquals(Home.cam.position.x + inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 - W / 2,
				Home.effect.getEmitters().first().getX(), 5f);
		settle();
		assertEquals(0, Home.fishstate);
		// Once still, the fish is back at centerx and the camera has moved on more than 300 units
		// instead.
		assertEquals(inits.centerx, inits.fishtouch.getX(), 2f);
		assertTrue(Home.cam.position.x > cam + 300);
	}

	@Test
	public void aLongPressDragsTheFishAndPansTheCameraNearTheEdge() {
		play();
		float cam = Home.cam.position.x;
		int sand = inits.sand1.positions[0];
		input().touchDown(W / 2, H / 2, 0, 0);
		// Holding 40 frames makes the touch a long press; the drag then walks to 40 px from the
		// right edge in 20 px steps, one frame each.
		frames(40);
		assertTrue(inits.fl.down);
		for (int x = W / 2; x < W - 40; x += 20) {
			input().touchDragged(x, H / 2, 0);
			frames(1);
		}
		frames(60);
		assertTrue(inits.fishtouch.getX() > inits.centerx + 300);
		assertTrue(Home.cam.position.x > cam + 500);
		assertEquals(2, Home.fishstate);
		// the front sand has wrapped a tile round
		assertNotEquals(sand, inits.sand1.positions[0]);
		input().touchUp(W - 40, H / 2, 0, 0);
		settle();
		assertFalse(inits.fl.down);
	}

	@Test
	public void aTapOnTheCaveSendsTheFishInAndAnotherBringsItOut() {
		play();
		tap(W - 1, H / 2);
		settle();
		tap(W - 1, H / 2);
		settle();
		// the cave re-arms on this tap, the fish being far from it
		tapWorld(inits.start[3].bounds[1]);
		// 26 is the cave's animation that sends the fish in; inside, it is in state 5 and cannot
		// be moved.
		assertEquals(26, animations.animstate);
		until(() -> Home.fishInCave);
		assertTrue(Home.fishInCave);
		assertFalse(camcontroller.fishMovable);
		assertEquals(5, Home.fishstate);

		tapWorld(inits.start[3].bounds[1]);
		assertEquals(6, animations.animstate);
		settle();
		assertTrue(camcontroller.fishMovable);
		assertEquals(0, Home.fishstate);
	}

	@Test
	public void theHomeButtonLightsOnTheFirstTapAndGoesHomeOnTheSecond() {
		play();
		tap(homeimage.bounds[1]);
		assertTrue(Home.hbpress);
		float turn = inits.hb2.getRotation();
		frames(1);
		assertNotEquals(turn, inits.hb2.getRotation(), 0f);
		assertEquals(Home.backRed, inits.hb2.getColor().r, 0.01f);
		// it fades out after 3 s
		frames(190);
		assertTrue(Home.backAlpha < 1f);
		frames(200);
		assertFalse(Home.hbpress);

		// The first tap lights the button again and the second goes home; the start music then
		// plays a second time.
		tap(homeimage.bounds[1]);
		tap(homeimage.bounds[1]);
		assertTrue(Home.upcheck);
		assertFalse(camcontroller.fishMovable);
		until(() -> Home.homeShown);
		assertTrue(Home.homeShown);
		verify(Home.bgsound).stop();
		verify(Home.startsound, times(2)).play();
	}

	@Test
	public void theBackKeyGoesHomeShowsEveryThirdAdAndExitsFromHome() {
		tap(homeimage.bounds[5]);
		until(() -> Home.fishInCave);
		tapWorld(inits.start[3].bounds[1]);
		frames(1);
		// ignored while the fish comes out
		assertFalse(inits.controller.keyDown(Keys.BACK));
		settle();

		assertTrue(inits.controller.keyDown(Keys.BACK));
		assertTrue(Home.upcheck);
		verify(leaderboard).showInterstitial();
		// ignored while loading
		assertFalse(inits.controller.keyDown(Keys.BACK));
		until(() -> Home.homeShown);
		// Back from the game and three backs from the parents page make four presses; ads come on
		// the first and the fourth, hence two.
		for (int n = 0; n < 3; n++) {
			tap(homeimage.bounds[3]);
			assertTrue(Home.info);
			inits.controller.keyDown(Keys.BACK);
			until(() -> Home.homeShown);
		}
		verify(leaderboard, times(2)).showInterstitial();

		verify(Gdx.app, never()).exit();
		// At home with nothing open, back exits the app.
		assertTrue(inits.controller.keyDown(Keys.BACK));
		verify(Gdx.app).exit();
	}
}
