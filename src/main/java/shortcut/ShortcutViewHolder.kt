/*
 * Fills a shortcut card's icon, title and subtitle, and wires the click callback once per holder.
 */
package shortcut

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding2 as ItemInfoBinding
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick
import app.theme.EventColors

/**
 * ViewHolder for the shortcut items
 */
class ShortcutViewHolder(private val binding: ItemInfoBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
	init {
		setOnItemClick(onClick)

		// The tint is set once, when the holder is created. It uses the current event's secondary
		// colour string, parsed by Color.parseColor, or the accent colour if there is no event or
		// no colour.
		binding.icon.backgroundTintList = ColorStateList.valueOf(
			EventColors.currentEvent?.colorSecondary?.let { Color.parseColor(it) }
				?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
		)
	}

	fun bind(item: ListShortcut) {
		// The icon view is hidden for items without an icon, so a recycled holder shows no old
		// image.
		binding.icon.isVisible = item.icon != null
		item.icon?.let { binding.icon.setImageResource(it.imageRes) }
		binding.title.text = item.title
		binding.subtitle.text = item.subtitle
	}
}
