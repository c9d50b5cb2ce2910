/*
 * Blends packed ARGB colours with Porter-Duff source-over compositing and swaps a colour's alpha
 * byte. compositeColors derives the combined alpha and then runs blendChannel once for each of
 * red, green and blue.
 */
package app.graphics.compat;

import android.graphics.Color;

public final class ColorBlender {
	public static final ThreadLocal<double[]> tempHsl = new ThreadLocal<>();

	public static int compositeColors(int source, int destination) {
		int srcAlpha = Color.alpha(source);
		int dstAlpha = Color.alpha(destination);
		// The result covers what either colour covers: the uncovered fractions multiply. For
		// example, 128 over 128 gives 255 - 127*127/255 = 255 - 63 = 192.
		int outAlpha = 255 - (255 - srcAlpha) * (255 - dstAlpha) / 255;
		return Color.argb(outAlpha,
				blendChannel(Color.red(source), srcAlpha,
						Color.red(destination), dstAlpha, outAlpha),
				blendChannel(Color.green(source), srcAlpha,
						Color.green(destination), dstAlpha, outAlpha),
				blendChannel(Color.blue(source), srcAlpha,
						Color.blue(destination), dstAlpha, outAlpha));
	}

	public static int blendChannel(int srcChannel, int srcAlpha, int dstChannel,
			int dstAlpha, int outAlpha) {
		int dstChannelAlpha = dstChannel * dstAlpha;
		int inLerp = srcChannel * 255 * srcAlpha + (255 - srcAlpha) * dstChannelAlpha;
		// Both colours are weighted by their alpha, and the destination also by the share the
		// source leaves uncovered. A zero outAlpha returns 0 to avoid dividing by zero.
		return (outAlpha == 0) ? 0 : inLerp / (outAlpha * 255);
	}

	public static int setColorOpacity(int color, int alpha) {
		if (alpha < 0 || alpha > 255) {
			throw new IllegalArgumentException("alpha must be between 0 and 255.");
		}
		// Rejecting out-of-range alpha keeps the shift inside the top byte. The mask keeps the RGB
		// bits and drops the old alpha.
		return (alpha << 24) | (color & 0xffffff);
	}
}
