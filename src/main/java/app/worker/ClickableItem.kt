/*
 * Recyclable's clearImage is routed to clear, so implementers only write clear.
 */
package app.worker

import app.listeners.Recyclable

/**
 * A clickable list row that shows an image; [clear] drops that image, so a recycled row never
 * shows the previous item's picture.
 */
interface ClickableItem : Recyclable {
    fun clear()

    override fun clearImage() = clear()
}
