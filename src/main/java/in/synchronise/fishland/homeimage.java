/*
 * Builds the home screen's sprites from one texture atlas in two steps. home() reads the screen
 * size, derives the scale factor a and the background heights, and queues the atlas for loading.
 * load() needs home() first: it takes every region named "a", places each sprite by its index and
 * caches its rectangle in bounds.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

class homeimage {

static String name;
static float dpi;
public static Sprite[] sprite;
static Array<Sprite> skeleton;
static float a;
static Rectangle[] bounds;
static AssetManager manager;

static float w;
static float h;
static float h1;
static float h2;
static float w1;
static float h3;


	public static void home(String filename) {
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		w1 = w;
		// height of the 4:3 background at full screen width
		h1 = (int) (w1 / 1.333333333333333);
		h2 = h1;
		name = filename;
		dpi = Gdx.graphics.getDensity();

		// The density terms cancel, so a equals w/3200: on a 1600-pixel-wide screen a = 0.5, and a
		// 200-unit size becomes 100 pixels.
		a = (w / (dpi * 160f)) * 0.03f * ((dpi * 160f) / 96f);

		// half of the vertical overflow of the background beyond the screen
		h1 = h1 - h;
		h1 = h1 / 2f;
		  // h3 is the usable top edge: when the background overflows, h3 equals h (w=1200, h=800
		  // gives h1=50 and h3=900-100=800); when it is shorter, h=1000 gives h1=-50 and h3=950.
		  if (h1 < 0) h3 = h2 - h1;
		  if (h1 == 0) h3 = h2;
		  if (h1 > 0) h3 = h2 - (h1 * 2f);

		manager = new AssetManager();
		manager.load(name, TextureAtlas.class);
	}


	public static void load() {

		// Blocks until the atlas queued by home() is ready.
		if (!manager.isLoaded(name)) manager.finishLoading();
			skeleton = manager.get(name, TextureAtlas.class).createSprites("a");

		sprite = new Sprite[skeleton.size];
		bounds = new Rectangle[skeleton.size];

		for (int i=0; i < skeleton.size; i++) {
			sprite[i] = skeleton.get(i);
			sprite[i].setOrigin(0f, 0f);

			if (i == 0) {
				 // The -h1 offset centres the background vertically on screen.
				 sprite[0].setBounds(0f, -h1, w1, h2); 
				} 
			if (i == 1) { 
				sprite[1].setBounds(30f * a, h - (230f * a), 200f * a, 200f * a); 
				} 
			if (i == 2) {
				 sprite[2].setBounds(((w  - 1600f * a) /2f), ((h - 800f * a) /2f), 1600f * a, 800f * a);
				} 

				if (i == 3) {
					 sprite[3].setBounds(30f * a, h3 - (190f * a), 800f * a, 158f * a);
					}

			if (i == 4) {
				 sprite[4].setBounds(w - (830f * a), h - (209f * a), 800f *a, 158f * a); 
				} 

			if (i == 5) { 
				sprite[5].setBounds(((w - 425f * a) /2f), ((h - 1000f * a) /2f), 425f * a, 425f * a);
				} 

			if (i == 6) 
				sprite[6].setBounds(((w - 1600f * a) /2f), ((h - 800f * a) /2f), 1600f * a, 800f * a);
			if (i == 7) 
				sprite[7].setBounds(((w - 1600f * a) /2f), ((h - 800f * a) /2f), 1600f * a, 800f * a);
			if (i == 8) 
				sprite[8].setBounds(((w - 1600f * a) /2f), ((h - 800f * a) /2f), 1600f * a, 800f * a);

			if (i == 9) 
				sprite[9].setBounds(0f, (h - 174f * a), 400f * a, 174f * a);

			if (i == 10) {
				sprite[10].setBounds(0f, 0f, 400f * a, 174f * a);
				sprite[10].flip(true, false);
				}

           if (i == 11)
                sprite[11].setBounds(0f, (h - 260f * a), w, 260f * a);

			if (i == 12) 
				sprite[12].setBounds(((w - 800f * a) /2f), (h - (209f * a)), 800f * a, 158f * a);

			if (i == 13) 
				sprite[13].setBounds(((w - 2100f * a) /2f), h3 - (1000f * a), 2100f * a, 1050f * a);

			// Indices with no case above keep the bounds that createSprites gave them.
			bounds[i] = sprite[i].getBoundingRectangle();
			}

		} 


}
