/*
 * Holds one row of the overlay name list and passes an Int to the given click callback, which
 * OverlaySelectHandler treats as the row position.
 */
package app.selfie

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacedTextBinding as ItemOverlayNameBinding
import nu.veldezo.event_core.setOnItemClickListener

class OverlayItemHolder(val binding: ItemOverlayNameBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        setOnItemClickListener(onClick)
    }
}
