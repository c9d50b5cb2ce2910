/*
 * Live-tracking action row that sets the button label, applies the event's primary color from
 * EventColors to the text and background tint, and passes taps to onClick.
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

/**
 * Button view with the primary event color applied
 */
class LiveTrackingViewHolder(val binding: ActionRowBinding2, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.actionButton.run {
            setText(R.string.general_live_tracking)

            // The color comes from currentEvent's colorPrimary string when there is one, and from
            // R.color.colorPrimary otherwise. A malformed string makes Color.parseColor throw.
            setTextColor((EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)).toColorStateList())

            setBackgroundTintList((EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)).toColorStateList())
        }

        // The callback is bound to actionButton rather than to the whole row.
        setClickListener(binding.actionButton, onClick)
    }
}
