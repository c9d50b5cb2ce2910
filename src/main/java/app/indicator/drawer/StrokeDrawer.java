/*
 * Adds a second anti-aliased STROKE-style Paint beside the superclass paint, with its width copied
 * once from the config's strokeWidth at construction.
 */
package app.indicator.drawer;

import android.graphics.Paint;

import app.ui.GaloisPolynomial;

import view.state.IndicatorConfig;

public class StrokeDrawer extends GaloisPolynomial {

    public Paint strokePaint;

    public StrokeDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(indicatorConfig.strokeWidth);
    }
}
