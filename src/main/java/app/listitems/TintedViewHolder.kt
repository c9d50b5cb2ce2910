/*
 * Image card row holder that passes its click callback to the item-click helper and, once at
 * construction, tints the image background with the event colour.
 */
package app.listitems

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as attachHandler
import nu.veldezo.event_core.data.model.Participant

class TintedViewHolder(
    val binding: CardImageBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        attachHandler(onClick)

        // Wraps one colour for all states: the event's secondary colour string when present, else
        // colorAccent. A string that cannot be parsed makes Color.parseColor throw.
        binding.image.backgroundTintList = ColorStateList.valueOf(
            EventColors.currentEvent?.colorSecondary?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
        )
    }
}
