package program

import kotlin.jvm.internal.Lambda

// Passes the clicked position on to the adapter's click handler
class RaceClickLambda(
    private val adapter: RaceAdapter
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position is looked up at click time, so it reflects the list after updateRaces.
        adapter.onClick(adapter.races[position])
    }
}
