/*
 * Hit tests between rectangles and points, most of them with margins scaled by inits.overallscale,
 * plus a distance-based scale factor. normal is the exact inclusive test that Home uses for its
 * buttons. The other point tests widen the rectangle by fixed multiples of overallscale, so a
 * touch near an object still counts.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class OverlapTester {
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		// Uses strict comparisons, so rectangles that only share an edge do not overlap.
		if (r1.x < r2.x + r2.width && r1.x + r1.width > r2.x
				&& r1.y < r2.y + r2.height && r1.y + r1.height > r2.y)
			return true;
		else
			return false;
	}

	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		if (r.x <= p.x && r.x + r.width >= p.x && r.y <= p.y
				&& r.y + r.height >= p.y)
			return true;
		else
			return false;
	}

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		if (r.x - (inits.overallscale*240f) <= x && r.x + r.width + (inits.overallscale*240f) >= x && r.y - (inits.overallscale*240f) <= y
				&& r.y + r.height + (inits.overallscale*240f) >= y)
			return true;
		else
			return false;
	}

	public static boolean pointOutRectangle(Rectangle r, float x, float y) {
		// Returns true when the point lies outside a rectangle widened by 900 scaled units on the
		// left, right and top, and by 240 below.
		if (r.x - (inits.overallscale*900f) >= x || r.x + r.width + (inits.overallscale*900f) <= x || r.y - (inits.overallscale*240f) >= y
				|| r.y + r.height + (inits.overallscale*900f) <= y)
			return true;
		else
			return false;
	}

	public static boolean normal(Rectangle r, float x, float y) {
		if (r.x <= x && r.x + r.width >= x && r.y <= y
				&& r.y + r.height >= y)
			return true;
		else
			return false;
	}

	/**
	 * Keeps the exact horizontal span, but accepts points up to 1440 scaled units below and 480
	 * above.
	 */
	public static boolean worm(Rectangle r, float x, float y) {
		 if (r.x <= x && r.x + r.width >= x && r.y-(inits.overallscale*1440f)<= y
		 && r.y + r.height +(inits.overallscale*480f)>= y)
			return true;
		 else
		 return false;
	}

	public static boolean pointInRectangle1(Rectangle r, float x, float y) {
		if (r.x - (inits.overallscale*480f) <= x && r.x + r.width + (inits.overallscale*1600f) >= x && r.y - (inits.overallscale*1600f) <= y
				&& r.y + r.height + (inits.overallscale*1600f) >= y)
			return true;
		else
			return false;
	}

	public static boolean main(Rectangle r, float x, float y) {
		if (r.x - (inits.overallscale*2000f) <= x && r.x + r.width + (inits.overallscale*2000f) >= x && r.y - (inits.overallscale*2000f) <= y
				&& r.y + r.height + (inits.overallscale*2000f) >= y)
			return true;
		else
			return false;
	}

	/**
	 * Uses the larger of |dx| and |dy| from the rectangle's corner as the distance d. Beyond 1800s
	 * (s = overallscale) the result is 0.001, and under 600s it is s. Between those it is
	 * s*600s/d. For example, d = 1200s gives s/2.
	 */
	public static float scale(Rectangle r, float x, float y) {
		// This is false only when the point sits exactly on the corner, which yields 0.001.
		if (r.x > x || r.x < x || r.y > y || r.y < y) {
			float dx = r.x - x;
			float dy = r.y - y;
			if (dx < 0) {
				dx = -dx;
			}
			if (dy < 0) {
				dy = -dy;
			}
			// Use the larger of both distances.
			if (!(dx > dy)) {
				dx = dy;
			}
			if (dx > (1800f * inits.overallscale)) {
				return 0.001f;
			} else if(dx < (600f * inits.overallscale)) {
				return (1f*inits.overallscale);
			}
			else 
				return inits.overallscale * 1f * 600f * inits.overallscale / dx;
		} else {
			return 0.001f;
		}
	}
}
