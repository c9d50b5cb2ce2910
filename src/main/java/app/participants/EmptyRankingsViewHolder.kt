/*
 * Shows a fixed empty-rankings row. The icon, title, subtitle and button text all come from
 * resources and are set once at construction. Only the action button runs the given callback; the
 * rest of the row does not.
 */
package app.participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionRowBinding2 as ActionRowBinding
import nl.meetmijntijd.greatrun.R

class EmptyRankingsViewHolder(
    binding: ActionRowBinding,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0

        fun create(parent: ViewGroup, onClick: () -> Unit) = EmptyRankingsViewHolder(
            ActionRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )
    }

    /**
     * None of this depends on bound data, so the holder has no bind method and can be reused
     * unchanged.
     */
    init {
        binding.apply {
            actionButton.setOnClickListener { onClick() }
            icon.setImageResource(R.drawable.ic_running)
            titleLabel.setText(R.string.rankings_empty_title)
            subtitleLabel.setText(R.string.rankings_empty_subtitle)
            actionButton.setText(R.string.rankings_empty_button)
        }
    }
}
