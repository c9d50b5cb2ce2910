/*
 * Decoration that adds a fixed left offset, in pixels, before every item after the first.
 */
package app.listitems

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StartSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The strictly positive check leaves position 0 and views without an adapter position (-1)
        // untouched.
        if (parent.getChildAdapterPosition(view) > 0) {

            outRect.left = spacing
        }
    }
}
