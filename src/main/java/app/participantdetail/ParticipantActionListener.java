/*
 * Handles a click according to the integer kind fixed at construction. Kind 0 records a
 * share-result analytics event for the participant, then navigates to the share-result destination
 * carrying that participant's id. Any other kind marks the participant as selected on the
 * fragment's view model and navigates to the ranking list. The fragment and participant are held
 * for the listener's lifetime and read again on each click.
 */
package app.participantdetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import app.navigation.actions.ActionGlobalShareResult;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Participant;
import androidx.navigation.ActionOnlyNavDirections;

public final class ParticipantActionListener implements View.OnClickListener {

    /**
     * Only 0 is matched explicitly; 1, -1 or any other value takes the ranking-list branch.
     */
    public final int kind;

    @NonNull
    public final ParticipantDetailAfterFragment fragment;

    @NonNull
    public final Participant participant;

    public ParticipantActionListener(@NonNull ParticipantDetailAfterFragment fragment, @NonNull Participant participant, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.participant = participant;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ParticipantDetailAfterFragment fragment = this.fragment;
                Participant participant = this.participant;
                int defaultPosition = ParticipantDetailAfterFragment.DEFAULT_POSITION;

                ParticipantDetailViewModel vm;
                long participantId;
                vm = fragment.getViewModel();
                participantId = participant.getParticipantId();
                // Tracking comes first, so the event is sent before any navigation call is made.
                vm.getAnalytics().track(new AnalyticsEvent("participant_detail_click_share_result", new AnalyticsEvent.Participant(participantId)));

                NavController controller = fragment.getNavController();
                ActionGlobalShareResult navDir = new ActionGlobalShareResult(participant.getParticipantId());
                ColorStateListsKt.navigateSafe(controller, navDir);
                return;
            }
            default: {
                ParticipantDetailAfterFragment fragment = this.fragment;
                Participant participant = this.participant;
                int defaultPosition = ParticipantDetailAfterFragment.DEFAULT_POSITION;

                // The selection is stored on the view model before the ranking list is opened, so
                // it is already set when navigation is requested.
                fragment.getViewModel().selectParticipant(participant.getParticipantId());
                ColorStateListsKt.navigateSafe(fragment.getNavController(),
                        new ActionOnlyNavDirections(R.id.action_participantDetailBottomSheetFragment_to_ranking_list));
                return;
            }
        }
    }

}
