/*
 * Puts a top gap of spacing_general above every filter row, the first one included. The fragment
 * must be attached whenever rows are laid out, because its resources are read on each call.
 */
package app.ranking.filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

class FilterSpacingDecoration(
    private val fragment: RankingFilterFragment
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // Resets every side so that only the top offset set below applies.
        outRect.set(0, 0, 0, 0)

        // Vertical spacing between items
        outRect.top = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general)
    }
}
