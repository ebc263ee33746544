package in.synchronise.fishland;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

/**
 * Screen state lives in static flags: homeShown for home, menuShown for menu, gameShown for game,
 * fishInCave while the game waits for a tap on the cave, upcheck for the loading screen and info
 * for the info page. Render checks each flag in turn, so more than one screen can draw in a frame.
 */
public class Home extends ApplicationAdapter implements ApplicationListener,
		Leaderboard {

	static boolean homeLoading = true; // Check if assets are
								// done loading
	static boolean homeShown; // Home screen is shown
	static boolean menuShown;
	static boolean gameShown;
	static boolean fishInCave;
	public static float w;
	public static float h;
	public static ParallaxCamera cam;
	public static int fishstate;
	public static boolean movecam;
	public static float cloudTilt;
	public static float topCloudX;
	public static float bottomCloudX;
	public static float rippleY;
	public static float playScale = 1.0f;
	public static float menuImage;
	public static float dt;
	public static float a;

	static float overallscale;
	public static int adCount;
	public static float backArmed;
	public static float backLit;
	public static float backAlpha;
	public static float backRed;
	public static float backGreen;
	public static float backBlue;

	static SpriteBatch batch;
	static float deltatime;
	static float dpi;
	static Stage stage;
	static boolean tiltCcw = true;
	static boolean playShrinking = true;
	static boolean rippleDown = true;
	static ParticleEffect effect;
	static Array<ParticleEmitter> emitters;
	static Music bgsound;
	static Music startsound;
	static boolean upcheck;
	static boolean loadbegin;
	static boolean turnedleft;
	static boolean turnedright;
	static float idledt;
	static Leaderboard leaderboard;
	static boolean resumed;
	static boolean info;
	static boolean infobegin;
	static boolean privacy;
	static boolean hbpress;
	static boolean gameRunning;

	public Home(Leaderboard leaderboard) {
		Home.leaderboard = leaderboard;
	}

	@Override
	public void resume() {
		resumed = true;
		gameRunning = true;
	}

	@Override
	public void create() {
		gameRunning = true;
		if (leaderboard != null) {
			leaderboard.initByHome(this);
			leaderboard.loadInterstitial();
		}
		// Starts at 2 so the first showAd call shows an interstitial; after that, one shows on
		// every third call.
		adCount = 2;
		homeimage.home("main.txt");
		// The range is inclusive, so menuImage is 0..3 and picks one of four menu images in render.
		menuImage = MathUtils.random(0, 3);
		// Keeps the platform back key from closing the app.
		Gdx.input.setCatchKey(Keys.BACK, true);
		camcontroller.fishMovable = false;
		upcheck = false;
		infobegin = false;
		loadbegin = false;
		privacy = false;
		homeLoading = true;
		menuShown = false;
		gameShown = false;
		fishInCave = false;
		info = false;
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		dpi = Gdx.graphics.getDensity();
		// dpi cancels out, leaving w * 0.03 / 96; a screen 1920 pixels wide gives 0.6.
		overallscale = ((w / (160 * dpi)) * 0.03f)
				* ((dpi * 160) / 96);
		a = overallscale;
		inits.gameinit(w, h);
		drawNupdate.init(w, h);
		startsound = Gdx.audio.newMusic(Gdx.files.internal("sounds/main.mp3"));
		bgsound = Gdx.audio.newMusic(Gdx.files
				.internal("sounds/26_underwaterLoop.mp3"));
		startsound.play();
		startsound.setLooping(true);
		topCloudX = w;
		bottomCloudX = -400 * a;
		// The ripple starts at the bottom of its travel, which render keeps between h3 - 1000a and
		// h3 - 950a.
		rippleY = homeimage.h3 - 1000 * a;
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal("test.p"), Gdx.files.internal(""));
		effect.setPosition(Gdx.graphics.getWidth() / 2,
				Gdx.graphics.getHeight() / 2);
		// Copy every emitter first, then leave only the first one in the effect.
		emitters = new Array<ParticleEmitter>(effect.getEmitters());
		effect.getEmitters().clear();
		effect.getEmitters().add(emitters.get(0));
		effect.getEmitters().get(0).getXScale().setHighMax(60 * a);
		effect.getEmitters().get(0).getXScale().setHighMin(40 * a);
		effect.getEmitters().get(0).getYScale().setHighMax(60 * a);
		effect.getEmitters().get(0).getYScale().setHighMin(40 * a);
		effect.getEmitters().get(0).getVelocity().setHighMax(450 * a);
		effect.getEmitters().get(0).getVelocity()
				.setHighMin(400 * a);
	}

	public static void showAd() {
		adCount++;
		if (leaderboard != null && adCount == 3) {
			adCount = 0;
			leaderboard.showInterstitial();
		}
	}

	@Override
	public void render() {
		// The first frame after resume runs with zero delta, so time spent paused doesn't reach
		// the game update as one large step.
		if (resumed == false) {
			deltatime = Gdx.graphics.getDeltaTime();
		} else {
			deltatime = 0.0f;
		}
		// Polls the home asset manager every frame; sprites are built and the home screen shown
		// only once loading reports done.
		if (homeLoading && homeimage.manager.update()) {
			homeimage.load();
			homeLoading = false;
			homeShown = true;
		}
		if (homeShown || menuShown) {
			// These are fixed steps per frame, not scaled by delta time, so speed follows the
			// frame rate.
			topCloudX -= 300 * 1 * a / 60;
			bottomCloudX += 300 * 1 * a / 60;

			// Set min and max limits for tilt.
			if (cloudTilt < -5) {
				tiltCcw = true;
			}
			if (cloudTilt > 5) {
				tiltCcw = false;
			}
			// When tiltCcw true ccw,when false cw.
			if (tiltCcw) {
				cloudTilt += 30 * 1 * a / 60;
			} else {
				cloudTilt -= 30 * 1 * a / 60;
			}

			// Reset cloud position when offscreen.
			if (topCloudX < -400 * a) {
				topCloudX = w;
				bottomCloudX = -400 * a;
			}
		}
		// Draw home Screen sprites.

		if (homeShown) {
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			Gdx.gl.glClearColor(0, 0, 0, 1);
			batch.getProjectionMatrix().setToOrtho2D(0, 0, w,
					h);
			// Pulse fish by a fixed step each frame.
			if (playShrinking) {
				playScale -= 0.005f; // Decrease scale.
			} else {
				playScale += 0.005f; // Increase scale.
			}
			// Check if scale has crossed minimum and maximum.
			if (playScale < 0.85) {
				playShrinking = false; // Start increasing scale.
			}
			if (playScale > 1) {
				playShrinking = true; // Start decreasing scale.
			}
			// Move ripple wave up and down.
			if (rippleDown) {
				rippleY -= 30 * 1 * a / 60;
			} else {
				rippleY += 30 * 1 * a / 60;
			}
			// Check if ripple has hit bottom and top.
			if (rippleY < homeimage.h3 - 1000 * a) {
				rippleDown = false;
			}
			if (rippleY > homeimage.h3 - 950 * a) {
				rippleDown = true;
			}
			batch.begin();
			// Position clouds.
			homeimage.sprite[9].setPosition(topCloudX, homeimage.sprite[9].getY());
			homeimage.sprite[10]
					.setPosition(bottomCloudX, homeimage.sprite[10].getY());
			// Rotate clouds.
			homeimage.sprite[9].setRotation(cloudTilt);
			homeimage.sprite[10].setRotation(cloudTilt);
			homeimage.sprite[10].setOrigin(homeimage.sprite[10].getWidth(),
					homeimage.sprite[10].getHeight());
			// Draw main spritesheet.
			homeimage.sprite[0].draw(batch);
			homeimage.sprite[9].draw(batch);
			homeimage.sprite[10].draw(batch);
			homeimage.sprite[3].draw(batch);
			homeimage.sprite[5].setOrigin(homeimage.bounds[5].width / 2,
					homeimage.bounds[5].height / 2);
			homeimage.sprite[5].setScale(playScale);
			homeimage.sprite[5].draw(batch);
			homeimage.sprite[13].setPosition(homeimage.sprite[13].getX(),
					rippleY);
			homeimage.sprite[13].draw(batch);
			batch.end();
		}
		// Draw menu screen sprites.
		if (menuShown) {
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch.getProjectionMatrix().setToOrtho2D(0, 0, w,
					h);
			batch.begin();
			homeimage.sprite[0].setColor(1f, 1f, 1f, 0.3f);
			homeimage.sprite[0].draw(batch);
			if (menuImage == 0) {
				homeimage.sprite[2].draw(batch);
			}
			if (menuImage == 1) {
				homeimage.sprite[6].draw(batch);
			}
			if (menuImage == 2) {
				homeimage.sprite[7].draw(batch);
			}
			if (menuImage == 3) {
				homeimage.sprite[8].draw(batch);
			}

			batch.end();
		}
		// Draw game graphic.
		if (gameShown) {
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			dt = deltatime;
			drawNupdate.idlefish();
			drawNupdate.draw(dt, batch);
			animations.animupdate();
			animations.animationdraw(batch);
			drawNupdate.camupdate(dt);
			drawNupdate.update(dt);
			// Caps the stage step at 1/60 s so a slow frame doesn't push actions far ahead.
			stage.act(Math.min(dt, 1 / 60f));
			stage.draw();
		}
		// Draw loading screen.
		if (upcheck) {
			// loadbegin makes LoadingScreen.create run once per visit to the loading screen.
			if (loadbegin) {
				LoadingScreen.create(); // Start loading of assets.
				loadbegin = false; // Don't run this method again.
			}
			LoadingScreen.load(); // Loading update and render.
		}
		if (info) {
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			Gdx.gl.glClearColor(1, 1, 1, 1);
			// infobegin makes infopage.create run once per visit to the info page.
			if (infobegin) {
				infopage.create();
				infobegin = false;
			}
			infopage.render();
			startsound.setVolume(0.7f);
			batch.getProjectionMatrix().setToOrtho2D(0, 0, w,
					h);
			batch.begin();
			homeimage.sprite[11].draw(batch);
			homeimage.sprite[12].draw(batch);
			homeimage.sprite[1].draw(batch);
			homeimage.sprite[4].draw(batch);
			batch.end();
		}
		// Cleared at the end of the frame, so the zero delta applies to this whole frame.
		if (resumed) {
			resumed = false;
		}
	}

	/**
	 * Touch y is flipped with h - y because touch input has its origin at the top left and the
	 * bounds use the bottom left. The first tap arms the back button; a second tap while backArmed
	 * is nonzero returns home.
	 */
	public static Boolean backcheckoverlap(int x, int y) {
		if ((camcontroller.activeTouch1 == 1)
				&& OverlapTester.normal(homeimage.bounds[1], x, h
						- y)) {
			if (backArmed == 0) {
				hbpress = true;
				backLit = 1f;
				backAlpha = 1f;
				backArmed = 1f;
				backRed = (float) Math.random();
				backGreen = (float) Math.random();
				backBlue = (float) Math.random();
			} else {
				gotoHome();
			}
			return true;
		}
		return false;
	}

	public static Boolean playcheckoverlap(int x, int y) {
		if ((camcontroller.activeTouch1 == 1)
				&& OverlapTester.normal(homeimage.bounds[5], x, h
						- y)) {
			// The home assets are released here; gotoHome reloads them through homeimage.home and
			// LoadingScreen.loadingHome.
			homeimage.manager.dispose();
			homeShown = false;
			loadbegin = true;
			// LoadingScreen fades the start music from full volume and polls the game assets.
			LoadingScreen.musicVolume = 1f;
			LoadingScreen.loadingGame = true;
			LoadingScreen.logoRotation = 0f;
			upcheck = true;
			return true;
		}
		return false;
	}

	public static Boolean parentscheckoverlap(int x, int y) {
		if ((camcontroller.activeTouch1 == 1)
				&& OverlapTester.normal(homeimage.bounds[3], x, h
						- y)) {
			homeShown = false;
			menuShown = false;
			info = true;
			infobegin = true;
			return true;
		}
		return false;
	}

	/**
	 * Ignores the coordinates and always opens the info page.
	 */
	public static Boolean infocheckoverlap(int x, int y) {
		menuShown = false;
		info = true;
		infobegin = true;
		return true;
	}

	public static Boolean home(int x, int y) {
		if ((camcontroller.activeTouch1 == 1)
				&& OverlapTester.normal(homeimage.bounds[1], x, h
						- y)) {
			startsound.setVolume(1f);
			// The info page resources exist only while that page is shown, so they are disposed
			// only then.
			if (info) {
				infopage.infotex.dispose();
				infopage.stage.dispose();
				info = false;
			}
			homeShown = true;
			homeimage.sprite[0].setColor(1f, 1f, 1f, 1f);
			return true;
		}
		return false;
	}

	public static Boolean privacy(int x, int y) {
		if ((camcontroller.activeTouch1 == 1)
				&& OverlapTester.normal(homeimage.bounds[4], x, h
						- y)) {
			Gdx.net.openURI("https://privacy-policy.example/home");
			return true;
		}
		return false;
	}

	public static Boolean more(int x, int y) {
		if ((camcontroller.activeTouch1 == 1)
				&& OverlapTester.normal(homeimage.bounds[12], x, h
						- y)) {
			Gdx.net.openURI("https://developer-apps.example/apps");
			return true;
		}
		return false;
	}

	@Override
	public void pause() {
		gameRunning = false;
	}

	@Override
	public void resize(int width, int height) {
		// Refreshes w and h only; overallscale keeps its value from create.
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
	}

	@Override
	public void dispose() {
		batch.dispose();
		inits.font.dispose();
		effect.dispose();
		animations.idle.manager.dispose();
		animations.worm5.manager.dispose();
		animations.worm1.manager.dispose();
		animations.worm2.manager.dispose();
		animations.worm3.manager.dispose();
		animations.worm4.manager.dispose();
		animations.comingout.manager.dispose();
		inits.frontfish2.manager.dispose();
		inits.leftfish2.manager.dispose();
		inits.rightfish2.manager.dispose();
		inits.mountmanager.dispose();
		inits.sandmanager.dispose();
		inits.plantmanager.dispose();
		inits.startmanager.dispose();
		homeimage.manager.dispose();
		startsound.dispose();
		bgsound.dispose();
		if (drawNupdate.idlemusic != null) drawNupdate.idlemusic.dispose();
	}

	/**
	 * Returns from the game to home by running the loading screen again with loadingHome set, which
	 * reloads the home assets before the home screen shows. Back-button state is reset so the next
	 * back tap arms it again.
	 */
	public static void gotoHome() {
		hbpress = false;
		drawNupdate.backLitTime = 0f;
		backAlpha = 0f;
		backLit = 0f;
		backArmed = 0f;
		inits.fishtouch.clearActions();
		inits.camwidget.clearActions();
		if (info) {
			infopage.infotex.dispose();
			infopage.stage.dispose();
		}
		bgsound.stop();
		startsound.play();
		startsound.setLooping(true);
		startsound.setVolume(1f);
		homeimage.home("main.txt");
		LoadingScreen.loadingHome = true;
		loadbegin = true;
		upcheck = true;
		menuShown = false;
		gameShown = false;
		fishInCave = false;
		info = false;
		camcontroller.fishMovable = false;
		camcontroller.dt = 0f;
		homeimage.sprite[0].setColor(1f, 1f, 1f, 1f);
		anims.animstart = true;
		idledt = 0f;
		// Camera and widgets go back to the starting view, scaled by overallscale like the rest of
		// the layout.
		cam.position.set(594f * overallscale, -500f * overallscale, 0);
		inits.camwidget.setPosition(cam.position.x, cam.position.y);
		inits.fishtouch.setPosition(inits.centerx, inits.centery);
		movecam = true;
		// With zero duration, the scale takes effect at once.
		inits.camwidget.addAction(Actions.parallel(Actions.scaleTo(0.7f,
				0.7f, 0f, Interpolation.pow2)));
	}

	@Override
	public void sizeChanged() {
		// Runs only while the game is running (after create or resume, before pause), so a size
		// change during pause doesn't send the game home.
		if (gameRunning) {
			System.out.println("cccccccccccccccccccccccccccccccccccccccccccccccccccccccc");
			gotoHome();
		}
	}

	public static int checkanim() {
		return 1;
	}

	@Override
	public void appexit() {
	}

	@Override
	public void loadInterstitial() {
	}

	@Override
	public void showInterstitial() {
	}

	@Override
	public void initByHome(Leaderboard leaderboard) {
	}
}
