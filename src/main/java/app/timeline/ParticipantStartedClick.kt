/*
 * Handles a tap on a participant-started update. It records the live tracking click through the
 * view model, then navigates with EventNavigator using the participant's id and race id.
 */
package app.timeline

import app.event.nav.EventNavigator
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class ParticipantStartedClick(private val fragment: TimelineFragment) : (ListUpdate.ParticipantStarted) -> Unit {

    override fun invoke(item: ListUpdate.ParticipantStarted) {
        TimelineFragment.timelineViewModel(fragment).trackLiveTrackingClick()

        EventNavigator.navigateTo(
            item.participant.participantId,
            item.participant.raceId,
            fragment.navController()

        )
    }
}
