/*
 * Holds a profile-state row whose root passes taps to a no-argument callback. Its progress view is
 * tinted with the current event's secondary color, or with the app's accent color when none is
 * set.
 */
package app.listitems

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileStateBaseBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R

class ProgressItemViewHolder(
    val binding: ProfileStateBaseBinding,
    onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

    init {
        binding.root.setOnClickListener { onClick() }

        // Set progress color to event color
        binding.progress.setFinishedStrokeColor(
            EventColors.currentEvent?.colorSecondary?.toColorInt()
                ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
        )
    }

}
