/*
 * Places or refreshes a map marker and a translucent route segment for each participant, using
 * their latest live passings along the race route, and then starts an animation job per
 * participant in the view model. For each passing that differs from the stored one, polling and
 * that participant's running animation are cancelled. The participant's current point on the
 * polyline is estimated from the time since the passing and their speed. The old marker and line
 * in markerLock are then swapped for new ones. Afterwards livePassings is replaced with this batch
 * so unchanged passings are skipped next time, and following is reapplied.
 */
package tracking

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.ui.IconGenerator
import app.theme.EventColors
import app.databinding.LabelBinding as MarkerParticipantBinding
import app.map.camera.MapCameraUtils
import kotlinx.coroutines.launch
import timber.log.Timber
import app.map.camera.MarkerAnimationData as AnimationParams
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import com.google.maps.android.SphericalUtil
import app.util.currentTime
import app.util.toEpochMillis
import java.util.concurrent.TimeUnit
import kotlin.math.min

fun TrackingMapFragment.animateMarkers(
    client: GoogleMap?,
    race: Race,
    passings: List<LivePassing>,
) {
    val vm = viewModel
    val context = requireContext()

    val polyline = race.routeLatLngs()
    val timelines = race.timelines

    // An empty batch cancels every running animation job and clears markerLock. If the route is
    // known, the loop below then does nothing and livePassings ends up empty.
    if (passings.isEmpty()) {
        vm.animationJobs.forEach { (_, job) -> job.cancel() }
        vm.markerLock.clearAll()
    }

    // Markers can only be placed on a known route
    if (polyline.isNotEmpty()) {
        var shouldRestartPolling = false

        // Each passing is a new marker
        for (passing in passings) {
            // Passings are compared by equality with the stored one, so repeated calls with the
            // same data neither recreate markers nor restart their animations.
            if (vm.livePassings[passing.participant.participantId] == passing) {
                // No new info to update marker with
                continue
            }

            if (vm.pollJob != null) {
                Timber.d("POLLING: CANCELLED")
            }
            // Polling stops as soon as any passing changed; it is only started again through
            // shouldRestartPolling after the loop.
            vm.pollJob?.cancel()
            vm.pollJob = null

            // Cancelling first keeps two jobs from moving the same participant's marker at once.
            vm.animationJobs[passing.participant.participantId]?.cancel()

            // Calculate the travelled distance based on the speed
            var currentIndex: Int
            run {
                // A finish passing always pins the marker to the last route point, whatever the
                // elapsed time.
                if (passing.timeline.type == TimingLoopType.FINISH) {
                    // Be sure to move the participant to the finish location
                    currentIndex = polyline.lastIndex
                    return@run
                }

                val nowMillis = currentTime().toEpochMillis()
                val passingMillis = passing.passingTime.toEpochMillis()
                // toSeconds truncates: a passing 12,900 ms ago counts as 12 s, and at speed 3.5
                // that gives 42.0 m. A passing time in the future yields a negative value and
                // takes the stationary branch.
                val passingDelayInSeconds = TimeUnit.MILLISECONDS.toSeconds(nowMillis - passingMillis)
                val timePassedDistance = passingDelayInSeconds * passing.speed
                // A timing loop without a path index is treated as the start of the route.
                val fromIndex = passing.timeline.pathIndex ?: 0

                if (timePassedDistance > 0.0) {
                    var movedDistance = 0.0

                    // Add all the distances until the travelled distance is reached
                    for (index in fromIndex until polyline.lastIndex) {
                        movedDistance += SphericalUtil.computeDistanceBetween(
                            polyline[index],
                            polyline[index + 1],
                        )

                        // Example: from fromIndex 5 with segments of 20 m and 30 m and 42 m
                        // travelled, the sum is 20 and then 50 ≥ 42, so currentIndex becomes 7,
                        // the first point at or past the estimate.
                        if (movedDistance >= timePassedDistance) {
                            currentIndex = index + 1
                            return@run
                        }
                    }

                    val distanceFromTrailing = timePassedDistance + passing.distanceFromStart
                    currentIndex = if (movedDistance <= distanceFromTrailing || movedDistance >= distanceFromTrailing) {
                        polyline.lastIndex
                    } else {
                        fromIndex
                    }
                } else {
                    // No distance travelled yet, so the marker stays at the timing loop
                    currentIndex = fromIndex
                }
            }

            // The segment end is one point ahead, clamped so that at the last point from and to
            // coincide, giving zero distance and zero duration.
            val trailingIndex = min(currentIndex + 1, polyline.lastIndex)

            // Path index of the timing loop after the passed one
            val split = if (timelines.isNotEmpty()) {
                // indexOfFirst gives -1 for an unknown timeline, so nextIndex becomes 0 and the
                // first timeline is used. For the last timeline, min keeps it on itself. With
                // three timelines and index 1 passed, the path index of timelines[2] is used.
                val nextIndex = timelines.indexOfFirst { it.id == passing.timeline.id } + 1
                timelines[min(nextIndex, timelines.lastIndex)].pathIndex ?: 0
            } else {
                0
            }

            val from = polyline[currentIndex]
            val to = polyline[trailingIndex]
            // computeDistanceBetween returns metres, so the duration below comes out in
            // milliseconds: 30 m at 3 m/s gives 10,000 ms.
            val distance = SphericalUtil.computeDistanceBetween(from, to)

            // Duration in milliseconds at the participant's speed
            val duration = distance / passing.speed * 1000.0

            val participant = passing.participant
            val target = polyline[currentIndex]

            // With a null map client no marker is created and cM stays null. The icon is rendered
            // from the label layout with the participant's initials, tinted in the event's primary
            // colour.
            val cM = client?.addMarker(
                MarkerOptions().apply {
                    anchor(0.5f, 0.5f)
                    position(target)
                    icon(
                        MapCameraUtils.newCameraUpdate(
                            IconGenerator(context).apply { setBackground(null) },
                                LayoutInflater.from(context).let { inflater ->
                                    MarkerParticipantBinding.inflate(inflater, null, false).apply {
                                        labelView.text = participant.getInitials()
                                        labelView.backgroundTintList = ColorStateList.valueOf(
                                            EventColors.primaryColor,
                                        )
                                    }
                                }.root,
                            ),
                    )
                },
            )

            cM?.setTag(participant)
            // The old marker is removed from the map before its entry is overwritten, so each
            // participant id keeps at most one marker in markerLock.
            vm.markerLock.markers[participant.participantId]?.remove()
            if (cM != null) {
                vm.markerLock.markers[participant.participantId] = cM
            }

            val participant2 = passing.participant
            val from2 = polyline[currentIndex]
            val to2 = polyline[trailingIndex]

            val cL = client?.addPolyline(
                PolylineOptions().apply {
                    this.add(from2, to2)
                    // Alpha 100 out of 255 makes the line translucent; the width of 50 is in
                    // screen pixels.
                    color(ColorUtils.setAlphaComponent(EventColors.primaryColor, 100))
                    startCap(RoundCap())
                    endCap(RoundCap())
                    width(50f)
                    clickable(false)
                },
            )

            cL?.setTag(participant2)

            // Lines are kept per participant id so that selectParticipant can later show or hide
            // the selected participant's line.
            vm.markerLock.lines[participant2.participantId]?.remove()
            if (cL != null) {
                vm.markerLock.lines[participant2.participantId] = cL
            }

            // Final animation parameters
            val animationParams = AnimationParams(
                marker = cM,
                accuracyLine = cL,
                passing = passing,
                fromIndex = currentIndex,
                toIndex = trailingIndex,
                nextLoopIndex = split,
                from = from,
                to = to,
                start = currentTime().toEpochMillis(),
                segmentDistance = distance,
                timeForSegment = duration,
                isWaiting = false,
            )

            // Animate the marker if needed
            if (!animationParams.isWaiting) {
                // The job is keyed by participant id so that a later passing, or an empty batch,
                // can cancel it.
                val job = vm.animateMarker(polyline, timelines, animationParams, false, client)

                vm.animationJobs[animationParams.passing.participant.participantId] = job
            } else {
                shouldRestartPolling = true
            }
        }

        // The map is replaced rather than merged, so a participant missing from this batch is
        // redrawn when it reappears. This only happens when the route is non-empty.
        vm.livePassings.clear()
        vm.livePassings.putAll(passings.associateBy { it.participant.participantId })

        if (shouldRestartPolling) {
            vm.startPolling()
        }
    }

    // Runs even without a route, so the currently followed participant is reapplied after markers
    // are replaced.
    viewModel.followParticipant(viewModel.followingParticipantId.value)
}
