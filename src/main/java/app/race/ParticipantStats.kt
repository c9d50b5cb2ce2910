package app.race

import android.content.Context
import app.preferences.PreferenceStore
import app.util.currentTime
import app.util.formatTime
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.formatDistanceValue
import nu.veldezo.event_core.toDurationParts
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.UnitDistance

/**
 * Snapshot of a participant's race progress; every formatter branches on the participant's race
 * state, so [distance], [progress] and the estimates only count while that state is DURING.
 */
data class ParticipantStats(
    val participant: Participant,
    val progress: Float,
    val distance: Double,
    val totalDistance: Double,
    val estimatedSecondsRemaing: Long,
    val estimatedFinishTime: ZonedDateTime
) {

    /**
     * Progress fraction for the current race state, based on [progress] while the race is running
     */
    val progressFraction: Float
        get() = when (participant.state.raceState) {
            RaceState.BEFORE -> 0F
            RaceState.DURING -> progress
            RaceState.AFTER -> 1F
        }

    fun progressFraction(): Float = progressFraction

    /**
     * Formatted average pace since the start, in the preferred distance unit
     */
    fun formatRemainingTime(): String {
            // The unit comes from the stored preference rather than from the participant or event,
            // so the same stats can format differently after the setting changes.
            val unit = PreferenceStore.unitDistance

            val now = currentTime()
            val startTime = participant.start

            val targetDistance = distanceFor(participant.state)

            // Before the start the distance is 0, which forces the elapsed time to 0, so the pace
            // below is 0/0 and comes out as NaN.
            val ms = (if (targetDistance > 0) participant.elapsedMillis(now, startTime) else 0L)
            // Pace is milliseconds per kilometre: 30 minutes (1,800,000 ms) over 6 km gives
            // 300,000 ms, i.e. 5:00 per km before the unit factor.
            val pace = ms.toDouble() / (targetDistance / UnitDistance.KILOMETERS.length)

        return (pace * unit.paceFactor).toLong().toDurationParts(
            false,
            true
        ).let {
            // A missing hours entry counts as zero, so paces under an hour fall back to the
            // shorter minutes:seconds form.
            if ((it[TimeUnit.HOURS] ?: 0) > 0) {
                // hours:minutes:seconds
                "%02d:%02d:%02d".format(
                    it[TimeUnit.HOURS],
                    it[TimeUnit.MINUTES],
                    it[TimeUnit.SECONDS]
                )
            } else {
                // minutes:seconds
                "%02d:%02d".format(
                    it[TimeUnit.MINUTES],
                    it[TimeUnit.SECONDS],
                )
            }
        }
    }

    /**
     * Returns the distance for the given [ParticipantState]
     * @param state the current participant state
     * @return the distance for the given state
     */
    fun distanceFor(state: ParticipantState) = when (state.raceState) {
        RaceState.BEFORE -> 0.0
        RaceState.DURING -> distance
        // After the race the full race distance is used, so formatting shows the whole course even
        // if the last tracked distance fell short.
        RaceState.AFTER -> participant.raceDistance
    }

    /**
     * Formatted distance based on the participant state and [distance] or [Participant.raceDistance]
     * @param context context for reading resources
     */
    fun formatDistance(context: Context): String {
        return distanceFor(participant.state).formatDistanceValue(context, decimals = 0, withUnit = true)
    }

    /**
     * Formatted finish time based on [estimatedFinishTime] or [Participant.finishTime]
     */
    fun formatFinishTime(): String {
        return when (participant.state.raceState) {
            // No finish time is shown before the start.
            RaceState.BEFORE -> ""
            RaceState.DURING -> formatTime(estimatedFinishTime)
            // A finished participant without a recorded finish time still shows the estimate
            // rather than an empty string.
            RaceState.AFTER -> participant.finishTime?.let { formatTime(it) } ?: formatTime(
                estimatedFinishTime
            )
        }
    }

    /**
     * Get the status text for the current participant state
     * @param context context to use for resources
     * @return a formatted string with the current participant state and relevant details
     */
    fun getStatusText(context: Context): String {
        // This branches on the full participant state, unlike the other methods, which use the
        // coarser race state; DNF, DSQ and DNS show a fixed text with no distance.
        return when (participant.state) {
            ParticipantState.BEFORE -> context.getString(
                R.string.general_participant_status_before,
                participant.formatDistance(context)
            )

            // Covered distance is shown untruncated here, while [formatDistance] truncates it.
            ParticipantState.DURING -> context.getString(
                R.string.general_participant_status_during,
                distanceFor(participant.state).formatDistanceValue(context),
                participant.formatDistance(context)
            )

            ParticipantState.AFTER,
            ParticipantState.FINISHED -> context.getString(
                R.string.general_participant_status_after_finished,
                participant.formatDistance(context)
            )

            ParticipantState.DID_NOT_FINISH -> context.getString(R.string.general_participant_status_dnf)
            ParticipantState.DISQUALIFIED -> context.getString(R.string.general_participant_status_dsq)
            ParticipantState.DID_NOT_START -> context.getString(R.string.general_participant_status_dns)
        }
    }

}
