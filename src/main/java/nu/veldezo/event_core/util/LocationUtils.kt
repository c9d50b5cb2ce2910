/*
 * Stateless helpers over LatLng lists. getBounds builds a bounding box, and pointsAround collects
 * the route points within a walking distance of one index, measured with SphericalUtil.
 */
package nu.veldezo.event_core.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

/**
 * Helpers for lists of map coordinates (routes).
 */
object LocationUtils {

    /** Direction to walk along a path from a point. */
    enum class Direction { BACKWARD, FORWARD }

    /**
     * Bounds that include every point of [points], or null when there are none.
     */
    fun getBounds(points: List<LatLng>): LatLngBounds? {
        if (points.isEmpty()) return null
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(it) }
        return builder.build()
    }

    /**
     * The points of [path] from [index] walking in [direction] until [meters] along the path are
     * covered, in path order. BACKWARD includes the point at [index], FORWARD starts after it.
     */
    fun pointsAround(meters: Int, index: Int, path: List<LatLng>, direction: Direction): List<LatLng> {
        // An index outside the path gives an empty list rather than an exception.
        if (index !in path.indices) return emptyList()
        val step = if (direction == Direction.BACKWARD) -1 else 1
        val points = ArrayList<LatLng>()
        if (direction == Direction.BACKWARD) points.add(path[index])
        var distance = 0.0
        var i = index
        // Each step adds the length of the next segment, so the last segment may overshoot. For
        // example, with points 100 m apart, meters 150 and index 5, FORWARD gives points 6 and 7
        // (200 m) and BACKWARD gives points 3, 4 and 5. With meters 0, FORWARD returns nothing.
        while (distance < meters && i + step in path.indices) {
            distance += SphericalUtil.computeDistanceBetween(path[i], path[i + step])
            i += step
            points.add(path[i])
        }
        if (direction == Direction.BACKWARD) points.reverse()
        return points
    }
}
