/*
 * When a drag on the range slider ends, reports both thumb values to the owner's onValueChanged
 * under the option key, joined with a comma, such as "10.0,40.0"; starting a drag reports nothing.
 */
package app.filter.ui

import com.google.android.material.slider.RangeSlider
import nu.veldezo.event_core.data.model.FilterOption

class RangeSliderListener(
    private val owner: RangeSliderViewHolder, private val option: FilterOption
) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        owner.onValueChanged(option.key, slider.values.joinToString(","))
    }
}
