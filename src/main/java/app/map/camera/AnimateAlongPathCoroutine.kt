package app.map.camera

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.LatLng
import geo.LazyHolder
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.util.LocationUtils
import app.map.camera.MarkerRegistry as MarkerAnimationManager
import app.util.toEpochMillis
import app.util.currentTime

/**
 * Coroutine that will animate a marker alongside a list of [LatLng]´s [path] by using the current time.
 *
 * If [useTimingLoops] is true, the animation will halt and the [onLoopBoundary] will be invoked when the
 * end of the current timing loop has been reached.
 */
suspend fun animateMarkerAlongPath(
    animationData: MarkerAnimationData,
    path: List<LatLng>,
    useTimingLoops: Boolean,
    helper: MarkerAnimationManager,
    timingLoops: List<TimingLoop>,
    onLoopBoundary: (suspend () -> Unit)?,
    onFinished: () -> Unit,
    onPassing: suspend (Long, Marker) -> Unit
) {
    var data = animationData

    // If we are supposed to wait, don't do anything
    if (data.isWaiting) {
        return
    }

    // Flag for when we've finished the segment and notified
    var notified = false

    // Each pass renders one frame; the loop ends once the segment start reaches the final path
    // point.
    while (data.fromIndex < path.lastIndex) {
        val passing = data.passing

        if (useTimingLoops) {
            // Get the end loop of the current timing loop
            val currentTimingLoopIndex =
                timingLoops.indexOfFirst { it.id == passing.timeline.id } + 1
            val timingLoop =
                timingLoops[currentTimingLoopIndex.coerceAtMost(timingLoops.lastIndex)]

            // A null path index counts as 0.
            val pathIndex = timingLoop.pathIndex ?: 0

            if (pathIndex < data.fromIndex && timingLoop.shouldWait) {
                // We have past a timing loop maker onto the next segment and should wait
                onLoopBoundary?.invoke()
                return
            }
        }

        // onFinished fires at most once per call, and never for a finish timeline.
        if (data.fromIndex >= data.nextLoopIndex && passing.timeline.type != TimingLoopType.FINISH && !notified) {
            // We have passed the next timing loop index and should notify once
            onFinished()
            notified = true
        }

        val currentTime = currentTime().toEpochMillis()

        // Despite the name this is elapsed milliseconds; e.g. 500 ms into a 2000 ms segment gives
        // t = 0.25.
        val currentDistance = currentTime - data.start
        val t = currentDistance / data.timeForSegment

        // Zero-length segments have zero time, so t would be infinite or NaN; they count as
        // covered at once.
        val isDistanceCovered = data.segmentDistance == 0.0 || t > 1.0

        if (!isDistanceCovered) {
            // ##
            // ### Marker
            // ##
            val to = data.to
            val from = data.from

            val fromLatRad = Math.toRadians(from.latitude)
            val fromLngRad = Math.toRadians(from.longitude)
            val toLatRad = Math.toRadians(to.latitude)
            val toLngRad = Math.toRadians(to.longitude)

            val cosFromLat = cos(fromLatRad)
            val cosToLat = cos(toLatRad)

            val angle = LazyHolder.angularDistance(from, to)
            val sinAngle = sin(angle)

            // Take a small-angle shortcut for almost coincident points
            val p = if (sinAngle < 1e-6) {
                val latDiff = to.latitude - from.latitude
                val lngDiff = to.longitude - from.longitude

                LatLng(
                    from.latitude + latDiff * t,
                    from.longitude + lngDiff * t,
                )
            } else {
                // Spherical interpolation weights: t = 0 yields from, t = 1 yields to.
                val ca = sin((1 - t) * angle) / sinAngle
                val cb = sin(t * angle) / sinAngle

                val x = ca * cosFromLat * cos(fromLngRad) + cb * cosToLat * cos(toLngRad)
                val y = ca * cosFromLat * sin(fromLngRad) + cb * cosToLat * sin(toLngRad)
                val z = ca * sin(fromLatRad) + cb * sin(toLatRad)

                val lat = atan2(z, sqrt(x * x + y * y))
                val lng = atan2(y, x)

                LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
            }

            val routeMarker = data.marker
            val accuracyLine = data.accuracyLine

            withContext(Dispatchers.Main) {
                animateMarkerCoroutine(routeMarker, p)
            }

            // ##
            // ### Accuracy line
            // ##
            val previousPoints = LocationUtils.pointsAround(200, data.fromIndex, path, LocationUtils.Direction.BACKWARD)
            val nextPoints = LocationUtils.pointsAround(200, data.fromIndex, path, LocationUtils.Direction.FORWARD)
            val accuracyPoints = ArrayList<LatLng>().apply {
                addAll(previousPoints)
                addAll(nextPoints)
            }

            withContext(Dispatchers.Main) {
                drawAccuracyLine(accuracyLine, accuracyPoints)
            }

            // ##
            // ### Status view
            // ##
            if (routeMarker != null) {
                withContext(Dispatchers.Main) {
                    onPassing(data.passing.participant.participantId, routeMarker)
                }
            }
        }

        if (isDistanceCovered || currentDistance >= data.timeForSegment) {
            // Get the "to" point of the current segment and set it as the "from" point for the next segment
            val toIndex = data.toIndex

            // Calculate the next segment indices
            val nextFromIndex = toIndex
            // Clamping keeps indices in range; once fromIndex reaches the last point the loop
            // stops.
            val nextToIndex = (toIndex + 1).coerceAtMost(path.lastIndex)

            val from = path[nextFromIndex]
            val to = path[nextToIndex]

            val angleBetween = LazyHolder.angularDistance(from, to)
            // Angle in radians times the mean Earth radius in metres; 0.001 rad is about 6371 m.
            val distance = angleBetween * 6371009.0

            // Only read when the function is entered again; this loop keeps advancing.
            val isWaiting = nextFromIndex >= data.nextLoopIndex && useTimingLoops
            val speed = data.passing.speed
            val timeForSegment = (distance / speed) * 1000

            data = MarkerAnimationData(
                marker = data.marker,
                accuracyLine = data.accuracyLine,
                passing = data.passing,
                fromIndex = nextFromIndex,
                toIndex = nextToIndex,
                nextLoopIndex = data.nextLoopIndex,
                from = from,
                to = to,
                start = currentTime().toEpochMillis(),
                segmentDistance = distance,
                timeForSegment = timeForSegment.toDouble(),
                isWaiting = isWaiting
            )
        }

        // 66 ms per frame is roughly 15 updates per second.
        delay(66)
    }
}
