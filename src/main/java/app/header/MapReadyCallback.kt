/*
 * Receives a map once its asynchronous setup has finished, stores and configures it, and then
 * hands control back to the caller.
 */
package app.header

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Keeps the explore header's map on its [holder] once it is ready and then runs [onReady], which
 * draws the race on it. The header map is a preview: it has no map toolbar.
 */
class MapReadyCallback(
    private val context: Context,
    private val holder: HeaderButtonHolder,
    private val onReady: () -> Unit,
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        // The map is stored before onReady runs, so onReady can already use holder.map.
        holder.map = map
        // Turns off the toolbar that the map shows for a tapped marker.
        map.uiSettings.isMapToolbarEnabled = false
        onReady()
    }
}
