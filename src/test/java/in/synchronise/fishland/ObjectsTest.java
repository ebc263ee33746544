/*
 * Plays the game through the Game harness and checks the tappable objects: how an armed object's
 * star grows as the fish nears it, how a tap runs its animation zoomed in and then disarms it, how
 * some animations chain or alternate on one object, when a worm plays and how the idle animation
 * starts.
 */
package in.synchronise.fishland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ObjectsTest extends Game {

	@Test
	public void aStarGrowsNearAnArmedObjectAndATapPlaysItsAnimation() {
		play();
		// start[2] is the object of state 5, left of the cave
		float far = inits.start[2].starScale[1];
		// Each tap at the left edge swims the fish and camera left until the camera is within 150
		// units of the object, at most ten swims.
		for (int i = 0; i < 10 && Home.cam.position.x > inits.start[2].bounds[1].x + 150; i++) {
			tap(0, H / 2);
			settle();
		}
		assertTrue(inits.start[2].boundCheck[1]);
		assertTrue(inits.start[2].starScale[1] > far);
		// Close by, the star is at full size, which equals overallscale.
		assertEquals(inits.overallscale, inits.start[2].starScale[1], 0.001f);

		tapWorld(inits.start[2].bounds[1]);
		assertEquals(5, animations.animstate);
		// its atlas loads on the asset manager's own thread
		until(() -> anims.animdraw);
		assertTrue(anims.animdraw);
		// 0.8 is the zoom animations.init sets for a running animation; it is back at 1 once the
		// animation ends.
		assertEquals(0.8f, Home.cam.zoom, 0.01f);
		verify(animations.anim[5].sound).play();
		settle();
		assertEquals(0, animations.animstate);
		assertEquals(1f, Home.cam.zoom, 0.01f);
		assertFalse(inits.start[2].boundCheck[1]);
		// it re-arms once the fish has left
		tap(W - 1, H / 2);
		settle();
		tap(W - 1, H / 2);
		assertTrue(inits.start[2].boundCheck[1]);
	}

	void waitFor(int state) {
		until(() -> animations.animstate == state);
		assertEquals(state, animations.animstate);
	}

	@Test
	public void theNecklaceIsBehindTheFrontSandChainsAndTheToggle() {
		play();
		animations.boundcheckoverlap();
		tapWorld(inits.start[0].bounds[1]);
		assertEquals(3, animations.animstate);
		until(() -> anims.animdraw);
		SpriteBatch batch = Home.batch;
		// A spy on the batch records the order of one frame's draw calls; the real batch is put
		// back before settling.
		Home.batch = spy(batch);
		frames(1);
		Texture necklace = animations.necklace.currentsprite.getTexture(), sand = inits.sand1.sprite2[0].getTexture();
		InOrder order = inOrder(Home.batch);
		order.verify(Home.batch).draw(eq(necklace), any(float[].class), anyInt(), anyInt());
		order.verify(Home.batch, atLeastOnce()).draw(eq(sand), any(float[].class), anyInt(), anyInt());
		Home.batch = batch;
		settle();

		tapWorld(inits.start[9].bounds[1]);
		assertEquals(12, animations.animstate);
		// State 12 hands on to 7 and 7 to 0 with no further tap.
		waitFor(7);
		waitFor(0);
		settle();

		tapWorld(inits.start[18].bounds[1]);
		assertEquals(21, animations.animstate);
		waitFor(28);
		settle();

		tapWorld(inits.start[13].bounds[1]);
		assertEquals(27, animations.animstate);
		settle();
		// Setting boundCheck by hand re-arms the object without swimming away, so the second tap
		// on the same object plays 16 where the first played 27.
		inits.start[13].boundCheck[1] = true;
		tapWorld(inits.start[13].bounds[1]);
		assertEquals(16, animations.animstate);
		settle();
	}

	@Test
	public void swimmingPastAWormWhileFacingItPlaysItOnce() {
		play();
		// Up to four swims right, each given 120 frames, until the fish passes the last worm row
		// and anims5 takes worm5's state, 32.
		for (int i = 0; i < 4 && animations.anims5 == 0; i++) {
			tap(W - 1, H / 2);
			for (int j = 0; j < 120 && animations.anims5 == 0; j++) frames(1);
		}
		assertEquals(32, animations.anims5);
		frames(1);
		verify(animations.worm5.sound).play();
		assertEquals(inits.start[25].sprite2[0].getX(), animations.worm5.xx, 0f);
		settle();
		frames(60);
		assertEquals(0, animations.anims5);
		verify(animations.worm5.sound).stop();
		assertFalse(inits.start[25].turn);
		// The worm's sound starts once for the whole pass and is stopped at its end.
		verify(animations.worm5.sound, times(1)).play();
	}

	@Test
	public void idleAnimationPlaysOnceAfterSixteenSecondsUntouched() {
		play();
		// At 0.25 s a frame, 60 frames are 15 s, still too soon; frame 64 reaches 16 s.
		delta = 0.25f;
		frames(60);
		assertEquals(0, animations.animstate);
		for (int i = 0; i < 10 && animations.animstate != 25; i++) frames(1);
		assertEquals(25, animations.animstate);
		verify(animations.idle.sound).play();
		frames(10);
		assertEquals(0, animations.animstate);
		assertFalse(anims.animstart);
		verify(animations.idle.sound).play();

		// it takes turns with the idle music, which is opened once
		for (int round = 0; round < 3; round++) {
			for (int i = 0; i < 100 && animations.animstate != 25; i++) frames(1);
			frames(10);
		}
		// Over the first idle run and three more rounds the idle sound plays twice in all, and its
		// file is opened only once.
		verify(animations.idle.sound, times(2)).play();
		verify(Gdx.audio).newMusic(argThat(file -> file.path().equals("sounds/21_idle_v2.mp3")));
	}
}
