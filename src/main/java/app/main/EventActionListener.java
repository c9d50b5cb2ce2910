/*
 * Dialog button listener that launches a coroutine in the owning MainViewModel's scope. The
 * coroutine runs ToggleFavoriteEvent for an Event or ToggleFollowParticipant for a Participant.
 * The constructor used fixes both type and the matching target, and onClick casts target back
 * according to type.
 */
package app.main;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;

public final class EventActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainViewModel owner;
    public final Object target;

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is never read, so every button wired to this listener triggers the
        // same action.
        switch(type) {
            case 0: {
                MainViewModel viewModel = this.owner;
                Event event = (Event) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                // Because the coroutine runs in viewModelScope, it is cancelled with the view
                // model, not when the dialog closes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavoriteEvent(viewModel, event));
                return;
            }
            default: {
                MainViewModel viewModel = this.owner;
                Participant participant = (Participant) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(participant, "$participant");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFollowParticipant(viewModel, participant));
                return;
            }
        }
    }

    /**
     * Type 0 makes onClick cast target to Event; the two constructors keep type and target kind
     * paired so that cast cannot fail.
     */
    public EventActionListener(MainViewModel owner, Event event) {
        this.type = 0;
        this.owner = owner;
        this.target = event;
    }

    /**
     * Type 1 takes the default branch, which casts target to Participant.
     */
    public EventActionListener(MainViewModel owner, Participant participant) {
        this.type = 1;
        this.owner = owner;
        this.target = participant;
    }
}
