package app.filter.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextWatcher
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
    /** The watcher of the option bound last; a new bind replaces it. */
    private var watcher: TextWatcher? = null

    override fun bind(value: String?, option: FilterOption) {
        binding.label.text = option.title ?: ""
        binding.container.isVisible = option.title != null

        binding.input.apply {
            hint = option.placeholder ?: ""
            // The earlier option's watcher goes first, and the new one is added after the value is
            // restored, so restoring it reports no change and edits report under this option only.
            removeTextChangedListener(watcher)
            setText(value ?: "")
            watcher = TextFilterWatcher(this@TextFilterViewHolder, option).also { addTextChangedListener(it) }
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
