/*
 * Displays ListShortcut entries as image cards and calls onItemClick with the tapped shortcut. The
 * shortcuts list backs both binding and click lookup, and updateShortcuts replaces it through an
 * equality diff.
 */
package app.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding as ItemTimelineInfoBinding
import app.listitems.TintedViewHolder
import nu.veldezo.event_core.data.model.ListShortcut

class ShortcutAdapter(
    val onItemClick: (shortcut: ListShortcut) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val shortcuts: MutableList<ListShortcut> = mutableListOf()

    override fun getItemCount(): Int {
        return shortcuts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds TintedViewHolder instances.
        with(holder as TintedViewHolder) {
            val shortcut = shortcuts[position]

            binding.apply {
                // Icon
                shortcut.icon?.imageRes?.let {
                    // A shortcut without an icon or image resource clears the image, so a recycled
                    // view keeps no previous icon.
                    image.setImageResource(it)
                } ?: image.setImageDrawable(null)

                // Text
                title.text = shortcut.title
                subtitle.text = shortcut.subtitle
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The Int indexes into shortcuts at click time, so the lookup reflects the list after any
        // later update.
        val itemClickHandler: (Int) -> Unit = {
            onItemClick.invoke(shortcuts[it])
        }

        return TintedViewHolder(
            ItemTimelineInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            itemClickHandler
        )
    }

    fun updateShortcuts(list: List<ListShortcut>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return areItemsTheSame(oldItemPosition, newItemPosition)
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return shortcuts[oldItemPosition] == list[newItemPosition]
            }

            override fun getNewListSize(): Int {
                return list.size
            }

            override fun getOldListSize(): Int {
                return shortcuts.size
            }
        }
        // The diff is computed while shortcuts still holds the old entries; clearing first would
        // make the old size zero.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        shortcuts.clear()
        shortcuts.addAll(list)

        // Dispatched after the swap so rebinds read the new entries.
        diffResult.dispatchUpdatesTo(this)
    }
}
