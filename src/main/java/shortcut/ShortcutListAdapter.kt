/*
 * Renders shortcut cards from a mutable items list and passes clicks on as the clicked
 * ListShortcut.
 */
package shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding2 as ItemInfoBinding
import nu.veldezo.event_core.data.model.ListShortcut

/**
 * Adapter for the shortcuts list to handle rendering
 */
class ShortcutListAdapter(
	private val onItemClick: (ListShortcut) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Every entry must be a ListShortcut, because binding and clicks cast to it.
	 * ShortcutDiffCallback reads this list as the old state.
	 */
	@JvmField val items = mutableListOf<Any>()

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = items[position]

		if (holder is ShortcutViewHolder) {
			holder.bind(item as ListShortcut)
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): RecyclerView.ViewHolder {
		return ShortcutViewHolder(
			ItemInfoBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		) {
			// The holder reports a position, and the item at that position is looked up when the
			// click happens.
			onItemClick(items[it] as ListShortcut)
		}
	}
}
