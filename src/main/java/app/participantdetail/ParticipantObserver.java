/*
 * Pushes LiveData values into the participant detail binding, with the stream picked by the kind
 * fixed at construction. Kind 0 expects ParticipantStats and sets it as the binding's group
 * variable; any other kind expects a String and writes it to the note text view. A value of the
 * wrong type for the kind throws ClassCastException at the cast.
 */
package app.participantdetail;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ui.binding.BaseFragment;
import app.databinding.ParticipantDetailBinding4;
import app.race.ParticipantStats;

public final class ParticipantObserver implements Observer<Object> {

    public final int kind;

    @NonNull
    public final ParticipantDetailDuringFragment owner;

    public ParticipantObserver(@NonNull ParticipantDetailDuringFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {

        switch (this.kind) {
            case 0: {
                {
                    BaseFragment base = this.owner;
                    ParticipantStats stats = (ParticipantStats) value;
                    int defaultPosition = ParticipantDetailDuringFragment.DEFAULT_POSITION;
                    ParticipantDetailBinding4 binding = (ParticipantDetailBinding4) base.getBinding();
                    binding.setGroup(stats);
                    return;
                }
            }
            default: {
                {
                    BaseFragment base = this.owner;
                    // A null String is passed straight to setText.
                    String note = (String)value;
                    int defaultPosition = ParticipantDetailDuringFragment.DEFAULT_POSITION;
                    ParticipantDetailBinding4 binding = (ParticipantDetailBinding4) base.getBinding();
                    binding.noteText.setText(note);
                    return;
                }
            }
        }
    }
}
