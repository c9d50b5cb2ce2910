package app.filter.ui

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.SearchBarBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.FilterOption

class TextFilterViewHolder(
    val binding: SearchBarBinding,
    val onValueChanged: (String, String?) -> Unit
) : FilterViewHolder<String>(binding) {
    override fun bind(value: String?, option: FilterOption) {
        binding.label.text = option.title ?: ""
        binding.container.isVisible = option.title != null

        binding.input.apply {
            hint = option.placeholder ?: ""
            // Set before the watcher is added so restoring the value does not report a change
            // through this new watcher.
            setText(value ?: "")
            // Each bind adds another watcher, so a recycled field may report through earlier
            // options too.
            addTextChangedListener(
                TextFilterWatcher(
                    this@TextFilterViewHolder,
                    option
                )
            )
        }
        binding.clearIcon.apply {
            imageTintList = ColorStateList.valueOf(
                EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?:
                ContextCompat.getColor(EventColors.context, R.color.colorPrimary))

            setOnClickListener { onValueChanged(option.key, null) }
            // Clear icon shows only for a non-empty value, matching the watcher's rule.
            isVisible = !value.isNullOrEmpty()
        }
    }
}
