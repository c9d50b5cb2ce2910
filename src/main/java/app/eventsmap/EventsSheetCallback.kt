package app.eventsmap

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class EventsSheetCallback(private val host: EventsFilterMapFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(sheet: View, offset: Float) {
        // Both sizes are read at slide time, before the launched block runs, so the block uses
        // values from that moment.
        val mapHeight = host.binding.fragmentContainer.measuredHeight
        val sheetTop = sheet.y

        host.lifecycleScope.launch {
            // Shift the map up by half the part the sheet covers and pad it by the same amount,
            // so its content stays centred above the sheet
            val nudgePx = (mapHeight - sheetTop) / 2
            // Moving up by nudgePx while padding top and bottom by the same amount keeps the
            // visible centre level with the sheet edge.
            host.binding.fragmentContainer.y = 0 - nudgePx
            val padding = nudgePx.toInt()
            // A null map (not yet ready) skips the padding; the container still moves.
            host.googleMap?.setPadding(0, padding, 0, padding)
        }
    }

    override fun onStateChanged(sheet: View, newState: Int) {}
}
