/*
 * Binds a single-value slider filter the same way as the range filter: title, a thumb tint that
 * takes the event's primary color only when a value is set, bounds from the option with 0 and 100
 * as defaults, and listeners replaced on each bind. The stored value is parsed and clamped into
 * the bounds before it is shown.
 */
package app.filter.ui

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.SliderBinding
import app.theme.EventColors
import com.google.android.material.color.MaterialColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.FilterOption

class SliderViewHolder(
    val binding: SliderBinding,
    val onValueChanged: (String, String) -> Unit
) : FilterViewHolder<String>(binding) {
    override fun bind(value: String?, option: FilterOption) {
        binding.titleTextView.text = option.title ?: ""
        binding.rootLayout.isVisible = option.title != null

        binding.slider.apply {
            clearOnChangeListeners()
            clearOnSliderTouchListeners()

            thumbTintList = ColorStateList.valueOf(
                if (!value.isNullOrEmpty())
                    (EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?: ContextCompat
                        .getColor(EventColors.context, R.color.colorPrimary))
                else MaterialColors.getColor(this, R.attr.colorOnBackground)
            )

            valueFrom = option.minValue?.toFloat() ?: 0f
            valueTo = option.maxValue?.toFloat() ?: 100f

            addOnChangeListener(FilterSliderListener(this@SliderViewHolder)::onValueChange)
            addOnSliderTouchListener(
                SliderListener(this@SliderViewHolder, option)
            )

            // With bounds 0 to 50, "75" shows as 50 and "-3" as 0; a null or non-numeric value
            // starts at valueFrom.
            this.value = value?.toFloatOrNull()?.let {
                when {
                    it < valueFrom -> valueFrom
                    it > valueTo -> valueTo
                    else -> it
                }
            } ?: valueFrom
        }
    }
}
