package app.eventfilter

import kotlin.jvm.internal.Lambda

// Passes the clicked position on to the adapter's click handler
class SportClickLambda(
    private val adapter: SportAdapter
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position must still index adapter.items when the click arrives.
        adapter.onClick(adapter.items[position])
    }
}
