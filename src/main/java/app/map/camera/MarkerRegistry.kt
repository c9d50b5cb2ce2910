/*
 * Keeps id-keyed map markers and polylines, plus one accuracy line.
 */
package app.map.camera

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

public class MarkerRegistry {
public val markers: MutableMap<Long, Marker> = mutableMapOf<Long, Marker>()

    public val lines: MutableMap<Long, Polyline> = mutableMapOf<Long, Polyline>()

    public var accuracyLine: Polyline? = null

    /**
     * Removes each marker from the map, then empties the registry; lines and accuracyLine stay as
     * they are.
     */
    public fun clearAll() {
        for ((_, marker) in markers) { marker.remove() }
        markers.clear()
    }
}
