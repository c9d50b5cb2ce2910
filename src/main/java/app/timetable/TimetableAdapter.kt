/*
 * Shows a timetable as a list of rows, each with a formatted time, title, subtitle, optional icon
 * and breadcrumb pieces whose visibility depends on the row's place in the list.
 */
package app.timetable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding as ItemTimetableBinding
import app.util.formatTime
import nu.veldezo.event_core.data.model.TimetableItem

class TimetableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, replaced in place by TimetableObserver after a diff; its order is the display
     * order.
     */
    val items = mutableListOf<TimetableItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = TimetableViewHolder(ItemTimetableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        with(holder as TimetableViewHolder) {
            val item = items[position]
            // With one item both flags are true; the when below takes the first branch, while the
            // separator still hides because the row is also last.
            val isFirstPosition = position == 0
            val isLastPosition = position == items.lastIndex

            binding.apply {
                when {
                    isFirstPosition -> {
                        breadcrumbTop.isVisible = false
                        breadcrumbLineTop.isVisible = false
                        breadcrumbBottom.isVisible = true
                        breadcrumbLineBottom.isVisible = true
                    }
                    isLastPosition -> {
                        breadcrumbTop.isVisible = true
                        breadcrumbLineTop.isVisible = true
                        breadcrumbBottom.isVisible = false
                        breadcrumbLineBottom.isVisible = false
                    }
                    else -> {
                        breadcrumbTop.isVisible = false
                        breadcrumbLineTop.isVisible = true
                        breadcrumbBottom.isVisible = false
                        breadcrumbLineBottom.isVisible = true
                    }
                }

                // Visibility and image are set on every bind because holders are reused across
                // rows.
                icon.isVisible = item.icon != null
                item.icon?.also { iconRes -> icon.setImageResource(iconRes.imageRes) }

                subtitleText.text = formatTime(item.time)
                detailText.text = item.title
                nameText.text = item.subtitle

                separator.isVisible = !isLastPosition
            }
        }
    }

}
