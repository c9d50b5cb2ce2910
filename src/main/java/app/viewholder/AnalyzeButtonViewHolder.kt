/*
 * List row whose action button shows the analyze-activity label, is tinted with the current
 * event's primary color, and reports taps through onClick. The color is read from EventColors when
 * the holder is built.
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
class AnalyzeButtonViewHolder(val binding: ActionRowBinding2, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.actionButton.run {
            setText(R.string.general_analyze_activity)

            // The event's colorPrimary string goes through Color.parseColor, which throws on a
            // malformed string. If there is no current event or no color, the app's colorPrimary
            // resource is used. The same color is applied to the text and to the background tint.
            setTextColor((EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)).toColorStateList())

            setBackgroundTintList((EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)).toColorStateList())
        }

        // The listener is attached to the button itself, not to the row root.
        setClickListener(binding.actionButton, onClick)
    }
}
