/*
 * requestLayout only schedules a new measure and layout of the flow in the holder's binding; no
 * layout work happens inside run.
 */
package app.ui

import header.PlaceholderViewHolder

/**
 * Lays the statistics flow out again once the views its referenced ids name are attached.
 */
class ReferencedIdsUpdater(private val holder: PlaceholderViewHolder) : Runnable {
    override fun run() {
        holder.binding.flow.requestLayout()
    }
}
