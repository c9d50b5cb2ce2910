/*
 * Holds a two-text row inflated from the header layout. Its first text is tinted with the current
 * event's primary color, or with the app's primary color when there is no event or color, and that
 * text passes clicks to the given callback.
 */
package app.listitems

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DualTextBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnViewClickListener as bindViewClick

class AccentTextViewHolder(
    val binding: DualTextBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit) = AccentTextViewHolder(
            DataBindingUtil.inflate<DualTextBinding>(LayoutInflater.from(parent.context), R.layout.item_header, parent, false), onClick
        )
    }

    init {
        // Setup accent text color
        binding.firstText.setTextColor(
            EventColors.currentEvent?.colorPrimary?.toColorInt()
                ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
        )
        // Clicks are wired to the first text view only, not to the row's root.
        bindViewClick(binding.firstText, onClick)
    }
}
