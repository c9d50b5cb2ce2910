/*
 * Helpers for ripple colors: fixed state arrays for pressed and selected lookups, a ripple color
 * derived from a ColorStateList, a transparent fallback for a missing list, and a test for an
 * enabled view that is also focused, pressed or hovered.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import app.graphics.compat.ColorBlender;

public class RippleUtils {
    public static final int[] STATE_PRESSED;
    public static final int[] STATE_ENABLED_PRESSED;
    public static final String TAG;
    public static final int[] STATE_SELECTED_PRESSED;
    public static final int[] STATE_SELECTED;

    static {
        STATE_PRESSED =new int[]{android.R.attr.state_pressed};
        STATE_SELECTED_PRESSED =new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        STATE_SELECTED =new int[]{android.R.attr.state_selected};
        STATE_ENABLED_PRESSED =new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        TAG = RippleUtils.class.getSimpleName();
    }

    /**
     * Takes the list's color for the state set, falling back to its default, then doubles the
     * alpha capped at 255 for ColorBlender.withAlpha: alpha 64 becomes 128, alpha 200 becomes 255.
     * A null list starts from color 0 with alpha 0.
     */
    public static int getRippleColor(ColorStateList colorStateList, int[] stateSet) {
        int colorForState = 0;
        if (colorStateList != null) {
            colorForState = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        return ColorBlender.withAlpha(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    /**
     * Returns the list unchanged, or a single transparent color when null; on API 27 and below it
     * only logs a warning when the default is fully transparent but the enabled-pressed color is
     * not.
     */
    public static ColorStateList ensureColorStateList(ColorStateList color) {
        if (color != null) {
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0) {
                if (Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
                    Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
                }
            }
            return color;
        }
        return ColorStateList.valueOf(0);
    }

    /**
     * True only when the set holds state_enabled plus at least one of focused, pressed or hovered;
     * the flag named active records state_enabled. A null set throws NullPointerException.
     */
    public static boolean isEnabledAndActive(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        int[] currentStateSet = stateSet;
        for (int item:currentStateSet){
            if (item == android.R.attr.state_enabled) {
                active = true;
            } else if (item == android.R.attr.state_focused || item == android.R.attr.state_pressed || item == android.R.attr.state_hovered) {
                enabled = true;
            }
        }
        return active && enabled;
    }
}
