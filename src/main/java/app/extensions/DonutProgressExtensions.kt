/*
 * Lets a DonutProgress be set by fraction instead of by steps.
 */
package app.extensions

import com.github.lzyzsd.circleprogress.DonutProgress

/**
 * Shows [fraction] (0 to 1) of the ring; the served DonutProgress takes whole steps of its max.
 */
fun DonutProgress.setProgress(fraction: Float) {
    // The result is truncated: with max 100, a fraction of 0.257 gives 25.
    progress = (fraction * max).toInt()
}
