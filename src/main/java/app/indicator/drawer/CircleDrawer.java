/*
 * Draws one indicator dot per call, using either an animated color (variant 0) or an animated
 * radius and color (any other variant). The shared paint and IndicatorConfig come from the
 * superclass. The config's selection positions and RTL flag decide which dot takes the animation's
 * start values and which takes its end values. Every other position keeps the configured radius
 * and selectedColor.
 */
package app.indicator.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import app.ui.GaloisPolynomial;

import animation.AnimationValue;

import values.ColorAnimationValue;
import values.ScaleAnimationValue;

import view.state.IndicatorConfig;

public class CircleDrawer extends GaloisPolynomial {

    /**
     * Fixed at construction and read on every draw call: 0 selects the color animation, and any
     * other value selects the scale animation.
     */
    public final int variant;

    public CircleDrawer(@NonNull Paint paint, @NonNull IndicatorConfig indicatorConfig, final int variant) {
        super(paint, indicatorConfig);

        this.variant = variant;
    }

    /**
     * Draws nothing when the value's type does not match the variant, for example a
     * ScaleAnimationValue passed to variant 0.
     */
    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateX, int coordinateY) {
        switch (this.variant) {
            case 0:
                if (value instanceof ColorAnimationValue) {
                    ColorAnimationValue colorAnimationValue = (ColorAnimationValue) value;
                    IndicatorConfig indicatorConfig = (IndicatorConfig) this.config;
                    float radius = indicatorConfig.radius;
                    int selectedPosition = indicatorConfig.selectPosition;
                    int selectingPosition = indicatorConfig.selectingPosition;
                    int lastSelectedPosition = indicatorConfig.lastSelectedPosition;
                    int color = indicatorConfig.selectedColor;
                    // In RTL the moving pair is selectingPosition (start) and selectPosition
                    // (end); in LTR it is selectPosition (start) and lastSelectedPosition (end).
                    // For LTR with selectPosition 2 and lastSelectedPosition 1, dot 2 gets
                    // startColor and dot 1 gets endColor.
                    if (indicatorConfig.isRtl) {
                        // Because of the else-if, a dot matching both positions gets only the
                        // start values.
                        if (position == selectingPosition) {
                            color = colorAnimationValue.startColor;
                        } else if (position == selectedPosition) {
                            color = colorAnimationValue.endColor;
                        }
                    } else {
                        if (position == selectedPosition) {
                            color = colorAnimationValue.startColor;
                        } else if (position == lastSelectedPosition) {
                            color = colorAnimationValue.endColor;
                        }
                    }

                    ((Paint) this.paint).setColor(color);
                    // The color is set right before drawing because the paint is shared and still
                    // holds whatever color the previous call left.
                    canvas.drawCircle((float) coordinateX, (float) coordinateY, (float) radius, (Paint) this.paint);
                }

                break;
            default:
                if (value instanceof ScaleAnimationValue) {
                    ScaleAnimationValue scaleAnimationValue = (ScaleAnimationValue) value;
                    IndicatorConfig indicatorConfig = (IndicatorConfig) this.config;
                    float radius = indicatorConfig.radius;
                    int selectedPosition = indicatorConfig.selectPosition;
                    int selectingPosition = indicatorConfig.selectingPosition;
                    int lastSelectedPosition = indicatorConfig.lastSelectedPosition;
                    int color = indicatorConfig.selectedColor;
                    // Same position rules as the color branch, except the matching dot takes both
                    // radius and color from the animation, so the two moving dots can differ in
                    // size from the rest.
                    if (indicatorConfig.isRtl) {
                        if (position == selectingPosition) {
                            radius = scaleAnimationValue.startRadius;
                            color = scaleAnimationValue.startColor;
                        } else if (position == selectedPosition) {
                            radius = scaleAnimationValue.endRadius;
                            color = scaleAnimationValue.endColor;
                        }
                    } else {
                        if (position == selectedPosition) {
                            radius = scaleAnimationValue.startRadius;
                            color = scaleAnimationValue.startColor;
                        } else if (position == lastSelectedPosition) {
                            radius = scaleAnimationValue.endRadius;
                            color = scaleAnimationValue.endColor;
                        }
                    }
                    ((Paint) this.paint).setColor(color);
                    canvas.drawCircle((float) coordinateX, (float) coordinateY, (float) radius, (Paint) this.paint);
                }
        }
    }
}
