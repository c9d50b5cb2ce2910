package app.explore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * [RecyclerView.ItemDecoration] to add spacing to the left of every list item except the first
 */
class ColumnSpacingDecoration(private val fragment: ExploreFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Read on every call so the offset follows the current resources.
        val space = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        // Position 0 keeps no left gap; a removed view reports -1 and so still gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) outRect.left = space
    }
}
