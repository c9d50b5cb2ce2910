package app.overlay;

import android.content.Context;
import android.graphics.Color;

import app.graphics.compat.ColorBlender;

import material.CallbackParam;

import nl.meetmijntijd.greatrun.R;

import theme.ThemeAttributes;

/**
 * A utility class for compositing a surface color with a semi-transparent overlay color to produce
 * an Elevation Overlay if necessary.
 *
 * <p>When the theme's {@code elevationOverlayEnabled} flag is true, the theme's
 * {@code elevationOverlayColor} - with varying opacity based on the element's elevation - is drawn
 * on top of the {@code colorSurface} background color.
 *
 * <p>When {@code elevationOverlayEnabled} is false or the color is not the {@code colorSurface}
 * color, the color is returned as-is.
 */
public class SurfaceElevationOverlay {
    // Percentages for building arbitrary alphas based on elevation.
    private static final float ALPHA_FACTOR_1 = 4.5f;
    private static final float ALPHA_FACTOR_2 = 2.0f;
    private static final float ALPHA_FACTOR_3 = 100f;
    public final boolean elevationOverlayEnabled;
    public final int surfaceColor;
    public final float density;
    public final int elevationOverlayColor;

    /**
     * Theme values are read once here. A missing elevationOverlayEnabled falls back to false,
     * which turns the overlay off. A missing surface color falls back to 0, which no color with
     * alpha forced to 255 can match.
     */
    public SurfaceElevationOverlay(Context context) {
        this.elevationOverlayEnabled =
                ThemeAttributes.resolveBoolean(
                        context,
                        R.attr.elevationOverlayEnabled,
                        false);
        this.elevationOverlayColor =
                CallbackParam.resolveThemeColor(
                        context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor =
                CallbackParam.resolveThemeColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only a color whose RGB matches the theme surface color gets tinted. The original alpha is
     * ignored in that check and put back on the result.
     */
    public int compositeOverlay(int originalColor, float elevation) {
        // If the theme dictates to show an elevation overlay and the original color is the default
        // surface color, apply the alpha for elevation overlay.
        if (!elevationOverlayEnabled || ColorBlender.withAlpha(originalColor, 255) != surfaceColor) {
            return originalColor;
        }

        float overlayAlphaFraction = 0;
        // A zero or negative elevation or density leaves the fraction at 0, so the color comes
        // back unchanged. Example: when elevation equals density, the fraction is (4.5 * ln 2 + 2)
        // / 100, about 0.051.
        if (density > 0 && elevation > 0) {
            // Calculates the alpha of the color overlay.
            overlayAlphaFraction =
                    ((ALPHA_FACTOR_1 * (float) Math.log1p(elevation / density))
                            + ALPHA_FACTOR_2)
                            / (float) ALPHA_FACTOR_3;
            // The cap keeps the blend fraction at most 1. It only takes effect at extremely large
            // elevation-to-density ratios.
            overlayAlphaFraction = Math.min(overlayAlphaFraction, 1f);
        }
        // The overlay is blended onto the opaque original so the original alpha does not affect
        // the mix. That alpha is restored afterwards.
        final int compositeColor =
                ColorBlender.withAlpha(
                        CallbackParam.blend(ColorBlender.withAlpha(originalColor, 255), elevationOverlayColor, overlayAlphaFraction),
                        Color.alpha(originalColor));
        return compositeColor;
    }
}
