package app.overview.observers;

import androidx.lifecycle.c0_2;
import androidx.navigation.NavController;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.NotificationAction;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;

import nl.meetmijntijd.greatrun.R;

import app.navigation.actions.ActionGlobalTracking;
import app.navigation.actions.ArticleBottomSheetAction;

/**
 * Observer whose behaviour is chosen by kind: 0 updates the profile, 1 opens profile setup,
 * anything else handles a notification action.
 */
public final class MireRiaCallback implements c0_2 {
    public final int kind;
    public final MireRiaMainActivity activity;

    @Override // androidx.lifecycle.c0_2
    public final void d(Object t) {
        // Any kind other than 0 or 1 falls to the notification branch, which casts t to
        // NotificationAction.
        switch (this.kind) {
            case 0:
                {
                    Profile profile = (Profile) t;
                    this.activity.getViewModel().updateProfile(profile);
                    return;
                }
            case 1:
                {
                    NavController navController = this.activity.getNavController();
                    ColorStateListsKt.navigateSafely(navController,
                            new androidx.navigation.a_2(R.id.action_global_profileSetupFragment));
                    return;
                }
            default:
                {
                    NotificationAction action = (NotificationAction) t;
                    // Action types not listed here are ignored silently.
                    if (action instanceof NotificationAction.Tracking) {
                        NavController navController = this.activity.getNavController();
                        NotificationAction.Tracking tracking = (NotificationAction.Tracking) action;
                        long eventId = tracking.eventId;
                        long participantId = tracking.participantId;
                        // Tracking needs both the event id and the participant id to build the
                        // destination.
                        ColorStateListsKt.navigateSafely(navController, new ActionGlobalTracking(eventId, participantId));
                    } else if (action instanceof NotificationAction.OpenEvent) {
                        // Opening an event goes through the view model rather than straight
                        // navigation.
                        this.activity.getViewModel().openEvent(((NotificationAction.OpenEvent) action).eventId);
                    } else if (action instanceof NotificationAction.RankingList) {
                        NavController navController = this.activity.getNavController();
                        ColorStateListsKt.navigateSafely(navController,
                                new androidx.navigation.a_2(R.id.action_global_ranking_list));
                    } else if (action instanceof NotificationAction.Article) {
                        NavController navController = this.activity.getNavController();
                        long articleId = ((NotificationAction.Article) action).articleId;
                        ColorStateListsKt.navigateSafely(navController, new ArticleBottomSheetAction(articleId));
                    }
                    return;
                }
        }
    }

    /**
     * The kind value picks the branch in d, so callers must pass the one matching the data
     * observed.
     */
    public MireRiaCallback(MireRiaMainActivity mireRiaMainActivity, int i) {
        this.kind = i;
        this.activity = mireRiaMainActivity;
    }
}
