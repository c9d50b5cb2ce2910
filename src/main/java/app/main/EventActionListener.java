package app.main;

import android.content.DialogInterface;

import app.util3.ViewModelScopes;
import checks.Preconditions;
import coroutine.context.CoroutineLaunchers;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;

/**
 * type 0 holds an Event and type 1 a Participant. Each constructor sets the type that matches the
 * cast in onClick.
 */
public final class EventActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainViewModel owner;
    public final Object target;

    /**
     * The button index is ignored; any button toggles the favourite.
     */
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        switch(type) {
            case 0: {
                MainViewModel viewModel = this.owner;
                Event event = (Event) this.target;
                Preconditions.checkNotNullParameter(viewModel, "this$0");
                Preconditions.checkNotNullParameter(event, "$event");
                // Runs in the view model's scope, so the toggle is cancelled when the view model
                // is cleared.
                CoroutineLaunchers.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new ToggleFavoriteEvent(viewModel, event, null), 3, null);
                return;
            }
            default: {
                MainViewModel viewModel = this.owner;
                Participant participant = (Participant) this.target;
                Preconditions.checkNotNullParameter(viewModel, "this$0");
                Preconditions.checkNotNullParameter(participant, "$participant");
                CoroutineLaunchers.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new ToggleFavoriteParticipant(viewModel, participant, null), 3, null);
                return;
            }
        }
    }

    public EventActionListener(MainViewModel owner, Event event) {
        this.type = 0;
        this.owner = owner;
        this.target = event;
    }

    public EventActionListener(MainViewModel owner, Participant participant) {
        this.type = 1;
        this.owner = owner;
        this.target = participant;
    }
}
