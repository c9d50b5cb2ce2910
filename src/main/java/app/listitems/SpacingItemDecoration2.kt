/*
 * Item decoration for horizontal lists. It leaves the first item flush and gives every later item
 * a left gap of spacing_general_small, read from the RecyclerView passed in.
 */
package app.listitems

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R

class SpacingItemDecoration2(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams

        params.viewLayoutPosition

        // Resets all four offsets so only the left gap below can apply.
        outRect.set(0, 0, 0, 0)

        // Position 0 stays flush; a view with no adapter position (-1) also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {

            outRect.left = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        }
    }
}
