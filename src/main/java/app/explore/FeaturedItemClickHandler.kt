/*
 * Turns a clicked position into the featured item at that position and passes it to the adapter's
 * onItemClick.
 */
package app.explore

import kotlin.jvm.internal.Lambda

class FeaturedItemClickHandler(private val adapter: FeaturedAdapter) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val position = (p0 as Number).toInt()
        adapter.onItemClick(adapter.items[position])
    }
}
