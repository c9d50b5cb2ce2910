/*
 * Gives every sport item except the first a left gap of spacing pixels.
 */
package app.event.holders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SportSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view with no adapter position (-1) also gets no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacing
        }
    }
}
