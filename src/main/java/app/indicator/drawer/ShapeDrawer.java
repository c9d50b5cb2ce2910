/*
 * Draws one indicator dot per call for a scale animation (variant 1) or a worm animation (any
 * other variant). Both branches read the shared paint and IndicatorConfig from the superclass and
 * use the config's selection positions and RTL flag to pick the dots that move. The scale branch
 * changes a dot's radius and color. The worm branch keeps the configured radius and instead moves
 * the dot's center along the indicator's axis to the animated rectStart or rectEnd.
 */
package app.indicator.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import app.ui.GaloisPolynomial;

import com.rd.draw.data.Orientation;

import animation.AnimationValue;

import values.ScaleAnimationValue;
import values.WormAnimationValue;

import view.state.IndicatorConfig;

public class ShapeDrawer extends GaloisPolynomial {

    public final int variant;

    public ShapeDrawer(@NonNull Paint paint, @NonNull IndicatorConfig indicatorConfig, final int variant) {
        super(paint, indicatorConfig);
        this.variant = variant;
    }

    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateX, int coordinateY) {
        // Here variant 1 is the special case, and every other value, 0 included, means worm.
        switch (this.variant) {
            case 1:
                // A value of the wrong type draws nothing; radius and color follow the same
                // start/end position rules as the scale branch of CircleDrawer.
                if (value instanceof ScaleAnimationValue) {
                    ScaleAnimationValue scaleAnimationValue = (ScaleAnimationValue) value;
                    IndicatorConfig indicatorConfig = (IndicatorConfig) this.config;
                    float radius = indicatorConfig.radius;
                    int selectedPosition = indicatorConfig.selectPosition;
                    int selectingPosition = indicatorConfig.selectingPosition;
                    int lastSelectedPosition = indicatorConfig.lastSelectedPosition;
                    int color = indicatorConfig.selectedColor;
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

                break;
            default:
                if (value instanceof WormAnimationValue) {
                    WormAnimationValue wormAnimationValue = (WormAnimationValue) value;
                    IndicatorConfig indicatorConfig = (IndicatorConfig) this.config;
                    int color = indicatorConfig.selectedColor;
                    int unselectedColor = indicatorConfig.unselectedColor;
                    int selectedPosition = indicatorConfig.selectPosition;
                    int selectingPosition = indicatorConfig.selectingPosition;
                    int lastSelectedPosition = indicatorConfig.lastSelectedPosition;
                    int radius = indicatorConfig.radius;
                    // Every dot starts with the selected color at rectStart; the checks below move
                    // the selected dot to rectEnd and switch dots to unselectedColor.
                    int startingCoordinate = wormAnimationValue.rectStart;
                    // RTL mirrors the LTR rule, with selectingPosition as the dot that keeps the
                    // selected color.
                    if (indicatorConfig.isRtl) {
                        if (position != selectingPosition) {
                            if (position == selectedPosition) {
                                startingCoordinate = wormAnimationValue.rectEnd;
                            }
                            color = unselectedColor;
                        }
                    } else {
                        // In LTR only lastSelectedPosition keeps the selected color, while
                        // selectPosition moves to rectEnd. Example: lastSelectedPosition 0,
                        // selectPosition 1, rectStart 20 and rectEnd 60 draw dot 0 selected at 20
                        // and dot 1 unselected at 60. If both positions are equal, the outer check
                        // fails and that dot is drawn selected at rectStart.
                        if (position != lastSelectedPosition) {
                            if (position == selectedPosition) {
                                startingCoordinate = wormAnimationValue.rectEnd;
                            }
                            color = unselectedColor;
                        }
                    }

                    ((Paint) this.paint).setColor(color);
                    // startingCoordinate is an x value for a horizontal indicator and a y value
                    // for a vertical one; the other axis comes from the caller's coordinate.
                    if (((IndicatorConfig) this.config).getOrientation() == Orientation.HORIZONTAL) {
                        canvas.drawCircle((float) startingCoordinate, (float) coordinateY, (float) radius, (Paint) this.paint);
                    } else {
                        canvas.drawCircle((float) coordinateX, (float) startingCoordinate, (float) radius, (Paint) this.paint);
                    }
                }
        }
    }
}
