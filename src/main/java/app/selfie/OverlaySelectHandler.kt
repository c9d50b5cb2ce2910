/*
 * Handles a tap on an overlay name. It forwards the position to the adapter's callback and then
 * moves the highlight, rebinding only the old row and the new one.
 */
package app.selfie


class OverlaySelectHandler(private val holder: SelfieOverlayAdapter) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        holder.onItemClick(position)

        holder.selectedIndex.let {
            if (position != it) {
                holder.selectedIndex = position

                holder.notifyItemChanged(it)
                holder.notifyItemChanged(position, null)
            }
        }
    }
}
