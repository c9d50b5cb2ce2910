package app.countrypicker

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryInputBinding
import com.blongho.country_data.Country
import com.blongho.country_data.World
import java.util.Locale

/**
 * The ViewHolder for [CountryInputBinding]
 *
 * @property binding The ViewBinding for this ViewHolder
 * @property onCountryClick The callback that receives a [Country]
 */
class CountryListHolder(
    @JvmField val binding: CountryInputBinding,
    @JvmField val onCountryClick: (Country?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder from every ISO country code, then sorted by display name for the list.
     */
    @JvmField val countries = Locale.getISOCountries()
        .map { World.getCountryFrom(it) }
        .sortedWith(CountryNameComparator())

    /**
     * Stops layout transitions in these containers from animating parent views when children
     * change.
     */
    init {
        binding.rootLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.inputContainer.layoutTransition.setAnimateParentHierarchy(false)
    }

}
