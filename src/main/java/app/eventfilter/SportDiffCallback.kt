package app.eventfilter

import androidx.recyclerview.widget.DiffUtil

class SportDiffCallback(
    private val adapter: SportAdapter,
    private val newItems: List<SportItem>
) : DiffUtil.Callback() {
    /**
     * Old and new lists are compared, so diffing must happen before adapter.items is replaced.
     */
    override fun d() = adapter.items.size

    override fun c() = newItems.size

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Same item means the same Sport instance, so a selection change alone counts as a content
        // change.
        return adapter.items[oldItemPosition].sport === newItems[newItemPosition].sport
    }
}
