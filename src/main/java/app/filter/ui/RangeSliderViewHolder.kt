/*
 * Binds a two-thumb range filter: title, thumb tint, bounds from the option (0 and 100 when
 * missing), fresh listeners, and a start and end parsed from the stored comma-separated value. The
 * thumb takes the event's primary color only when a value is set. Only the end of a drag reports a
 * value, through RangeSliderListener.
 */
package app.filter.ui

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.RangeFilterBinding
import app.theme.EventColors
import com.google.android.material.color.MaterialColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.FilterOption

class RangeSliderViewHolder(
    val binding: RangeFilterBinding,
    val onValueChanged: (String, String) -> Unit
) : FilterViewHolder<String>(binding) {
    override fun bind(value: String?, option: FilterOption) {
        binding.valueLabel.text = option.title ?: ""
        binding.container.isVisible = option.title != null

        binding.slider.apply {
            // Old listeners are cleared first because the slider can be bound again for another
            // option, and its old listeners would still report under the old key.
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

            addOnChangeListener(
                FilterSliderListener(this@RangeSliderViewHolder)::onValueChange
            )
            addOnSliderTouchListener(
                RangeSliderListener(this@RangeSliderViewHolder, option)
            )

            // A stored value like "10.0,40.0" gives start 10 and end 40; a non-numeric part
            // falls back to its bound.
            val values = value?.split(",")?.map { it.toFloatOrNull() }
            // A single number like "25" is both the first and the last element, so start and end
            // are both 25.
            val start = values?.firstOrNull() ?: valueFrom
            val end = values?.lastOrNull() ?: valueTo

            // Both bounds are corrected against the originally requested start and end
            val newStart =
                when {
                    valueFrom <= start && start <= end -> start
                    // With bounds 0 to 100 and the pair "60,20", start is 60 and end is 20, so the
                    // start becomes max(0, 20 - 5) = 15 and the end becomes min(100, 60 + 5) = 65.
                    end <= start && start <= valueTo -> maxOf(valueFrom, end - 5)
                    else -> valueFrom
                }
            // A pair outside the bounds, like "-10,150", matches neither case on either side and
            // resets to 0 and 100.
            val newEnd =
                when {
                    start <= end && end <= valueTo -> end
                    valueFrom <= end && end <= start -> minOf(valueTo, start + 5)
                    else -> valueTo
                }

            this.values = listOf(newStart, newEnd)
        }
    }
}
