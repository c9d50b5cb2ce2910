/*
 * Holds one button row of a list and keeps two callbacks, one taking a Country and one taking
 * nothing, for the listener set on its button.
 */
package app.event.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonBarBinding
import app.event.ui.CountryClickListener
import com.blongho.country_data.Country

class CountryViewHolder(
    val binding: ButtonBarBinding,
    val onCountryClicked: (Country) -> Unit,
    val onCountrySelected: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener(CountryClickListener(this))
    }

    companion object {
        const val ITEM_TYPE = 0
    }
}
