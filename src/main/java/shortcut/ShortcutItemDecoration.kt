package shortcut

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import app.extensions.toPx as dp

/**
 * List item decoration for the shortcut list
 */
class ShortcutItemDecoration(private val fragment: ShortcutListFragment) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		// Offsets depend on adapter position parity, which assumes a two-column layout.
		val itemPosition = parent.getChildAdapterPosition(view)

		when (itemPosition % 2) {
			// Even positions get right spacing and odd ones left, so the gap sits between the two
			// columns.
			0 -> outRect.right = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small) // apply right spacing for even items
			1 -> outRect.left = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small) // apply left spacing for odd items
		}

		// Every item gets the same 8dp bottom gap.
		outRect.bottom = 8.dp()
	}
}
