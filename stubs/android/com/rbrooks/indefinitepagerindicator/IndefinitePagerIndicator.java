/*
 * Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator), which is not
 * served; not the real library. It follows the attached ViewPager2's page and item count and draws
 * one dot per page, keeping only the members the app calls.
 */
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndefinitePagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private int selection;
    private int selectedDotColor = 0xFF000000;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pager's selected page from now on. */
    public void attachToViewPager2(ViewPager2 pager) {
        viewPager = pager;
        selection = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selection = position;
                invalidate();
            }
        });
        invalidate();
    }

    /** Colour of the selected page's dot. */
    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 3 * getResources().getDisplayMetrics().density;
        // One dot is drawn for every page, each 4 radii from the last; the real indicator shows
        // only a set number of dots and shrinks the ones at its edges as pages scroll.
        for (int i = 0; i < count(); i++) {
            paint.setColor(i == selection ? selectedDotColor : 0x66000000);
            canvas.drawCircle(r + i * 4 * r, getHeight() / 2f, r, paint);
        }
    }
}
