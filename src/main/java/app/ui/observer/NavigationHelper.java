package app.ui.observer;

import androidx.navigation.NavController;

import nu.veldezo.event_core.ColorStateListsKt;

public final class NavigationHelper {

    public static void navigate(int actionId, NavController controller) {
        // This is the same wrapping as case 12 of EmailValidationObserver, with the action id
        // supplied by the caller.
        ColorStateListsKt.navigate(controller, new androidx.navigation.a_2(actionId));
    }
}
