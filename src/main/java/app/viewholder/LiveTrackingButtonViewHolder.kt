/*
 * Row holding an action button that shows the live-tracking label, is tinted with the event's
 * primary color, and sends taps to onClick.
 */
package app.viewholder

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.theme.EventColors

import app.databinding.ActionRowBinding2

import nl.meetmijntijd.greatrun.R

import nu.veldezo.event_core.setOnViewClickListener as setClickListener
import nu.veldezo.event_core.toColorStateList

class LiveTrackingButtonViewHolder(val binding: ActionRowBinding2, onClick: (Int) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.actionButton.run {
            setText(R.string.general_live_tracking)
            // Color.parseColor turns the event's colorPrimary string into a color. With no event
            // or no color, the colorPrimary resource is used for both the text and the tint.
            setTextColor((EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)).toColorStateList())
            setBackgroundTintList((EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)).toColorStateList())
        }
        // Only the button gets the listener; the rest of the row does not react to taps.
        setClickListener(binding.actionButton, onClick)
    }
}
