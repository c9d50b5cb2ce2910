/*
 * Adds a left gap of the given pixel width to every item after the first, so spacing falls only
 * between neighbours; views without an adapter position get none.
 */
package profile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        if (position > 0) {
            outRect.left = spacing
        }
    }
}
