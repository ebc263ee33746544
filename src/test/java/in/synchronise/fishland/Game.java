package in.synchronise.fishland;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Runs the real Home frame by frame on the test thread, on a 1280 x 720 screen of density 1: GL,
 * audio, input, net and the app are Mockito mocks, files come from the assets on the class path.
 */
public abstract class Game {
	static final int W = 1280, H = 720;
	static float delta = 1 / 60f;
	Leaderboard leaderboard;
	Home home;

	@Before
	public void start() {
		GdxNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		Gdx.app = mock(Application.class);
		when(Gdx.app.getType()).thenReturn(Application.ApplicationType.HeadlessDesktop);
		Gdx.net = mock(Net.class);
		Gdx.input = mock(Input.class);
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenAnswer(i -> {
			Music music = mock(Music.class);
			boolean[] playing = {false};
			doAnswer(a -> playing[0] = true).when(music).play();
			doAnswer(a -> playing[0] = false).when(music).stop();
			when(music.isPlaying()).thenAnswer(a -> playing[0]);
			return music;
		});
		Gdx.graphics = mock(Graphics.class, withSettings().stubOnly());
		when(Gdx.graphics.getWidth()).thenReturn(W);
		when(Gdx.graphics.getHeight()).thenReturn(H);
		when(Gdx.graphics.getBackBufferWidth()).thenReturn(W);
		when(Gdx.graphics.getBackBufferHeight()).thenReturn(H);
		when(Gdx.graphics.getDensity()).thenReturn(1f);
		when(Gdx.graphics.supportsExtension(any())).thenReturn(true);
		when(Gdx.graphics.getDeltaTime()).thenAnswer(i -> delta);
		when(Gdx.graphics.getRawDeltaTime()).thenAnswer(i -> delta);
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;

		delta = 1 / 60f;
		Home.homeShown = false;
		LoadingScreen.loadingHome = false;
		anims.backbtn = true;
		camcontroller.activeTouch = 0;
		leaderboard = mock(Leaderboard.class);
		home = new Home(leaderboard);
		home.create();
		// the home atlas loads on the asset manager's own thread
		until(() -> Home.homeShown);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) home.render();
	}

	/** Frames until done, or a cap; loading runs on the asset managers' own threads. */
	void until(BooleanSupplier done) {
		for (int i = 0; i < 100000 && !done.getAsBoolean(); i++) frames(1);
	}

	/** The input processor the game set last. */
	static InputProcessor input() {
		ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
		verify(Gdx.input, atLeastOnce()).setInputProcessor(processor.capture());
		return processor.getValue();
	}

	/** A tap at screen (x, y), y down, then a frame. */
	void tap(int x, int y) {
		input().touchDown(x, y, 0, 0);
		input().touchUp(x, y, 0, 0);
		frames(1);
	}

	/** A tap on the centre of a rectangle in bottom-up screen space. */
	void tap(Rectangle r) {
		tap((int) (r.x + r.width / 2), (int) (H - r.y - r.height / 2));
	}

	/** A tap on the centre of a rectangle in world space. */
	void tapWorld(Rectangle r) {
		tap((int) (r.x + r.width / 2 - Home.cam.position.x + W / 2), (int) (H - (r.y + r.height / 2 - Home.cam.position.y + H / 2)));
	}

	/** Play, wait for the loading screen, then bring the fish out of the cave. */
	void play() {
		tap(homeimage.bounds[5]);
		until(() -> Home.fishInCave);
		tapWorld(inits.start[3].bounds[1]);
		settle();
	}

	/** Frames until no animation runs and the fish and camera are still. */
	void settle() {
		until(() -> !(anims.animstart || animations.animdrawcheck || Home.movecam || inits.fishtouch.hasActions()));
	}
}
