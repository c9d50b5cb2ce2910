/*
 * Lays out sponsor items in a line where each item takes a set share of the list's inner length
 * along the scroll direction, applied whenever the layout manager creates or converts item layout
 * params.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R

class SponsorLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    val widthFraction = 0.5f

    var spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_general)

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).computeLayoutParams()

    override fun generateLayoutParams(c: Context, attrs: AttributeSet) = RecyclerView.LayoutParams(c, attrs).computeLayoutParams()

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) = super.generateLayoutParams(lp).computeLayoutParams()

    // Sizes an item to a fraction of the space available along the scroll direction.
    fun RecyclerView.LayoutParams.computeLayoutParams(): RecyclerView.LayoutParams {
        // Inside this extension a plain width or height names the params' own field, so the layout
        // manager's size needs the qualified this.
        when (orientation) {
            HORIZONTAL -> {
                // Example: width 1000, padding 20 on each side and spacing 16 give (1000 - 40 -
                // 16) * 0.5 = 472 pixels.
                width = ((this@SponsorLayoutManager.width - paddingStart - paddingEnd - spacing) * widthFraction).toInt()
            }

            VERTICAL -> {
                height = ((this@SponsorLayoutManager.height - paddingTop - paddingBottom) * widthFraction).toInt()
            }
        }
        return this
    }
}
