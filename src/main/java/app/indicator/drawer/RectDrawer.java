package app.indicator.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.ui.GaloisPolynomial;

import com.rd.draw.data.Orientation;

import animation.AnimationValue;

import values.RectAnimationValue;

import view.state.IndicatorConfig;

/**
 * Base drawer for a rectangle that stretches between two dots, drawn over an unselected circle.
 */
public class RectDrawer extends GaloisPolynomial {

    public RectF rect;

    public RectDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
        // A single RectF is reused on every draw call, so draw never allocates.
        rect = new RectF();
    }

    /**
     * @param canvas   : the canvas to Draw on.
     * @param value    : the Animation value. Nothing is drawn unless it is a {@link RectAnimationValue}.
     * @param position : the x coordinate of the shape's center.
     * @param coordinateY : the y coordinate of the shape's center.
     */
    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateY) {
        // Only a RectAnimationValue is drawn, and any other value is ignored.
        if (!(value instanceof RectAnimationValue))
            return;

        RectAnimationValue rectValue = (RectAnimationValue) value;

        int rectStart = rectValue.left;
        int rectEnd = rectValue.right;
        int radius = ((IndicatorConfig) config).radius;
        int unselectedColor = ((IndicatorConfig) config).unselectedColor;
        int selectedColor = ((IndicatorConfig) config).selectedColor;

        if (((IndicatorConfig) config).getOrientation() == Orientation.HORIZONTAL) {
            rect.left = rectStart;
            rect.right = rectEnd;
            // The rect is 2 * radius thick across the axis, matching the dot's diameter. With a
            // radius of 6 and coordinateY 20, it spans 14 to 26.
            rect.top = coordinateY - radius;
            rect.bottom = coordinateY + radius;
        } else {
            rect.left = position - radius;
            rect.right = position + radius;
            rect.top = rectStart;
            rect.bottom = rectEnd;
        }

        ((Paint) paint).setColor(unselectedColor);
        // The unselected circle is drawn first so that the selected rect, drawn next, covers it.
        canvas.drawCircle(position, coordinateY, radius, (Paint) paint);

        ((Paint) paint).setColor(selectedColor);
        // Corner radii equal to radius on a rect 2 * radius thick give semicircular ends.
        canvas.drawRoundRect(rect, radius, radius, (Paint) paint);
    }
}
