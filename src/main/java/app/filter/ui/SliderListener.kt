/*
 * When a drag on the single slider ends, reports its value as a float string such as "42.0" to the
 * owner's onValueChanged under the option key.
 */
package app.filter.ui

import com.google.android.material.slider.Slider
import nu.veldezo.event_core.data.model.FilterOption

class SliderListener(
    private val owner: SliderViewHolder,
    private val option: FilterOption
) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        owner.onValueChanged(option.key, slider.value.toString())
    }
}
