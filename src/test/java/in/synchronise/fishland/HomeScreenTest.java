/*
 * Checks the home screen through the Game harness: that it loops its start music and animates its
 * sprites frame by frame, that the parents page opens, its buttons act and it leads back home, and
 * how pause, resume and a size change treat a running game.
 */
package in.synchronise.fishland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class HomeScreenTest extends Game {

	@Test
	public void homeScreenAnimatesAndLoopsTheStartMusic() {
		assertTrue(Home.homeShown);
		verify(Home.startsound).play();
		verify(Home.startsound).setLooping(true);
		// Sprite 9 should move left, 10 right, 5 shrink and 13 bob; each is read before ten frames
		// and compared after.
		float cloud = homeimage.sprite[9].getX(), cloud1 = homeimage.sprite[10].getX();
		float play = homeimage.sprite[5].getScaleX(), ripple = homeimage.sprite[13].getY();
		frames(10);
		assertTrue(homeimage.sprite[9].getX() < cloud);
		assertTrue(homeimage.sprite[10].getX() > cloud1);
		assertTrue(homeimage.sprite[5].getScaleX() < play);
		assertNotEquals(ripple, homeimage.sprite[13].getY(), 0f);
	}

	@Test
	public void parentsOpenTheInfoPageAndItsButtonsWork() {
		tap(homeimage.bounds[3]);
		assertTrue(Home.info);
		assertFalse(Home.homeShown);
		tap(homeimage.bounds[4]);
		verify(Gdx.net).openURI("https://privacy-policy.example/home");
		tap(homeimage.bounds[12]);
		verify(Gdx.net).openURI("https://developer-apps.example/apps");
		tap(homeimage.bounds[1]);
		assertTrue(Home.homeShown);
		assertFalse(Home.info);
	}

	@Test
	public void theFrameAfterResumeHasNoDeltaAndASizeChangeWhileRunningGoesHome() {
		play();
		home.pause();
		// A size change while paused must not leave the game, so upcheck stays false; the first
		// frame after resume then reports a delta of zero and the next the mocked 1/60 s.
		home.sizeChanged();
		assertFalse(Home.upcheck);
		home.resume();
		frames(1);
		assertEquals(0f, Home.deltatime, 0f);
		frames(1);
		assertEquals(delta, Home.deltatime, 0f);
		home.sizeChanged();
		assertTrue(Home.upcheck);
		assertFalse(Home.gameShown);
		until(() -> Home.homeShown);
		assertTrue(Home.homeShown);
	}
}
