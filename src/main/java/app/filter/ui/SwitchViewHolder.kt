/*
 * Shows a boolean filter option as a titled switch and reports each toggle through the callback as
 * the option key plus "true" or "false".
 */
package app.filter.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.SwitchRowBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.FilterOption

class SwitchViewHolder(
        private val binding: SwitchRowBinding,
        private val onValueChanged: (String, String) -> Unit
) : FilterViewHolder<String?>(binding) {

    /**
     * The tint is chosen once per holder, so rebinds keep the colour set here; Color.parseColor
     * throws IllegalArgumentException on a malformed colour string.
     */
    init {
        binding.switchItem.setSwitchColor(
                EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                        ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
        )
    }

    override fun bind(data: String?, option: FilterOption) {
        // Only a case-insensitive "true" gives true; null or any other text, such as "yes", leaves
        // the switch off.
        val enabled = java.lang.Boolean.parseBoolean(data)

        binding.switchItem.apply {
            setTitle(option.title ?: "")

            // Detach the listener so restoring the state is not reported as a change
            setOnCheckedChangeListener(null)
            setCheckedWithoutNotify(enabled)
            // The new listener captures this bind's option, so after recycling only the current
            // row's key is reported.
            setOnCheckedChangeListener { _, checked ->
                onValueChanged(option.key, checked.toString())
            }
        }
    }

    companion object {
        fun create(
                parent: ViewGroup,
                onValueChanged: (String, String) -> Unit
        ): SwitchViewHolder {
            return SwitchViewHolder(
                    binding = SwitchRowBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    ), onValueChanged = onValueChanged
            )
        }
    }
}
