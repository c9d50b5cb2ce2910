/*
 * Holds one race participant's data and turns it into display text, navigation targets and
 * progress estimates. The time-based methods branch on state.raceState. Elapsed time is zero
 * before the race. During the race it is measured up to now, and after it up to finishTime, or up
 * to now if there is no finishTime. formatElapsedTime and getElapsedTimeText are built on
 * elapsedMillis. calculateProgress extrapolates the covered distance from the last passing and
 * speed into a ParticipantStats. isTracked decides whether navigation opens the detail sheet or a
 * pin-code step.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import androidx.navigation.NavDirections
import com.squareup.moshi.JsonClass
import app.util.currentTime
import app.util.toEpochMillis
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import app.navigation.actions.ActionGlobalParticipantDetailSheet
import app.navigation.actions.FollowPinCodeAction
import nu.veldezo.event_core.formatDistanceValue
import nu.veldezo.event_core.toDurationParts
import nu.veldezo.shared.data.model.Gender
import app.race.ParticipantStats

/**
 * Wire model of one race participant; defaults fill in when a
 * key is absent.
 */
@JsonClass(generateAdapter = true)
data class Participant(
    val participantId: Long,
    val firstName: String,
    val lastName: String,
    val chipCode: String?,
    val startNumber: String?,
    val start: ZonedDateTime,
    val rankingStart: ZonedDateTime?,
    val finishTime: ZonedDateTime?,

    val raceId: Long,
    val raceDistance: Double,
    val currentPosition: Int? = null,
    val gender: Gender?,

    val state: ParticipantState,
    val positions: Positions,
    val speed: Double,

    val isFollowing: Boolean,
    val isLinkedParticipant: Boolean,

    val splits: List<Split> = emptyList(),

    val profile: ParticipantProfile?,
    val event: ParticipantEvent?,
    val race: Race?,

    val lastPassing: LastPassing?,

    val order: Int? = null
) {
    /**
     * True when the participant is followed or the profile is not marked private; a null profile
     * or a null isPrivate also counts as tracked.
     */
    fun isTracked(): Boolean {
        return isFollowing || profile?.isPrivate != true
    }

    fun elapsedMillis(now: ZonedDateTime, start: ZonedDateTime): Long {
        return when (state.raceState) {
            RaceState.BEFORE -> 0L
            // Clamped so that a start later than now yields 0 instead of a negative span.
            RaceState.DURING -> maxOf(
                0L,
                now.toEpochMillis() - start.toEpochMillis()
            )

            RaceState.AFTER -> {
                // With no finish time, the current moment stands in; this branch is not clamped at
                // zero.
                val finishTime = finishTime ?: now
                finishTime.toEpochMillis() - start.toEpochMillis()
            }
        }
    }

    fun getElapsedTimeText(): String {
        return formatElapsedTime(currentTime(), start)
    }

    fun formatElapsedTime(now: ZonedDateTime, start: ZonedDateTime): String {
        val elapsedMillis = elapsedMillis(now, start)

        // Only positive spans are formatted, so a zero or negative span gives an empty string; a
        // BEFORE state therefore always renders "".
        return if (elapsedMillis !in Long.MIN_VALUE..0) {
            elapsedMillis.toDurationParts(false, state.raceState == RaceState.AFTER)
                .let {
                    "%02d:%02d:%02d".format(
                        it[TimeUnit.HOURS],
                        it[TimeUnit.MINUTES],
                        it[TimeUnit.SECONDS]
                    )
                }
        } else {
            ""
        }
    }

    /**
     * Null when there is no finish time; otherwise the span from start is formatted whatever the
     * state.
     */
    fun formatFinishTime(): String? {
        return finishTime
            ?.let { finishTime ->

                val elapsedMillis =
                    finishTime.toEpochMillis() - start.toEpochMillis()

                elapsedMillis.toDurationParts(false, true)
                    .let {
                        "%02d:%02d:%02d".format(
                            it[TimeUnit.HOURS],
                            it[TimeUnit.MINUTES],
                            it[TimeUnit.SECONDS]
                        )
                    }
            }
    }

    fun formatDistance(context: Context): String {
        return raceDistance.formatDistanceValue(context, withUnit = true)
    }

    fun getFullName(): String {
        return "$firstName $lastName"
    }

    fun getInitials(): String {
        // first() throws NoSuchElementException when firstName is blank after trimming.
        val firstInit = firstName.trim().first()
        // Uses the first space-separated word of lastName, so "Anna" and "van Dijk" give "Av"; a
        // blank lastName throws, because split yields one empty string.
        val lastInit = lastName.trim()
            .split(" ")
            .first()
            .first()

        return "$firstInit$lastInit"
    }

    fun getNavigationAction(): NavDirections {
        // The same participantId goes to either destination; only the tracking check picks which.
        return if (isTracked()) {
            ActionGlobalParticipantDetailSheet(participantId)
        } else {
            FollowPinCodeAction(participantId)
        }
    }

    /** [getNavigationAction] for callers that read it as a property. */
    @get:JvmName("navigationActionProperty")
    val navigationAction: NavDirections get() = getNavigationAction()

    fun getCurrentPositionText(): String {
        return when (state) {
            // Other states, or a null position, yield an empty string.
            ParticipantState.DURING, ParticipantState.FINISHED -> currentPosition?.toString() ?: ""
            else -> ""
        }
    }

    // Extrapolates the covered distance from the last passing (or the start) using the participant's speed.
    fun calculateProgress(
        now: ZonedDateTime = currentTime(),
        start: ZonedDateTime = this.start,
    ): ParticipantStats {
        val nowMillis = now.toEpochMillis()
        // Measuring from the last passing keeps the extrapolated stretch short; the race start is
        // used only before any passing.
        val startMillis = lastPassing?.passingTime?.toEpochMillis()
            ?: start.toEpochMillis()
        val elapsedMillis = nowMillis - startMillis
        // Truncates toward zero, so 1999 ms counts as 1 second.
        val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)

        // For example, 120 seconds at speed 3.5 adds 420 to the distance of the last passing.
        val distanceAdjustment = elapsedSeconds * speed

        val currentDistance = when (state.raceState) {
            RaceState.BEFORE -> 0.0
            // Capped at raceDistance: a passing at 9000 plus an adjustment of 1500 in a 10000 race
            // gives 10000.
            RaceState.DURING -> minOf(
                (lastPassing?.distanceFromStart ?: 0.0) + distanceAdjustment,
                raceDistance
            )

            RaceState.AFTER -> raceDistance
        }

        val totalDistance = raceDistance
        // Double division, so a raceDistance of 0 yields NaN or infinity instead of throwing.
        val totalProgress = currentDistance / totalDistance

        val remainingDistance = totalDistance - currentDistance
        // Without a speed (zero) there is no estimate: no seconds remaining are counted.
        val eta = if (speed > 0) (remainingDistance / speed).toLong() else 0L
        // Anchored to the system clock through ZonedDateTime.now(), not to the now argument.
        val finishTimeDate = ZonedDateTime.now().plusSeconds(eta)

        return ParticipantStats(
            participant = this,
            progress = totalProgress.toFloat(),
            distance = currentDistance,
            totalDistance = totalDistance,
            estimatedSecondsRemaing = eta,
            estimatedFinishTime = finishTimeDate,
        )
    }
}
