/*
 * Reacts to NavController destination changes according to kind. Kind 0 sends a screen_view
 * analytics event named after the destination's label. The other kinds show or hide bottom
 * navigation. The target is stored as Object and cast back in each branch, so the constructor must
 * match the kind. Kinds 0 and 1 expect the event main activity, while the single-argument
 * constructor fixes kind 2 for the other main activity. Visibility becomes 0 (VISIBLE) when the
 * destination id is in the activity's bottom-nav id set and 8 (GONE) otherwise.
 */
package app.event.nav;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.Objects;

import app.analytics.AnalyticsEvent;
import app.databinding.BottomNavBinding;
import app.databinding.MainBinding;
import app.main.AnalyticsTracker;
import app.main.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    /**
     * Holds whichever activity was passed in; it is read only through the cast that matches kind.
     */
    public final Object target;
    public final int kind;


    /**
     * Only kinds 0 and 1 fit this constructor, because any other value reaches the default branch,
     * whose cast to the other activity type would fail.
     */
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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                MainViewModel viewModel = this$0.getViewModel();
                // String.valueOf turns a missing label into the text "null" rather than failing,
                // so the event is still sent.
                String name = String.valueOf(destination.getLabel());
                Objects.requireNonNull(viewModel);
                AnalyticsTracker analyticsTracker = viewModel.getAnalytics();
                Objects.requireNonNull(analyticsTracker);
                analyticsTracker.getSender().send(new AnalyticsEvent("screen_view", new AnalyticsEvent.ScreenName(name)));
                return;
            }
            case 1: {
                EventMainActivity this$0 = (EventMainActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                MainBinding binding = this$0.dataBinding;
                // Throws the uninitialized-property error if the activity has not assigned its
                // binding yet.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                Group group = binding.bottomNavGroup;
                Intrinsics.checkNotNullExpressionValue(group, "dataBinding.bottomNavGroup");
                // For example, a destination whose id is in getBottomNavIds keeps the bottom bar
                // group visible, and any other destination removes it from the layout.
                group.setVisibility(this$0.getBottomNavIds().contains(Integer.valueOf(destination.getId())) ? 0 : 8);
                return;
            }
            default: {
                MireRiaMainActivity this$0 = (MireRiaMainActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                BottomNavBinding binding = this$0.dataBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                View view = binding.navigationView;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.bottomNav");
                // This applies the same id-set rule to the navigation view in the other main
                // activity.
                view.setVisibility(this$0.getBottomNavItemIds().contains(Integer.valueOf(destination.getId())) ? 0 : 8);
                return;
            }
        }
    }
}
