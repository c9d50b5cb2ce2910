/*
 * Gives every inbox row the same offsets, read from dimension resources on each call.
 */
package app.notifications

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R

/**
 * Spacing around the inbox's rows: the screen's margin at the sides and a small gap below each.
 */
class NotificationItemDecoration(private val fragment: Fragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The dimensions are read through the fragment, which must be attached while the list lays
        // out; its resources throw otherwise.
        val margin = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general)
        outRect.left = margin
        outRect.right = margin
        // There is no top offset, so rows are separated by the bottom gaps alone.
        outRect.bottom = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
    }
}
