/*
 * Handles a tap on a participant in the ranking list: it first sends a
 * "rankings_click_participant" analytics event carrying the participant id, then navigates to the
 * participant's own navigation action.
 */
package ranking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvent as m0_2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.navigate

class ParticipantClickHandler(val rlf: RankingListFragment) : (Participant) -> Unit {
    override fun invoke(participant: Participant) {
        rlf.viewModel.analytics.sender.send(
            m0_2(
                "rankings_click_participant",
                AnalyticsEvent.Participant(
                    participantId = participant.participantId
                )
            )
        )
        // requireContext throws when the fragment is not attached, so this handler should only
        // fire while the list is on screen.
        navigate(rlf.requireContext(), participant.navigationAction)
    }
}
