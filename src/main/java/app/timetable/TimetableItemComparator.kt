/*
 * Orders timetable items by ascending time via compareValues, which ranks null before any value.
 */
package app.timetable

import nu.veldezo.event_core.data.model.TimetableItem

class TimetableItemComparator : Comparator<TimetableItem> {

    override fun compare(a: TimetableItem, b: TimetableItem) = compareValues(a.time, b.time)

}
