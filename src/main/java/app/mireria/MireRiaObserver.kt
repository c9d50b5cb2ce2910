/*
 * Turns each MireRia overview emission into the flat item list for the events overview adapter,
 * then applies it through DiffUtil. Sections are added in a fixed order, each as a header marker
 * followed by its content, and empty sections are skipped. Emissions are ignored while the
 * fragment has no adapter.
 */
package app.mireria

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType

/**
 * Observer for [MireRia].
 */
class MireRiaObserver<T>(private val fragment: MireRiaFragment) : Observer<T> {
    override fun onChanged(obj: T) {
        val overview = obj as MireRia? ?: return

        val adapter = fragment.overviewAdapter ?: return

        // Build a new list of items for the adapter
        val items = mutableListOf<Any>()

        // Only the sports the adapter supports are kept, and if none remain, the sports header is
        // left out as well.
        val sports = overview.sports.filter { adapter.supportedSports.contains(it.sport) }
        if (sports.isNotEmpty()) {
            items.add(MireRiaHeaderType.SPORTS)
            items.add(sports)
        }

        if (overview.today.events.isNotEmpty()) {
            items.add(MireRiaHeaderType.TODAY)
            items.add(overview.today)
        }

        if (overview.upcoming.events.isNotEmpty()) {
            items.add(MireRiaHeaderType.UPCOMING)
            items.add(overview.upcoming)
        }

        if (overview.finished.events.isNotEmpty()) {
            items.add(MireRiaHeaderType.FINISHED)
            items.add(overview.finished)
        }

        // Countries have no header and are added only when the adapter reports a sports filter.
        if (overview.countries.isNotEmpty() && adapter.hasSportsFilter) {
            items.add(overview.countries)
        }

        // Calculate the difference between the current and the new items
        val workload = DiffUtil.calculateDiff(EventsDiffCallback(adapter, items))

        // Dispatch the update to the adapter (synchronously)
        adapter.items.clear()
        // The items are replaced before dispatching, so the adapter already holds the new list
        // when it receives the change notifications.
        adapter.items.addAll(items)
        workload.dispatchUpdatesTo(adapter)
    }
}
