/*
 * Reacts to observed values for the event main activity, with the branch chosen by a kind fixed at
 * construction. Kind 0 passes a Profile to the activity's view model to be logged. Kind 1
 * navigates to profile setup on every emission and does not read the Boolean. Any other kind reads
 * the value as a NotificationAction and routes it to a screen or to the view model. Every
 * navigation here goes through navigateSafe on the activity's NavController, which is fetched
 * again on each change.
 */
package app.event.nav;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.NotificationAction;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;

import app.main.MainViewModel;
import app.navigation.actions.ActionGlobalTracking;
import app.navigation.actions.ArticleBottomSheetAction;
import kotlin.jvm.internal.Intrinsics;

public final class EventMainObserver implements Observer {

    public final EventMainActivity activity;
    /**
     * Selects the onChanged branch: 0 for profiles, 1 for the setup trigger, and any other value
     * for notification actions.
     */
    public final int kind;
    public EventMainObserver(EventMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each branch casts obj to the type that kind expects, so an observer attached to a source
     * emitting another type throws ClassCastException here.
     */
    @Override public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                EventMainActivity this$0 = activity;
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainViewModel viewModel = this$0.getViewModel();
                viewModel.logProfile(profile);
                return;
            }
            case 1: {
                EventMainActivity this$0 = activity;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                NavController navController = this$0.getNavController();
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                // Action-only directions carry no arguments, so the profile setup destination
                // receives no bundle from this path.
                ActionOnlyNavDirections param = new ActionOnlyNavDirections(R.id.action_global_profileSetupFragment);
                ColorStateListsKt.navigateSafe(navController, param);
                return;
            }
            default: {
                EventMainActivity this$0 = activity;
                NotificationAction notificationAction = (NotificationAction) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The checks run in order, and a null value or an unlisted subtype matches none of
                // them, so nothing happens.
                if (notificationAction instanceof NotificationAction.LiveTracking) {
                    NavController navController = this$0.getNavController();
                    Intrinsics.checkNotNullExpressionValue(navController, "navController");
                    NotificationAction.LiveTracking liveTracking =
                            (NotificationAction.LiveTracking) notificationAction;
                    // The participant and race ids from the notification become the tracking
                    // destination's arguments.
                    ActionGlobalTracking param =
                            new ActionGlobalTracking(liveTracking.getParticipantId(), liveTracking.getRaceId());
                    ColorStateListsKt.navigateSafe(navController, param);
                } else if (notificationAction
                        instanceof NotificationAction.ParticipantDetail) {
                    // Participant details are handed to the view model as an id rather than
                    // navigated to here.
                    MainViewModel viewModel = this$0.getViewModel();
                    long participantId = ((NotificationAction.ParticipantDetail) notificationAction).getParticipantId();
                    viewModel.handleParticipantDeepLink(participantId);
                } else if (notificationAction instanceof NotificationAction.Empty) {
                    NavController navController = this$0.getNavController();
                    Intrinsics.checkNotNullExpressionValue(navController, "navController");
                    // An Empty action falls back to the ranking list.
                    ActionOnlyNavDirections param = new ActionOnlyNavDirections(R.id.action_global_ranking_list);
                    ColorStateListsKt.navigateSafe(navController, param);
                } else if (notificationAction instanceof NotificationAction.Article) {
                    NavController navController = this$0.getNavController();
                    Intrinsics.checkNotNullExpressionValue(navController, "navController");
                    long articleId = ((NotificationAction.Article) notificationAction).getArticleId();
                    // The article id is wrapped in an action that opens the article bottom sheet.
                    ArticleBottomSheetAction param = new ArticleBottomSheetAction(articleId);
                    ColorStateListsKt.navigateSafe(navController, param);
                }
                return;
            }
        }
    }
}
