package geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Great-circle helpers.
 */
object LazyHolder {

    /** Mean Earth radius in metres, as maps-utils uses it. */
    private const val EARTH_RADIUS = 6371009.0

    /** The angle between [from] and [to] in radians, seen from the centre of the Earth. */
    fun angularDistance(from: LatLng, to: LatLng): Double =
        SphericalUtil.computeDistanceBetween(from, to) / EARTH_RADIUS
}
