/*
 * Shows a list of sports, each with a label and an icon, and styles the icon by whether the sport
 * is selected. A click comes back as a row position through SportClickLambda, which looks up that
 * position in items when the click happens and passes the item to onClick. SportDiffCallback reads
 * items as the old list, so the diff must be calculated before items is replaced.
 */
package app.eventfilter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.countrypicker.LinearSetupHolder
import nl.meetmijntijd.greatrun.R

class SportAdapter(
    val onClick: (SportItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's only data. The adapter never notifies itself, so whoever changes this
     * list must also notify the adapter.
     */
    val items = mutableListOf<SportItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as LinearSetupHolder).apply {
            binding.labelView.setText(item.sport.nameRes)
            val icon = binding.iconView
            icon.setImageResource(item.sport.iconRes)
            // Holders are reused, so both branches set the icon tint, the background and the
            // background tint. Otherwise a row could keep the styling of a sport it showed
            // earlier.
            if (item.isSelected) {
                // Selected sports are tinted with the sport's own color
                val color = item.sport.getColor(itemView.context)
                icon.imageTintList = ColorStateList.valueOf(color)
                icon.setBackgroundResource(R.drawable.circle_border_transparent_fill)
                icon.backgroundTintList = ColorStateList.valueOf(color)
            } else {
                icon.imageTintList = itemView.context.getColorStateList(R.color.color_on_background_12)
                icon.setBackgroundResource(R.drawable.circle_border_hollow)
                icon.backgroundTintList = itemView.context.getColorStateList(R.color.color_on_background_12)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // The lambda holds the adapter rather than an item, so a click always resolves against the
       // current items list.
       return LinearSetupHolder.create(parent, SportClickLambda(this))
    }
}
