package app.listitems

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListContentBinding
import app.timeline.ShortcutAdapter
import nu.veldezo.event_core.data.model.ListShortcut

/**
 * Hosts a horizontal nested shortcut list whose items are separated by SpacingItemDecoration2.
 */
class ShortcutViewHolder(
    binding: ListContentBinding,
    val onShortcutClick: (ListShortcut) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ManagedLayoutHolder {
    private val layoutManager =
        LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

    private val adapter = ShortcutAdapter(
        onClick = ShortcutSelectHandler(this),
    )

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    init {
        binding.recyclerView.apply {
            layoutManager = this@ShortcutViewHolder.layoutManager
            adapter = this@ShortcutViewHolder.adapter
            // Added once in init; adding it again on rebind would stack the offsets.
            addItemDecoration(SpacingItemDecoration2(this))
        }
    }
}
