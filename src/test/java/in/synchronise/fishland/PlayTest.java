package in.synchronise.fishland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.floatThat;
import static org.mockito.Mockito.verify;

import org.junit.Test;

public class PlayTest extends Game {

	@Test
	public void playLoadsTheGameAndATapOnTheCaveBringsTheFishOut() {
		tap(homeimage.b[5]);
		assertTrue(Home.upcheck);
		assertFalse(Home.l);
		for (int i = 0; i < 100000 && !Home.l3; i++) frames(1);
		assertTrue(Home.l2);
		assertFalse(Home.upcheck);
		// the start music fades out before the underwater loop starts
		verify(Home.startsound).setVolume(floatThat(v -> v > 0.495f && v < 0.505f));
		verify(Home.startsound).stop();
		verify(Home.bgsound).play();
		verify(Home.bgsound).setLooping(true);
		assertFalse(camcontroller.l2);

		tapWorld(inits.start[3].bounds[1]);
		assertEquals(6, animations.animstate);
		assertTrue(camcontroller.l2);
		frames(40);
		assertTrue(anims.animdraw);
		verify(animations.comingout.sound).play();
		settle();
		assertEquals(0, animations.animstate);
		assertFalse(anims.animstart);
		assertEquals(0, Home.fishstate);
	}
}
