/*
 * Holds one header row that shows a map with a button, built by inflating the map layout under a
 * parent without attaching it. The map field starts as null, and the map view is started in the
 * constructor.
 */
package app.header

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MapCardBaseBinding as HeaderMapBinding
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import nl.meetmijntijd.greatrun.R
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import nu.veldezo.event_core.setOnViewClickListener

class HeaderButtonHolder(
    val binding: HeaderMapBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * MapSetupAction reaches this map only through safe calls, so its markers and camera move are
     * skipped while it is null.
     */
    var map: GoogleMap? = null

    init {
        setOnViewClickListener(binding.button, onClick)
        // The map view gets a fresh empty Bundle, so it starts with no saved state to restore.
        binding.mapView.onCreate(Bundle())
    }

    companion object {
        const val VIEW_TYPE_BUTTON = 0

        fun create(parent: ViewGroup, onItemClick: (Int) -> Unit) = HeaderButtonHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_explore_header_map, parent, false),
            onItemClick
        )
    }

}
