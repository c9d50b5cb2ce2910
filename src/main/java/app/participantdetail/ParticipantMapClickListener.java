/*
 * Handles a click on the participant detail screen of ParticipantDetailDuringFragment according to
 * the kind fixed at construction. Kind 0 records a show-on-map analytics event, then navigates to
 * tracking with both the participant id and its race id. Any other kind marks the participant as
 * selected on the fragment's view model and opens the ranking list, the same steps
 * ParticipantActionListener takes for its non-zero kinds.
 */
package app.participantdetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import app.navigation.actions.ActionGlobalTracking;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Participant;
import androidx.navigation.ActionOnlyNavDirections;

public final class ParticipantMapClickListener implements View.OnClickListener {

    /**
     * Only 0 is matched; every other value selects the participant and opens the ranking list.
     */
    public final int kind;

    @NonNull
    public final ParticipantDetailDuringFragment owner;

    @NonNull
    public final Participant participant;

    public ParticipantMapClickListener(@NonNull ParticipantDetailDuringFragment owner, @NonNull Participant participant, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.participant = participant;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ParticipantDetailDuringFragment owner = this.owner;
                Participant participant = this.participant;
                int defaultPosition = ParticipantDetailDuringFragment.DEFAULT_POSITION;

                ParticipantDetailViewModel win = (ParticipantDetailViewModel) owner.getViewModel();

                long participantId = participant.getParticipantId();

                win.getAnalytics().track(new AnalyticsEvent("participant_detail_click_show_on_map", new AnalyticsEvent.Participant(participantId)));

                NavController controller = owner.getNavController();
                // Tracking takes the race id as well as the participant id, and both are read from
                // the same participant object.
                ActionGlobalTracking next = new ActionGlobalTracking(participant.getParticipantId(), participant.getRaceId());
                ColorStateListsKt.navigateSafe(controller, next);
                return;
            }
            default: {
                ParticipantDetailDuringFragment owner = this.owner;
                Participant participant = this.participant;
                int defaultPosition = ParticipantDetailDuringFragment.DEFAULT_POSITION;

                // Selection happens before navigation is requested, so the view model already
                // holds it when the ranking list is opened.
                owner.getViewModel().selectParticipant(participant.getParticipantId());
                ColorStateListsKt.navigateSafe(owner.getNavController(),
                        new ActionOnlyNavDirections(R.id.action_participantDetailBottomSheetFragment_to_ranking_list));
                return;
            }
        }
    }
}
