/*
 * One observer class serves three streams of an activity, and kind picks the branch. Kind 0 passes
 * each profile to the view model's logProfile. Kind 1 navigates to profile setup whatever value
 * arrives. Every other kind treats the value as a notification action and routes it to tracking,
 * participant detail, the ranking list or an article sheet, ignoring other action types.
 * Navigation goes through navigateSafe on the activity's nav controller.
 */
package app.overview.observers;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.NotificationAction;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;

import nl.meetmijntijd.greatrun.R;

import app.navigation.actions.ActionGlobalTracking;
import app.navigation.actions.ArticleBottomSheetAction;
import androidx.navigation.ActionOnlyNavDirections;

public final class MireRiaCallback implements Observer {
    public final int kind;
    public final MireRiaMainActivity activity;

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                {
                    Profile profile = (Profile) t;
                    this.activity.getViewModel().logProfile(profile);
                    return;
                }
            case 1:
                {
                    NavController navController = this.activity.getNavController();
                    // The observed value is not read here; any change triggers the same
                    // navigation.
                    ColorStateListsKt.navigateSafe(navController,
                            new ActionOnlyNavDirections(R.id.action_global_profileSetupFragment));
                    return;
                }
            default:
                {
                    // Every kind other than 0 and 1 lands here, so a value that is not a
                    // NotificationAction fails this cast with a ClassCastException.
                    NotificationAction action = (NotificationAction) t;
                    // The type checks run in order, and at most one branch runs for each action.
                    if (action instanceof NotificationAction.LiveTracking) {
                        NavController navController = this.activity.getNavController();
                        NotificationAction.LiveTracking tracking = (NotificationAction.LiveTracking) action;
                        // Tracking needs both the participant id and the race id to build the
                        // destination.
                        ColorStateListsKt.navigateSafe(navController, new ActionGlobalTracking(tracking.getParticipantId(), tracking.getRaceId()));
                    } else if (action instanceof NotificationAction.ParticipantDetail) {
                        // A participant detail is opened through the view model rather than
                        // straight navigation.
                        this.activity.getViewModel().handleParticipantDeepLink(((NotificationAction.ParticipantDetail) action).getParticipantId());
                    } else if (action instanceof NotificationAction.Empty) {
                        NavController navController = this.activity.getNavController();
                        // An empty action opens the ranking list with no arguments.
                        ColorStateListsKt.navigateSafe(navController,
                                new ActionOnlyNavDirections(R.id.action_global_ranking_list));
                    } else if (action instanceof NotificationAction.Article) {
                        NavController navController = this.activity.getNavController();
                        long articleId = ((NotificationAction.Article) action).getArticleId();
                        // The article id is the only argument the bottom sheet receives.
                        ColorStateListsKt.navigateSafe(navController, new ArticleBottomSheetAction(articleId));
                    }
                    return;
                }
        }
    }

    /**
     * The kind value picks the branch in onChanged, so callers must pass the one matching the data
     * observed.
     */
    public MireRiaCallback(MireRiaMainActivity mireRiaMainActivity, int i) {
        this.kind = i;
        this.activity = mireRiaMainActivity;
    }
}
