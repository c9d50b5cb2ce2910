package app.header

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderMapBinding
import android.os.Bundle
import nu.veldezo.event_core.setOnViewClickListener

class HeaderButtonHolder(
    val binding: HeaderMapBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the map is ready, and every use of it in the map actions is null-safe.
     */
    var map: v3.c_2? = null

    init {
        setOnViewClickListener(binding.button, onClick)
        // The map view is given its initial state once, when the holder is created, not on each
        // bind.
        binding.mapView.b(Bundle())
    }

    companion object {
        const val VIEW_TYPE_BUTTON = 0
    }

}
