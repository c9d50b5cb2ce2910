/*
 * Moves a map marker straight to a new position, skipping a null marker.
 */
package app.map.camera

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

public suspend fun animateMarkerCoroutine(marker: Marker?, latlng: LatLng) {
    if (marker != null) {
        marker.position = latlng
    }
}
