/*
 * Orders filter options by their order field. Ties return 0, so the stable sortedWith keeps their
 * incoming order.
 */
package app.ranking.filter

import nu.veldezo.event_core.data.model.FilterOption

class FilterOptionComparator : Comparator<FilterOption> {
    override fun compare(filter1: FilterOption, filter2: FilterOption): Int {
        val firstOrder = compareValues(filter1.order, filter2.order)

        return firstOrder
    }
}
