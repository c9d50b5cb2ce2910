/*
 * Adds a fixed left gap before every item except the one at adapter position 0.
 */
package app.listitems

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0 gets no gap, and neither does NO_POSITION (-1), which a view being removed
        // can return.
        if (position > 0) {
            // Add left spacing to every item after the first
            outRect.left = spacing
        }
    }
}
