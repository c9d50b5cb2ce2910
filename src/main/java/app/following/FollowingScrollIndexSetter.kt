/*
 * Passes a list position to the fragment's item touch helper as its active position.
 */
package app.following

import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingScrollIndexSetter(
    val fragment: FollowingFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.itemTouchHelper.activePosition = position
    }
}
