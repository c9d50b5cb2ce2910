package ranking

import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * Publishes the participant's progress together with the race state every second.
 */
suspend fun RankingViewModel.autoUpdateStats(
    participant: Participant,
    race: Race
) {
    // Runs until its job is cancelled; the participant and race are fixed for the loop, so only
    // the time-based progress changes.
    while (true) {
        val participantStats = participant.calculateProgress()

        results.value = Pair(
            participantStats,
            race.state
        )

        delay(1000)
    }
}
