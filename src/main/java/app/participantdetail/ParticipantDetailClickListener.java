/*
 * Makes the bottom-sheet fragment follow the held participant on every click; the kind value is
 * stored, but onClick does not branch on it, so each instance behaves the same.
 */
package app.participantdetail;

import android.view.View;

import androidx.annotation.NonNull;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

public final class ParticipantDetailClickListener implements View.OnClickListener {

    public final int kind;

    @NonNull
    public final ParticipantDetailBottomSheetFragment fragment;

    @NonNull
    public final Participant participant;

    /**
     * The fragment and participant passed here are the ones used on each later click.
     */
    public ParticipantDetailClickListener(@NonNull ParticipantDetailBottomSheetFragment fragment, @NonNull Participant participant, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.participant = participant;
    }

    @Override
    public void onClick(View view) {
            // Every kind of click follows the participant.
            ParticipantDetailBottomSheetFragment fragment = this.fragment;
            Participant participant = this.participant;

            int initialState = ParticipantDetailBottomSheetFragment.initialState;

            fragment.followParticipant(participant);
    }
}
