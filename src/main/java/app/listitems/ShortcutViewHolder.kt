/*
 * Row holder that hosts a horizontal nested list of shortcuts. create inflates the layout, and the
 * fields build a horizontal LinearLayoutManager and a ShortcutAdapter. Item clicks go from that
 * adapter through ShortcutSelectHandler to onShortcutClick. The init block then attaches both
 * fields to the inner RecyclerView.
 */
package app.listitems

import nl.meetmijntijd.greatrun.R
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListContentBinding
import app.timeline.ShortcutAdapter
import nu.veldezo.event_core.data.model.ListShortcut

class ShortcutViewHolder(
    binding: ListContentBinding,
    val onShortcutClick: (ListShortcut) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ManagedLayoutHolder {
    companion object {
        fun create(parent: ViewGroup, onShortcutClick: (ListShortcut) -> Unit) = ShortcutViewHolder(
            DataBindingUtil.inflate<ListContentBinding>(LayoutInflater.from(parent.context), R.layout.item_horizontal_info_list, parent, false), onShortcutClick
        )
    }

    /**
     * The JvmName keeps this property's getter from colliding with the getLayoutManager override
     * below, which returns the same instance.
     */
    @get:JvmName("getLinearLayoutManager") val layoutManager =
        LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

    /**
     * The handler keeps this holder and reads onShortcutClick only at click time; that constructor
     * property is already set when this initialiser runs.
     */
    val adapter = ShortcutAdapter(
        onItemClick = ShortcutSelectHandler(this),

    )

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so this block must stay below
     * layoutManager and adapter or it would read them before they are set.
     */
    init {
        binding.recyclerView.apply {
            layoutManager = this@ShortcutViewHolder.layoutManager
            adapter = this@ShortcutViewHolder.adapter
            // Adds a small gap before each item except the first; the decoration reads its
            // dimension from this inner list.
            addItemDecoration(SpacingItemDecoration2(this))
        }
    }
}
