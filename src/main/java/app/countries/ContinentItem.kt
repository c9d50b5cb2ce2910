package app.countries

import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount

/** A continent header of the country list; [countries] are shown under it while [expanded]. */
data class ContinentItem(
    val continent: Continent,
    val countries: List<CountryCount>,
    val expanded: Boolean,
)
