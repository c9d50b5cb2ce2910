/*
 * Opens the event detail bottom sheet for one event id by passing an EventDetailBottomSheetAction
 * to the ColorStateListsKt.navigate helper.
 */
package app.eventsmap;

import androidx.navigation.NavController;

import app.navigation.actions.EventDetailBottomSheetAction;

import nu.veldezo.event_core.ColorStateListsKt;

public final class EventNavigator {
    public static void navigateToEvent(long eventId, NavController navController) {
        ColorStateListsKt.navigate(navController, new EventDetailBottomSheetAction(eventId));
    }
}
