/*
 * Applies a new timetable cache to the fragment's adapter. It sorts the cache's items by time,
 * diffs them against the shown items, then swaps the list and dispatches the changes.
 */
package app.timetable

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.race.TimetableCache
import nu.veldezo.event_core.feature.timetable.TimetableFragment

class TimetableObserver<T>(
    val fragment: TimetableFragment,
) : Observer<T> {

    override fun onChanged(t: T) {
        if (t != null) {
            // T must be TimetableCache at runtime, or this cast throws.
            val timetableCache = t as TimetableCache
            with(fragment.adapter) {
                val sortedItems = timetableCache.items.sortedWith(TimetableItemComparator())
                // The diff reads adapter.items, so it must run before the clear.
                val diffResult = DiffUtil.calculateDiff(TimetableDiffCallback(this, sortedItems))
                items.clear()
                items.addAll(sortedItems)
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

}
