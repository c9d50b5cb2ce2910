package app.race

import nu.veldezo.event_core.data.model.TimetableItem

/**
 * Container object to keep track of the last loaded timetable items.
 *
 * @param raceId id of the the race this timetable is for
 * @param items the current timetable items
 */
data class TimetableCache(
    val raceId: Long,
    val items: List<TimetableItem>
)
