package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * A row of totalpoints copies of one particle effect, spaced width apart, that are recycled from
 * end to end as the camera moves. The effect array is static, so each new instance replaces the
 * array that every instance reads.
 */
class effect {


	float a =  inits.overallscale;


	int totalpoints;
	float camwidth;
	float[] campointx;
	int[] positions;
	float width;
	float y;
	static ParticleEffect[] effect;
	static Array<ParticleEmitter> emitters;
	static float dt = 1f;
	boolean shade;



	effect(String name, int totalpoints, float width, float x, float y, boolean shade, float maxScale) {

// Only x is scaled by screen width. For example, with Home.w = 2048 the scale is 2 and x counts
// double, while width and y are used as given.
float scale = Home.w / 1024f;
		this.totalpoints = totalpoints;
		this.width = width;
		this.camwidth = Home.w;
		this.shade = shade;
		this.campointx = new float[this.totalpoints];
		this.positions = new int[this.totalpoints];
		effect = new ParticleEffect[this.totalpoints];

		// Tiles are laid out right to left. With totalpoints = 5 the centre is ceil(2.5) = 3, so
		// campointx[i] = (3 - i) * width - x * scale, and index 0 starts rightmost.
		int centerPoint = (int) Math.ceil(this.totalpoints / 2f);

		for (int i = 0; i < this.totalpoints; i++)

			this.campointx[i] = (i * (-this.width)) - x*scale + (centerPoint * this.width);


		for (int i = 0; i < this.totalpoints; i++)

			this.positions[i] = i;


		for (int i = 0; i < this.totalpoints; i++) {
			effect[i] = new ParticleEffect();

			effect[i].load(Gdx.files.internal (name), Gdx.files.internal(""));

			effect[i].setPosition(this.campointx[i], y);

			// The emitters are copied first because clearing getEmitters() empties the list they
			// came from. The file must hold at least one emitter, or get(0) fails.
			emitters= new Array<>(effect[i].getEmitters());

			// keep only the first emitter of the loaded effect
			effect[i].getEmitters().clear();
			effect[i].getEmitters().add(emitters.get(0));

							// The particle scale ranges from a*20 up to maxScale, and the velocity is
							// pinned at a*200 at both ends.
							effect[i].getEmitters().get(0).getXScale().setHighMax(maxScale);
							effect[i].getEmitters().get(0).getXScale().setHighMin(a*20f);
			effect[i].getEmitters().get(0).getYScale().setHighMax(maxScale);
							effect[i].getEmitters().get(0).getYScale().setHighMin(a*20f);
							effect[i].getEmitters().get(0).getVelocity().setHighMax(a*200f);
							effect[i].getEmitters().get(0).getVelocity().setHighMin(a*200f);

		}

		this.y = y;

		}



	/**
	 * The index is the creation index, not a slot in positions.
	 */
	public ParticleEffect getsprite(int index) {
		return effect[index];
	}

		/**
		 * This rotates the array one step. It throws on an empty array.
		 */
		public void mShiftRight(int[] a) {
			int temp = a[a.length - 1];
			for (int i = a.length - 1; i > 0; i--) {
				a[i] = a[i - 1];
			}
			a[0] = temp;
		}
		public void mShiftLeft(int[] a) {
			int temp = a[0];
			for (int i = 0; i < a.length - 1; i++) {
				a[i] = a[i + 1];
			}
			a[a.length - 1] = temp;
		}

	// moves the outermost effect to the other end when the camera passes it
	public void loop(float campos) {
		// positions[0] is always the rightmost effect and the last slot the leftmost. Once the
		// camera comes within half a screen of the right end, the leftmost effect jumps one width
		// past it and the rotation makes it the new positions[0].
		if (campos > effect[this.positions[0]].getEmitters().get(0).getX() - (camwidth / 2f)) {
			effect[this.positions[totalpoints - 1]].getEmitters().get(0).setPosition(effect[this.positions[0]].getEmitters().get(0).getX() + this.width, this.y);
			mShiftRight(this.positions);
			 }

		if (campos < effect[this.positions[totalpoints - 1]].getEmitters().get(0).getX() + (camwidth / 2f)) {
			effect[this.positions[0]].getEmitters().get(0).setPosition(effect[this.positions[totalpoints - 1]].getEmitters().get(0).getX() - this.width, this.y);
			mShiftLeft(this.positions);
			 }

	}

	public void loopdraw(ParallaxCamera cam, SpriteBatch batch) {
		batch.setProjectionMatrix(cam.calculateParallaxMatrix(1f, 1f));
		if (shade) {
		batch.setShader(inits.shader);
			}
			batch.begin();
			for (int i = 0; i < this.totalpoints; i++) {

					// This steps the effect by dt per frame, not by frame time, before drawing
					// it: 1 until the first loading screen ends, which fills the rows while it
					// still covers them, then 0.01 at rest and 0.05 while the fish is dragged.
					getsprite(i).draw(batch, dt);
			}
			batch.end();
				// The default shader is restored even when shade is false, so later batch users
				// never inherit the custom one.
				batch.setShader(inits.defaultShader);


	}



	}
