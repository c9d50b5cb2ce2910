package app.race

import com.blongho.country_data.Country
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * The filter for the events overview, stored as the single row of the event_filter table; a null
 * field does not filter.
 */
data class EventFilter(
    val id: Int = 0,
    val query: String? = null,
    val sports: List<Sport>? = null,
    val dateRange: DateRange? = null,
    val dateFrom: ZonedDateTime? = null,
    val country: Country? = null,
    val distance: List<Int>? = null,
    val states: List<RaceState>? = null,
    val radius: EventFilterRadius? = null,
    val sortBy: List<String>? = null,
    val sortDesc: Boolean? = null,
) {
    /**
     * True when nothing narrows the events down; the sort order does not count.
     */
    fun isEmpty(): Boolean = query.isNullOrEmpty() && sports.isNullOrEmpty() && dateRange == null &&
        dateFrom == null && country == null && distance.isNullOrEmpty() && states.isNullOrEmpty() && radius == null
}
