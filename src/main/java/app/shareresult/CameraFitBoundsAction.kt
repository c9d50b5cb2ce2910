/*
 * Fits the share screen's map camera to a route's points, used as the callback run once the route
 * is drawn.
 */
package app.shareresult

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import app.extensions.toPx as dpToPx
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.util.LocationUtils

class CameraFitBoundsAction(
    private val points: List<LatLng>,
    private val fragment: ShareResultFragment
) : () -> Unit {
    override fun invoke() {
        // A null bounds or a null map holder leaves the camera where it is.
        LocationUtils.getBounds(points)?.let { bounds ->
            // Fit the camera to the route bounds with padding
            fragment.mapHolder?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 24.dpToPx())
            )
        }
    }
}
