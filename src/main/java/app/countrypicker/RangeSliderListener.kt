/*
 * Reports slider values to RangeSliderHolder only when a drag ends, truncating each float thumb
 * value toward zero.
 */
package app.countrypicker

import com.google.android.material.slider.RangeSlider

class RangeSliderListener(val holder: RangeSliderHolder) :
    RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) { }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        holder.onSliderChanged(slider.values.map { it.toInt() })
    }
}
