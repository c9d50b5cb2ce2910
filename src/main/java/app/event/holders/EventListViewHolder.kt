/*
 * Shows a horizontally scrolling list of events inside one row of an outer list. The inner
 * EventListAdapter reports through three forwarding objects that call this holder's constructor
 * callbacks, and a selection also passes the holder itself. The layout manager is exposed through
 * ManagedLayoutHolder.
 */
package app.event.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding3
import app.events.adapters.EventListAdapter
import app.listitems.ManagedLayoutHolder
import app.ranking.items.ShowAllItem
import nu.veldezo.event_core.data.model.Event

class EventListViewHolder(
    val binding: RecyclerBinding3,
    val onEventClicked: (Event) -> Unit,
    val onEventSelected: (EventListViewHolder, Event) -> Unit,
    val onShowAllClicked: (ShowAllItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ManagedLayoutHolder {

    /**
     * The getter is renamed on the JVM so it does not clash with the getLayoutManager() override
     * below, which has the same name.
     */
    @get:JvmName("getLinearLayoutManager") val layoutManager: LinearLayoutManager = LinearLayoutManager(
        binding.root.context,
        RecyclerView.HORIZONTAL,
        false
    )

    val adapter = EventListAdapter(
        OnEventClicked(this),
        OnEventSelected(this),
        OnShowAllClicked(this)
    )

    var itemDecoration: RecyclerView.ItemDecoration? = null

    init {
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.adapter = adapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }
}
