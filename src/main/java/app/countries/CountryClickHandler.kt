/*
 * Handles taps from the country list. Tapping an expanded continent collapses it at once. Tapping
 * a collapsed continent loads that continent's country data in the view model's coroutine scope,
 * then expands it. Tapping a country navigates to the events map, filtered by that country's
 * alpha2 code.
 */
package app.countries

import com.blongho.country_data.Country
import app.extensions.unwrapData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ContinentCountries
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.navigateSafe as navigateTo
import app.navigation.actions.EventsFilterMapAction

class CountryClickHandler(val fragment: CountryListFragment) : (Any) -> Unit {

    override fun invoke(item: Any) {
        // Specific continent clicked
        if (item is ContinentItem) {
            // Collapsing needs no fetch and keeps the item's current countries with expanded set
            // to false.
            if (item.expanded) {
                (fragment.viewModel as EventViewModel).updateContinent(
                    item.continent,
                    item.countries,
                    false
                )
            } else {
                val viewModel = fragment.viewModel as EventViewModel
                viewModel.viewModelScope.launch {
                    // The unwrapped result is cast without a check, so a non-list value would fail
                    // here.
                    @Suppress("UNCHECKED_CAST")
                    val continentWithCounts = viewModel.repository.retrieveForContinent(item.continent)
                        .unwrapData() as List<ContinentCountries>?

                    if (continentWithCounts == null) {
                        // If no data comes back, the continent still expands with the countries it
                        // already had.
                        viewModel.updateContinent(item.continent, item.countries, true)
                    } else {
                        // Only the first ContinentCountries entry is used. An empty result expands
                        // the continent with an empty country list.
                        viewModel.updateContinent(
                            item.continent,
                            continentWithCounts.firstOrNull()?.countries ?: emptyList(),
                            true
                        )
                    }
                }
            }

            // Returning here keeps a continent from also reaching the country branch.
            return
        }

        // Specific country clicked
        if (item is Country) {
            fragment.navController.navigateTo(
                EventsFilterMapAction(EventFilterPreset.CountryPreset(item.alpha2), -1L)
            )
        }
    }
}
