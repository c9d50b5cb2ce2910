/*
 * Shows a horizontal list of sports inside one row of an outer list. Each sport the
 * SportCountAdapter reports goes through OnSportClicked to this holder's onSportClicked.
 */
package app.event.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding2
import app.events.adapters.SportCountAdapter
import app.listitems.ManagedLayoutHolder
import nu.veldezo.event_core.data.model.Sport

class SportListViewHolder(
    val binding: ListBinding2,
    val onSportClicked: (Sport) -> Unit
) : RecyclerView.ViewHolder(binding.root), ManagedLayoutHolder {

    /**
     * The adapter is built while this holder is still being constructed, but OnSportClicked reads
     * the callback only when it is invoked.
     */
    val adapter = SportCountAdapter(OnSportClicked(this))
    /**
     * The renamed JVM getter avoids a clash with the getLayoutManager() override below.
     */
    @get:JvmName("getLinearLayoutManager") val layoutManager = LinearLayoutManager(
        binding.root.context,
        RecyclerView.HORIZONTAL,
        false
    )

    var itemDecoration: RecyclerView.ItemDecoration? = null

    init {
        binding.list.setLayoutManager(layoutManager)
        binding.list.adapter = adapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }
}
