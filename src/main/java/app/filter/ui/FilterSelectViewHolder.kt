/*
 * Binds a filter row whose button opens a selection screen through FilterClickListener, with the
 * option title above it hidden when absent. The button is marked checked whenever a value is set.
 */
package app.filter.ui

import androidx.core.view.isVisible
import app.databinding.FilterBarBinding
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType

class FilterSelectViewHolder(
    val binding: FilterBarBinding,
    val onOptionSelected: (String, FilterScreenType) -> Unit
) : FilterViewHolder<String>(binding) {
    override fun bind(value: String?, option: FilterOption) {
        binding.filterLabel.text = option.title ?: ""
        binding.filterContainer.isVisible = option.title != null

        binding.filterButton.setText(option.buttonTitle ?: "")

        // Without a screen the button has no click listener.
        option.screen?.let { screen ->
            binding.filterButton.setOnClickListener(
                FilterClickListener(
                    this,
                    option,
                    screen
                )
            )
        } ?: binding.filterButton.setOnClickListener(null)
        // Only a set value on the LOCATIONS screen keeps the text from the first setText, which is
        // buttonTitle or an empty string; every other case sets buttonTitle again.
        if (!value.isNullOrEmpty()) {
            if (option.screen != FilterScreenType.LOCATIONS) {
                binding.filterButton.setText(
                    option.buttonTitle)
            }
        } else {
            binding.filterButton.setText(option.buttonTitle)
        }
        binding.filterButton.checked = !value.isNullOrEmpty()
    }
}
