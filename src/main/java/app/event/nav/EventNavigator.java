/*
 * Sends the NavController to the global tracking destination for a participant and race, always
 * through navigateSafe.
 */
package app.event.nav;

import androidx.navigation.NavController;

import nu.veldezo.event_core.ColorStateListsKt;
import app.navigation.actions.ActionGlobalTracking;

public final class EventNavigator {

    public static void navigateTo(long participantId, long raceId, NavController controller) {
        ColorStateListsKt.navigateSafe(controller, new ActionGlobalTracking(participantId, raceId));
    }
}
