/*
 * Sets each item's offsets from the small spacing dimension, which is read again on every call.
 */
package app.explore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * [RecyclerView.ItemDecoration] to add spacing between list items
 */
class ListSpacingDecoration(private val fragment: ExploreFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val space = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)

        // Positions 0 and 1 get no left offset. With an 8px space, position 2 gets left 8.
        when (parent.getChildAdapterPosition(view)) {
            0, 1 -> {
                // No left spacing for the first two items
            }
            else -> {
                outRect.left = space
            }
        }

        // Odd positions get half the space on top; with 8px, position 1 gets top 4. NO_POSITION
        // (-1) yields -1 under Kotlin's %, so it gets no top offset but does get the left one.
        if ((parent.getChildAdapterPosition(view) % 2) == 1) {
            outRect.top = space / 2
        }
    }
}
