/*
 * Packs an RGBA Color into one float as four base-64 digits, red highest and alpha lowest, and
 * unpacks it again. Each channel keeps 64 levels (0 to 63), so the largest packed value, 64^4 - 1,
 * is 2^24 - 1 and stays exact in a float.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.graphics.Color;

public class Helper {
	static float PRECISION = 64; // 12bit color could typically be 16
	
	public static float colorToFloat(Color color){
		float packedColor = (float)Math.floor(color.r * (PRECISION - 1))*PRECISION*PRECISION*PRECISION;
		packedColor += Math.floor(color.g * (PRECISION - 1)) * PRECISION*PRECISION;
		packedColor += Math.floor(color.b * (PRECISION - 1)) * PRECISION;
		packedColor += Math.floor(color.a * (PRECISION - 1));
		return packedColor;
	}
	
	/**
	 * Digits come off with % and floor division, alpha first, so whatever is left after three
	 * divisions is red.
	 */
	public static Color floatToColor(float f){
		Color color = new Color();
		color.a = (f % PRECISION) / (PRECISION-1);
		f = (float)Math.floor(f / (PRECISION));
		color.b = (f % PRECISION) / (PRECISION-1);
		f = (float)Math.floor(f / (PRECISION));
		color.g = (f % PRECISION) / (PRECISION-1);
		f = (float)Math.floor(f / (PRECISION));
		color.r = f / (PRECISION-1);
		return color;
	}
}
