/*
 * Draws the selected indicator for a drop animation, reusing RectDrawer's rect field but sizing
 * the bar's thickness from the animated height rather than from twice the configured radius.
 */
package app.indicator.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Orientation;

import animation.AnimationValue;

import values.DropAnimationValue;

import view.state.IndicatorConfig;

/**
 * Draws the unselected circle and then the selected round rect over it.
 */
public class RoundRectDrawer extends RectDrawer {

    public RoundRectDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateY) {
        // Only a DropAnimationValue is drawn; for any other value this override returns without
        // calling the parent's draw.
        if (!(value instanceof DropAnimationValue))
            return;

        DropAnimationValue dropAnimationValue = (DropAnimationValue) value;

        int rectStart = dropAnimationValue.left;
        int rectEnd = dropAnimationValue.right;
        int rectHeight = dropAnimationValue.height;
        int radius = ((IndicatorConfig) config).radius;
        int unselectedColor = ((IndicatorConfig) config).unselectedColor;
        int selectedColor = ((IndicatorConfig) config).selectedColor;

        // Horizontally, left and right lie on x and the height is centered on coordinateY.
        // Vertically, they lie on y and the height is centered on position, which serves as the x
        // center.
        if (((IndicatorConfig) config).getOrientation() == Orientation.HORIZONTAL) {
            rect.left = rectStart;
            rect.right = rectEnd;
            // Integer division halves the height, so a height of 9 gives 4 on each side and a rect
            // 8 pixels tall.
            rect.top = coordinateY - (rectHeight / 2);
            rect.bottom = coordinateY + (rectHeight / 2);
        } else {
            rect.left = position - (rectHeight / 2);
            rect.right = position + (rectHeight / 2);
            rect.top = rectStart;
            rect.bottom = rectEnd;
        }

        ((Paint) paint).setColor(unselectedColor);
        canvas.drawCircle(position, coordinateY, radius, (Paint) paint);

        ((Paint) paint).setColor(selectedColor);
        canvas.drawRoundRect(rect, radius, radius, (Paint) paint);
    }

}
