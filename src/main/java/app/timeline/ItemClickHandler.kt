package app.timeline

// Passes the item at the clicked position to the owner's click callback
class ItemClickHandler(val owner: ShortcutAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position is read at click time and must still index shortcuts.
        owner.onItemClick.invoke(owner.shortcuts[position])
    }
}
