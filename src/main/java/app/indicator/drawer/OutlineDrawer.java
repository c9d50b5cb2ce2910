/*
 * Adds a second anti-aliased STROKE-style Paint beside the paint handed to the superclass; its
 * color and width stay at Paint defaults here.
 */
package app.indicator.drawer;

import android.graphics.Paint;

import app.ui.GaloisPolynomial;

import view.state.IndicatorConfig;

public class OutlineDrawer extends GaloisPolynomial {

    public Paint outlinePaint;

    public OutlineDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);

        this.outlinePaint = new Paint();
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setAntiAlias(true);
    }
}
