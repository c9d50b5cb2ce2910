/*
 * Button row that tints its primary button's text and background with the current event's primary
 * color, reads that color once when the holder is built, and sends taps to onClick.
 */
package app.viewholder

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.theme.EventColors

import app.databinding.ButtonGuideBinding

import nl.meetmijntijd.greatrun.R

import nu.veldezo.event_core.setOnViewClickListener as setClickListener
import nu.veldezo.event_core.toColorStateList

/**
 * Button view with the primary event color applied
 */
class ColorButtonViewHolder(val binding: ButtonGuideBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.primaryButton.run {
            // If currentEvent or its colorPrimary is null, the color falls back to the
            // colorPrimary resource. A color string that Color.parseColor cannot read throws here.
            setTextColor((EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)).toColorStateList())

            setBackgroundTintList((EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)).toColorStateList())
        }

        // The click is bound to primaryButton, so taps on the rest of the row are not reported.
        setClickListener(binding.primaryButton, onClick)
    }
}
