/*
 * Holds one ContinentItem per continent and derives the flat row list from them. Expanding a
 * continent or filling it is a single updateContinent call, which the countries LiveData turns
 * into new rows.
 */
package app.countries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.ActionHandler
import app.repository.CountryRepository
import com.blongho.country_data.Country
import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount

/**
 * The country list: every continent as a header, followed by its countries and their event
 * counts while it is expanded.
 */
class EventViewModel(val repository: CountryRepository) : ActionHandler() {

    /**
     * Every continent starts collapsed with no countries, in Continent's declaration order, so the
     * value is never null.
     */
    private val continents = MutableLiveData(Continent.values().map { ContinentItem(it, emptyList(), false) })

    /** The adapter's rows: [ContinentItem]s, each followed by its [CountryCount]s when expanded. */
    val countries: LiveData<List<Any>> = continents.map { items ->
        items.flatMap { if (it.expanded) listOf(it) + it.countries else listOf(it) }
    }

    private val mutableSelectedCountry = MutableLiveData<Country?>()

    /** Set to null by [dismiss], which closes the list without a choice. */
    val selectedCountry: LiveData<Country?> = mutableSelectedCountry

    fun updateContinent(continent: Continent, countries: List<CountryCount>, expanded: Boolean) {
        // A new list is assigned so observers get a fresh value; a continent that is not in the
        // list leaves every item unchanged.
        continents.value = continents.value?.map {
            if (it.continent == continent) ContinentItem(continent, countries, expanded) else it
        }
    }

    fun dismiss() {
        mutableSelectedCountry.value = null
    }
}
