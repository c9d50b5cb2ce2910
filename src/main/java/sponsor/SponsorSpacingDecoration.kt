/*
 * Adds gaps between the cells of a two-column grid.
 */
package sponsor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SponsorSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        with(outRect) {
            // Odd positions, which are the second column when two spans are used, get a left gap,
            // and every item gets a bottom gap; for example, position 3 gets left = spacing.
            if (parent.getChildAdapterPosition(view) % 2 == 1) left = spacing
            bottom = spacing
        }
    }
}
