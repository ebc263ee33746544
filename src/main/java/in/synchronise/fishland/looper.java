/*
 * Tiles copies of one atlas region side by side into an endless parallax strip. The constructor
 * places totalpoints copies one width apart, and positions keeps their indices ordered from the
 * rightmost tile to the leftmost. Each frame, loops or looppm moves one edge tile to the opposite
 * end and rotates positions to match. loopdraw draws the strip with this layer's parallax factors.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

class looper {

    int totalpoints;
    float width;
    float camwidth;
    float parallax;
    float parallaxy;

    float[] campointx;
    int[] positions;
	public Sprite[] sprite2;

	float y;

	boolean shade;

    public Sprite getsprite(int index) {
        return sprite2[index];
    }

    looper(TextureAtlas atlas, String name, int totalpoints, float width, float x, float y, float parallax, float camwidth, float parallaxy, Boolean shade, float scale) {
        this.totalpoints = totalpoints;
        this.width = width;
        this.camwidth = camwidth;
        this.parallaxy = parallaxy;
        this.campointx = new float[this.totalpoints];
        this.shade = shade;

        // With 3 tiles, width 100 and x = 0, centerPoint = ceil(1.5) = 2, so the tiles sit at 200,
        // 100 and 0.
        int centerPoint = (int) Math.ceil(this.totalpoints / 2f);

        for (int i = 0; i < this.totalpoints; i++)
            this.campointx[i] = (i * (-this.width)) - x + (centerPoint * this.width);

        this.positions = new int[this.totalpoints];
        for (int i = 0; i < this.totalpoints; i++)
            this.positions[i] = i;

        this.sprite2 = new Sprite[this.totalpoints];

        for (int i = 0; i < this.totalpoints; i++) {
            // The sprites share the atlas page texture, so the filter and wrap set below apply to
            // every region on that page.
            sprite2[i] = new Sprite(atlas.createSprite(name));
            sprite2[i].setOrigin(0f, 0f);
            sprite2[i].setPosition(this.campointx[i], y);
			sprite2[i].setScale(scale);
 			sprite2[i].getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
 			sprite2[i].getTexture().setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
			if (name.equals("jelly")) {
			sprite2[i].setColor(0.7f, 0.0f, 0.5f, 1);
			}		

        }

        this.parallax = parallax;
        this.y = y;
    }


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

    // moves the outermost tile to the other end when the camera passes it
    public void loops(float campos) {
        // When the scaled camera passes the left edge of the rightmost tile, the leftmost tile
        // jumps one width past it. With the tiles at 200/100/0, a camera at 210 moves the tile at
        // 0 to 300.
        if (campos * parallax > this.sprite2[this.positions[0]].getX()) {
            sprite2[this.positions[totalpoints - 1]].setX(sprite2[this.positions[0]].getX() + this.width);
            mShiftRight(this.positions);
        }

        // This side adds half a camera width as a margin, so a tile is moved before the camera
        // reaches the leftmost edge.
        if (campos * parallax < this.sprite2[this.positions[totalpoints - 1]].getX() + (camwidth / 2f)) {
            sprite2[this.positions[0]].setX(sprite2[this.positions[totalpoints - 1]].getX() - this.width);
            mShiftLeft(this.positions);
        }

    }

    /**
     * Same recycling as loops, without the half-width margin on the left side.
     */
    public void looppm(float campos) {
        if (campos * parallax > this.sprite2[this.positions[0]].getX()) {
            sprite2[this.positions[totalpoints - 1]].setX(sprite2[this.positions[0]].getX() + this.width);
            mShiftRight(this.positions);
        }

        if (campos * parallax < this.sprite2[this.positions[totalpoints - 1]].getX()) {
            sprite2[this.positions[0]].setX(sprite2[this.positions[totalpoints - 1]].getX() - this.width);
            mShiftLeft(this.positions);
        }

    }

    public void loopdraw(ParallaxCamera cam, SpriteBatch batch) {
        batch.setProjectionMatrix(cam.calculateParallaxMatrix(parallax, parallaxy));
        if (shade) {
		batch.setShader(inits.shader);
		}

		batch.begin();
        for (int i = 0; i < totalpoints; i++) {

            // draw only tiles that overlap the visible area
            if (Home.cam.position.x * parallax  - Home.w / 1.9 < getsprite(i).getX() + getsprite(i).getBoundingRectangle().width && Home.cam.position.x * parallax + Home.w / 1.9 > getsprite(i).getX())  {
                getsprite(i).draw(batch);
            }
        }
        batch.end();
        // Restores the default shader so batches drawn later are not shaded.
        batch.setShader(inits.defaultShader);


    }


}
