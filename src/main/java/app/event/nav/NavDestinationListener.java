package app.event.nav;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.m0_2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.Objects;

import analytics.AnalyticsEvent;
import app.databinding.BottomNavBinding;
import app.databinding.MainBinding;
import app.main.AnalyticsTracker;
import app.main.MainViewModel;
import checks.Preconditions;

import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;

/**
 * Reacts to navigation changes, and kind picks the reaction: 0 logs a screen view, 1 toggles the
 * event bottom nav group, and 2 toggles the overview bottom nav. Kind 2 is only set by the
 * overview constructor, which matches the cast in that branch.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final Object target;
    public final int kind;


    public NavDestinationListener(EventMainActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public NavDestinationListener(MireRiaMainActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        switch (kind) {
            case 0: {
                EventMainActivity this$0 = (EventMainActivity) target;
                int i = EventMainActivity.ZERO_VALUE;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                Preconditions.checkNotNullParameter(destination, "destination");
                MainViewModel viewModel = this$0.getViewModel();
                // String.valueOf turns a null label into the text "null", so a screen view is
                // still sent.
                String name = String.valueOf(destination.k);
                Objects.requireNonNull(viewModel);
                AnalyticsTracker analyticsTracker = viewModel.analytics;
                Objects.requireNonNull(analyticsTracker);
                // The event is named "screen_view" and carries the destination label as its screen
                // name.
                analyticsTracker.sender.send(new m0_2("screen_view", new AnalyticsEvent.ScreenName(name), null, 4));
                return;
            }
            case 1: {
                EventMainActivity this$0 = (EventMainActivity) target;
                int i = EventMainActivity.ZERO_VALUE;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                Preconditions.checkNotNullParameter(destination, "destination");
                MainBinding binding = this$0.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("dataBinding");
                    // This is never reached, because the call above always throws. It lets the
                    // compiler treat the branch as ending here.
                    throw null;
                }
                Group group = binding.bottomNavGroup;
                Preconditions.checkNotNullExpressionValue(group, "dataBinding.bottomNavGroup");
                // The group is shown only for destinations whose id is in bottomNavIds. The value
                // 0 is VISIBLE and 8 is GONE.
                group.setVisibility(this$0.bottomNavIds.contains(Integer.valueOf(destination.i)) ? 0 : 8);
                return;
            }
            default: {
                MireRiaMainActivity this$0 = (MireRiaMainActivity) target;
                int i = MireRiaMainActivity.DEFAULT_INDEX;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                Preconditions.checkNotNullParameter(destination, "destination");
                BottomNavBinding binding = this$0.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                View view = binding.bottomNav;
                Preconditions.checkNotNullExpressionValue(view, "dataBinding.bottomNav");
                // The bottom nav is shown only when the destination id is in bottomNavItemIds.
                // Otherwise it is GONE.
                view.setVisibility(this$0.bottomNavItemIds.contains(Integer.valueOf(destination.i)) ? 0 : 8);
                return;
            }
        }
    }
}
