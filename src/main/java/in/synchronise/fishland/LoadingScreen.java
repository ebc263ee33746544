/*
 * Draws a spinning logo while asset managers load, then hands control back to Home through its
 * static screen flags. Home sets loadingHome or loadingGame, musicVolume and logoRotation before
 * raising upcheck. Home.render then calls create once and load every frame. create must run first
 * because load uses the batch and sprite it builds. A game load ends with a music crossfade that
 * lowers upcheck and sets fishInCave.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class LoadingScreen {
	static boolean loadingGame;
	static boolean fadingMusic;
	static boolean loadingHome;
	static boolean homeLoaded;
	static SpriteBatch batch;
	static Texture fish;
	static Sprite fishlogo;
	static float w;
	static float h;
	static float overallscale;
	static float logoRotation;
	static float musicVolume;
	static float dpi;

	public static void create() {
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		dpi = Gdx.graphics.getDensity();
		overallscale = ((w / (160 * dpi)) * 0.03f)
				* ((dpi * 160) / 96);
		batch = new SpriteBatch();
		fish = new Texture(Gdx.files.internal("load.png"), true);
		fishlogo = new Sprite(fish);
		fishlogo.setBounds((w - (200 * overallscale)) / 2,
				(h - (200 * overallscale)) / 2, 200 * overallscale,
				200 * overallscale);
		fishlogo.getTexture().setFilter(TextureFilter.MipMapLinearNearest,
				TextureFilter.Linear);
		fishlogo.setOrigin(fishlogo.getWidth() / 2, fishlogo.getHeight() / 2);
	}

	public static void load() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1, 1, 1, 1);
		logoRotation -= 5f;
		// Once the home assets finish, homeLoaded is set, and the next block shows home and ends
		// the loading screen in the same frame.
		if (loadingHome && homeimage.manager.update()) {
			homeimage.load();
			loadingHome = false;
			homeLoaded = true;
		}
		if (homeLoaded) {
			Home.homeShown = true;
			homeLoaded = false;
			Home.upcheck = false;
		}
		// The && chain short-circuits, so each manager is only polled after the earlier ones
		// report done. The init calls below run once, in the frame where all eleven have finished.
		if (loadingGame && inits.startmanager.update()
				&& inits.sandmanager.update() && inits.plantmanager.update()
				&& inits.mountmanager.update()
				&& animations.worm5.manager.update()
				&& animations.worm1.manager.update()
				&& animations.worm2.manager.update()
				&& animations.worm3.manager.update()
				&& animations.worm4.manager.update()
				&& animations.idle.manager.update()
				&& animations.comingout.manager.update()) {
			inits.startinit(w, h);
			inits.sandinit(w, h);
			inits.mountinit(w, h);
			inits.plantinit(w, h);
			animations.idle.loadanim();
			animations.worm5.loadanim();
			animations.worm1.loadanim();
			animations.worm2.loadanim();
			animations.worm3.loadanim();
			animations.worm4.loadanim();
			animations.comingout.loadanim();
			// The cave-exit animation takes its bounds from the first bounds entry of the fourth
			// start sprite set, which startinit has just filled.
			animations.comingout.setbounds(inits.start[3].bounds[0]);
			Home.gameShown = true;
			loadingGame = false;
			fadingMusic = true;
		}
		// Fades the start music by 0.01 per frame, which takes about 100 frames from full volume.
		// Once it stops, the background loop starts and the loading screen ends.
		if (fadingMusic) {
			musicVolume -= 0.01;
			if (musicVolume <= 0) {
				Home.startsound.stop();
			} else {
				Home.startsound.setVolume(musicVolume);
			}
			// This also passes in the frame where stop runs, so the background loop starts as soon
			// as the volume reaches zero.
			if (!Home.startsound.isPlaying()) {
				effect.dt = 0.01f;
				Home.bgsound.play();
				Home.bgsound.setVolume(1f);
				Home.bgsound.setLooping(true);
				musicVolume = 0f;
				Home.fishInCave = true;
				fadingMusic = false;
				Home.upcheck = false;
			}
		}
		batch.begin();
		fishlogo.setRotation(logoRotation);
		fishlogo.draw(batch);
		batch.end();
	}
}
