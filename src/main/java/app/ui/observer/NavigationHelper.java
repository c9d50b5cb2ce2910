/*
 * Two static overloads wrap an action id in ActionOnlyNavDirections and pass it to
 * ColorStateListsKt.navigate. One takes an explicit NavController, the other a Context.
 */
package app.ui.observer;

import android.content.Context;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import nu.veldezo.event_core.ColorStateListsKt;

public final class NavigationHelper {

    public static void navigate(int actionId, NavController controller) {
        ColorStateListsKt.navigate(controller, new ActionOnlyNavDirections(actionId));
    }

    /**
     * Navigates with the nav host of the activity behind the context.
     */
    public static void navigate(int actionId, Context context) {
        ColorStateListsKt.navigate(context, new ActionOnlyNavDirections(actionId));
    }
}
