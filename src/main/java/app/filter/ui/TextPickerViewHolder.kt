/*
 * Shows a filter option as a search-style field whose text is the title of the chosen sub-option,
 * with a clear button that reports a null value for the option key. Taps on the field go to a
 * FilterClickListener built from the option's sub-options, and typing goes to a SearchTextWatcher;
 * both receive this holder.
 */
package app.filter.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.SearchBarBinding2 as SearchBarBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.FilterOption

class TextPickerViewHolder private constructor(
        val binding: SearchBarBinding,
        val onValueChanged: (String, String?) -> Unit
) : FilterViewHolder<String?>(binding) {
    /** The watcher added by the last bind; a new bind replaces it. */
    private var watcher: TextWatcher? = null

    override fun bind(data: String?, option: FilterOption) {
        val title = option.title

        binding.placeholderText.text = title ?: ""
        binding.searchContainer.isVisible = title != null
        binding.searchInput.hint = option.placeholder ?: ""


        option.options?.let { options ->
            binding.searchInput.setOnClickListener(FilterClickListener(this, options, option))
        }

        binding.searchInput.apply {
            // The stored value is a sub-option key shown by its title: data "5k" with a sub-option
            // keyed "5k" titled "5 km" shows "5 km", while null or an unknown key shows empty
            // text.
            setText(option.options?.firstOrNull { it.key == data }?.title ?: "")
            // Each bind replaces the watcher of the bind before, so a recycled holder keeps one.
            removeTextChangedListener(watcher)
            watcher = SearchTextWatcher(this@TextPickerViewHolder, this).also { addTextChangedListener(it) }
        }

        // The search icon shows while data is null or empty, and the clear button while data is
        // non-null, so an empty string shows both.
        binding.searchIcon.isVisible = data.isNullOrEmpty()

        binding.clearButton.apply {
            // Event colour if set, otherwise the app's primary colour
            val primaryColor = EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
            imageTintList = ColorStateList.valueOf(primaryColor)
            // Clearing passes null, not an empty string, as the new value.
            setOnClickListener { onValueChanged(option.key, null) }
            isVisible = data != null
        }

    }

    companion object {
        const val viewType: Int = 0

        fun create(
                parent: ViewGroup,
                onValueChanged: (String, String?) -> Unit
        ): TextPickerViewHolder {
            return TextPickerViewHolder(
                    binding = SearchBarBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    ),
                    onValueChanged = onValueChanged
            )
        }
    }
}
