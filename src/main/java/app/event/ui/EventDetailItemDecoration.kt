/*
 * Spaces the items of the event detail list: each item after the first gets a small top gap taken
 * from a dimension resource, and the first gets none.
 */
package app.event.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class EventDetailItemDecoration(private val fragment: EventDetailBottomSheetFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // outRect is reset first so that no earlier offsets carry over. A view whose adapter
        // position is NO_POSITION (-1) also gets no gap.
        outRect.set(0, 0, 0, 0)

        // Every item except the first gets a small gap above it
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        }
    }
}
