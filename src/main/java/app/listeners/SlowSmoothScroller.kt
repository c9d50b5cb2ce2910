/*
 * Smooth-scrolls a RecyclerView so the target's top lands at the list's start, at 10 ms per inch:
 * about 0.021 ms per pixel at 480 dpi.
 */
package app.listeners

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    private val millisecondsPerInch = 10f

    override fun getVerticalSnapPreference(): Int { return LinearSmoothScroller.SNAP_TO_START }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
    millisecondsPerInch / displayMetrics.densityDpi
}
