/*
 * Holds the state of one path segment for animateMarkerAlongPath, which builds a fresh copy
 * whenever a segment's time runs out.
 */
package app.map.camera

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.LivePassing

/**
 * start is an epoch-millis timestamp, and timeForSegment is in milliseconds, computed as segment
 * distance divided by passing speed, times 1000.
 */
data class MarkerAnimationData(
    val marker: Marker?,
    val accuracyLine: Polyline?,
    val passing: LivePassing,
    val fromIndex: Int,
    val toIndex: Int,
    val nextLoopIndex: Int,
    val from: LatLng,
    val to: LatLng,
    val start: Long,
    val segmentDistance: Double,
    val timeForSegment: Double,
    val isWaiting: Boolean
)
