/*
 * Fills a participant-style row with a fixed notifications-off icon and fixed empty-state texts,
 * and wires its button to the onRetry callback.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView

import app.databinding.NotificationParticipantBinding

import nl.meetmijntijd.greatrun.R

class NotificationsEmptyViewHolder(
    binding: NotificationParticipantBinding,
    val onRetry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Every tap calls onRetry; the holder itself does not change the row after that.
        binding.button.setOnClickListener {
            onRetry()
        }

        // Set the avatar icon
        binding.avatar.setImageResource(R.drawable.ic_notification_off)
        binding.name.setText(R.string.notifications_empty_title)
        binding.subtitle.setText(R.string.notifications_empty_subtitle)
        binding.button.setText(R.string.notifications_empty_button)
    }

    companion object {
        /**
         * Compile-time constant 0 that identifies this holder's view type.
         */
        const val VIEW_TYPE = 0
    }
}
