/*
 * Reacts to each value the observed LiveData emits by removing the current back-stack entry of the
 * IxlaViaDialogFragment, then navigating to a destination built from the participant id in that
 * fragment's arguments. The kind field picks the destination: 0 opens the participant detail sheet
 * and any other value opens the share-result screen. The emitted value is cast to Boolean but
 * never read, so true and false trigger the same navigation.
 */
package app.ixlavia;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.navigation.actions.ActionGlobalParticipantDetailSheet;
import app.navigation.actions.ActionGlobalShareResult;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment;

public final class IxlaViaObserver implements Observer {
    // Selects which destination this observer navigates to.
    public final int kind;
    public final IxlaViaDialogFragment fragment;

    public IxlaViaObserver(IxlaViaDialogFragment ixlaViaDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = ixlaViaDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                IxlaViaDialogFragment this$0 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex = IxlaViaDialogFragment.DEFAULT_INDEX;
                // Popping before navigating means the new destination replaces the dialog instead
                // of opening on top of it.
                this$0.getNavController().popBackStack();
                NavController navController = this$0.getNavController();
                long participantId = this$0.getArgs().getParticipantId();
                ColorStateListsKt.navigate(navController, new ActionGlobalParticipantDetailSheet(participantId));
                return;
            }
            default: {
                IxlaViaDialogFragment this$0 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex = IxlaViaDialogFragment.DEFAULT_INDEX;
                this$0.getNavController().popBackStack();
                NavController navController = this$0.getNavController();
                long participantId = this$0.getArgs().getParticipantId();
                ColorStateListsKt.navigate(navController, new ActionGlobalShareResult(participantId));
                return;
            }
        }
    }
}
