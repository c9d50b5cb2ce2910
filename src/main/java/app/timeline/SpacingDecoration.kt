/*
 * Item decoration that adds a gap above each timeline row after the first, sized by the general
 * spacing dimension.
 */
package app.timeline

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R

class SpacingDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // All sides start at zero, so a view at adapter position 0 or NO_POSITION (-1) gets no
        // gap.
        outRect.set(0, 0, 0, 0)

        // Every item except the first gets spacing above it
        if (parent.getChildAdapterPosition(view) > 0) {

            outRect.top = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general)
        }
    }
}
