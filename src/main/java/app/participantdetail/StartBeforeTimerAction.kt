/*
 * Counts down to the participant's start. Every second it publishes the remaining time, split into
 * time units, to timeRemaining, and it stops after publishing zero.
 */
package app.participantdetail

import app.util.toEpochMillis
import java.time.ZonedDateTime
import kotlin.math.max
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.toDurationParts as timeUnitsFor

class StartBeforeTimerAction(
    private val participant: Participant,
    private val viewModel: ParticipantDetailViewModel
) {

    suspend operator fun invoke() {
        while (true) {
            // The value is clamped at zero so that a start already in the past yields 0 instead of
            // a negative number. For example, a start 90,500 ms away gives 90500.
            val timeLeft = max(0L, participant.start.toEpochMillis() - ZonedDateTime.now().toEpochMillis())
            val breakdown = timeLeft.timeUnitsFor()

            viewModel.timeRemaining.value = breakdown

            // The zero breakdown is published before the loop exits, so observers end on zero.
            if (timeLeft <= 0) {
                break
            }

            delay(1000)
        }
    }
}
