/*
 * Replaces a map polyline's points with the given list, skipping a null polyline.
 */
package app.map.camera

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline

public suspend fun drawAccuracyLine(polyline: Polyline?, points: List<LatLng>) {
    if (polyline != null) {
        polyline.points = points
    }
}
