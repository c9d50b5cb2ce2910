package app.eventfilter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * Filter holder that populates the [RecyclerView] with the filter options.
 */
data class EventFilterItem<T>(
    val key: EventFilterKey,
    val value: T,
)
