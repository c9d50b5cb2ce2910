/*
 * One generic Observer class serves all of the timeline fragment's sources, branching on kind. The
 * flag kinds act only on an exact true. Kinds 7 and 8 rebuild an adapter's whole item list from
 * mixed rows, with models beside string and UpdateHeaderType markers, and diff it against the old
 * list. Each returns early when its adapter is null, which leaves that list untouched.
 */
package app.timeline

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.snackbar.Snackbar
import event.timeline.TimelineHeaderDiffCallback
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.events_list.EventsListActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * The timeline screen's observers; [kind] is the index the fragment registers each source under:
 * 0 unread notifications, 1 event added, 2 loading failed, 3 event switch, 4 following,
 * 5 notifications, 6 summary card, 7 participants and profile, 8 the timeline.
 */
class TimelineObserver<T>(private val fragment: TimelineFragment, private val kind: Int) : Observer<T> {

    override fun onChanged(value: T) {
        val binding = fragment.binding
        when (kind) {
            // Only a FragmentTimelineBinding has the following button; with any other binding this
            // kind does nothing.
            0 -> (binding as? app.databinding.FragmentTimelineBinding)?.followingButton?.isActivated = value == true
            1 -> if (value == true) Snackbar.make(binding.root, R.string.timeline_event_added, Snackbar.LENGTH_LONG).show()
            2 -> if (value == true) binding.swipeRefresh.isRefreshing = false
            // The event switch and the summary card both open the events list in a new activity.
            3, 6 -> if (value == true) fragment.startActivity(Intent(fragment.requireContext(), EventsListActivity::class.java))
            4 -> if (value == true) fragment.navController.navigate(R.id.favoritesFragment)
            5 -> if (value == true) fragment.navController.navigate(R.id.notificationsFragment)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<List<Participant>?, Profile?>
                val (participants, profile) = pair

                // The profile (or its placeholder) first, then the followed participants, then the
                // cell that adds one.
                val items = mutableListOf<Any>(profile ?: "no_profile")
                items.addAll(participants.orEmpty())
                items.add("add_participant")
                val adapter = fragment.timelineAdapter ?: return
                // The diff is computed while adapter.items still holds the old rows;
                // dispatchUpdatesTo then updates only the changed rows after the swap.
                val diff = DiffUtil.calculateDiff(TimelineDiffCallback(adapter, items))
                adapter.items.clear()
                adapter.items.addAll(items)
                diff.dispatchUpdatesTo(adapter)
            }
            8 -> {
                // A null timeline is ignored and leaves the refresh indicator as it is.
                val timeline = value as Timeline? ?: return
                binding.swipeRefresh.isRefreshing = false

                fragment.headerAdapter?.let { adapter ->
                    val diff = DiffUtil.calculateDiff(TimelineHeaderDiffCallback(adapter, timeline.header))
                    adapter.components.clear()
                    adapter.components.addAll(timeline.header)
                    diff.dispatchUpdatesTo(adapter)
                }
                // Hidden when there are no header components, so no empty grid takes up space.
                binding.gridList.visibility = if (timeline.header.isEmpty()) View.GONE else View.VISIBLE

                val items = mutableListOf<Any>()
                // Example: shortcuts present and updates [a, Partners b] give [INFO, shortcuts,
                // UPDATES, a, PARTNERS, b], with "load_next" appended when a next page exists.
                if (timeline.shortcuts.isNotEmpty()) {
                    items.add(UpdateHeaderType.INFO)
                    items.add(timeline.shortcuts)
                }
                items.add(UpdateHeaderType.UPDATES)
                timeline.updates.forEach { update ->
                    if (update is ListUpdate.Partners) items.add(UpdateHeaderType.PARTNERS)
                    items.add(update)
                }
                // No updates leave [UPDATES, "updates_empty"] after any shortcut rows.
                if (timeline.updates.isEmpty()) items.add("updates_empty")
                // The last row asks for the next page when it is bound.
                if (fragment.viewModel.pagination?.links?.next != null) items.add("load_next")
                // The rows go into selfieAdapter; without it the header changes above still stand.
                val adapter = fragment.selfieAdapter ?: return
                val diff = DiffUtil.calculateDiff(ListDiffCallback(adapter, items))
                adapter.items.clear()
                adapter.items.addAll(items)
                diff.dispatchUpdatesTo(adapter)
            }
        }
    }
}
