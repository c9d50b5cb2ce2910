/*
 * Holds a split row's binding and tints its progress bar once, at creation, with the current
 * event's primary colour or colorPrimary. Recycled holders therefore keep the colour chosen when
 * they were created.
 */
package app.participantdetail

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SplitBinding as ItemSplitBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R

class SplitViewHolder(val binding: ItemSplitBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Update progress indicator color to match to the event
        binding.progressBar.setIndicatorColor(EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary))
    }
}
