/*
 * Lets an adapter release a row's content when the row is recycled.
 */
package app.listeners

/**
 * A view holder that drops what it shows (pending image loads, drawables, timers) when its adapter
 * recycles it, so a reused row never shows the previous item.
 */
interface Recyclable {
    fun clearImage()
}
