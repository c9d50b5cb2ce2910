/*
 * Turns two kinds of LiveData emission into updates on a participant widget activity. Kind 0 shows
 * or hides the swipe-refresh spinner to match the emitted Boolean. Any other kind replaces the
 * adapter's participants with the emitted list and reports that no further pages exist.
 */
package app.widget.observers;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.participants2.ParticipantsAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import nu.veldezo.event_core.widget.ParticipantWidgetActivity;

import support.KoinApp;

public final class ParticipantWidgetObserver implements Observer {
    // Selects which branch of onChanged this instance runs
    public final int kind;
    public final ParticipantWidgetActivity activity;

    public ParticipantWidgetObserver(ParticipantWidgetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ParticipantWidgetActivity participantWidgetActivity = this.activity;
                Boolean it = (Boolean) obj;
                int requestCode = ParticipantWidgetActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(participantWidgetActivity, "this$0");
                KoinApp koinApp = participantWidgetActivity.binding;
                // If binding has not been assigned yet, this throws an uninitialized-property
                // exception, so emissions must come only after the activity sets its binding.
                if (koinApp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) koinApp.swipeRefresh;
                // A null Boolean throws here before it would be unboxed.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                swipeRefreshLayout.setRefreshing(it.booleanValue());
                return;
            default:
                ParticipantWidgetActivity participantWidgetActivity2 = this.activity;
                List participants = (List) obj;
                int requestCode2 = ParticipantWidgetActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(participantWidgetActivity2, "this$0");
                ParticipantsAdapter participantsAdapter = participantWidgetActivity2.adapter;
                Intrinsics.checkNotNullExpressionValue(participants, "list");
                // The adapter is used without a null check. Passing false marks the list as
                // complete, so no load-more row or request follows.
                participantsAdapter.setParticipants(participants, false, null);
                return;
        }
    }
}
