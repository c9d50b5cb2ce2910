/*
 * Backs the list of overlay names that goes with the selfie pager. It holds the overlays and the
 * selected index, and dims every row except the selected one. It also switches spacer views on or
 * off depending on whether a row is first or last.
 */
package app.selfie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacedTextBinding as ItemOverlayNameBinding
import nu.veldezo.event_core.data.model.SelfieOverlay

class SelfieOverlayAdapter(
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<OverlayItemHolder>() {

    val overlays = mutableListOf<SelfieOverlay>()
    /**
     * Index of the highlighted row. It starts at 0 and is changed by OverlaySelectHandler and
     * OverlayPageListener, which also request the rebinds.
     */
    var selectedIndex: Int = 0

    override fun getItemCount(): Int {
        return overlays.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayItemHolder {
        return OverlayItemHolder(
            ItemOverlayNameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            OverlaySelectHandler(this)
        )
    }

    override fun onBindViewHolder(holder: OverlayItemHolder, position: Int) {
        val overlay = overlays[position]
        val isSelected = position == selectedIndex
        val isLast = position == overlays.lastIndex

        holder.binding.apply {
            titleText.text = overlay.name
            titleText.alpha = if (isSelected) 1f else 0.4f
            // The middle spacer shows only on the row at adapter position 0.
            spaceMiddle.visibility = if (holder.adapterPosition == 0) View.VISIBLE else View.GONE
            // The last row swaps its start spacer for an end spacer. With a single overlay, that
            // row is both first and last.
            spaceStart.visibility = if (isLast) View.GONE else View.VISIBLE
            spaceEnd.visibility = if (isLast) View.VISIBLE else View.GONE
        }
    }
}
