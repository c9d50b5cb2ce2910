/*
 * Lists the event filter sheet's five sections; reordering the constants moves the sections and
 * changes their view types.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

/**
 * The sections of the event filter sheet, in the order they are shown; the ordinal is the
 * section's view type.
 */
enum class EventFilterKey {
    SPORT,
    COUNTRY,
    DATE_RANGE,
    DISTANCE,
    STATE,
}
