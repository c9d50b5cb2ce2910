/*
 * Opens the global tracking destination when a menu item is clicked, passing -1 for both
 * participant and race ids, and always reports the click as handled.
 */
package app.event.nav;

import android.view.MenuItem;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.event_main.EventMainActivity;

public final class MenuItemNavListener implements MenuItem.OnMenuItemClickListener {

    public final EventMainActivity activity;

    public MenuItemNavListener(EventMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        EventMainActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = this$0.getNavController();
        Intrinsics.checkNotNullExpressionValue(navController, "navController");
        // Both ids are -1 here, unlike the notification path, which passes the ids carried by the
        // notification.
        EventNavigator.navigateTo(-1L, -1L, navController);
        return true;
    }

}
