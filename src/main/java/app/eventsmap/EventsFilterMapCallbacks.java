/*
 * Handles two inputs for the events map fragment: an activity result whose values are booleans,
 * and clicks on map markers. The result turns on the fragment's my-location layer only when no
 * value is false, so an empty result also turns it on. A click on a marker tagged with an Event
 * moves the selection highlight to that marker, centres the camera on it and opens the event's
 * detail sheet through EventNavigator.
 */
package app.eventsmap;


import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import kotlin.Pair;


import java.util.Map;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment;

public final class EventsFilterMapCallbacks implements ActivityResultCallback, GoogleMap.OnMarkerClickListener {
    public final EventsFilterMapFragment fragment;

    @Override
    public void onActivityResult(Object map) {
        EventsFilterMapFragment fragment = this.fragment;
        Map result = (Map) map;
        int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!result.containsValue(Boolean.FALSE)) {
            fragment.enableMyLocation(fragment.getGoogleMap());
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        EventsFilterMapFragment fragment = this.fragment;
        int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object tag = marker.getTag();

        if (tag instanceof Event) {
            Event event = (Event) tag;
            // The old selection is redrawn unselected before the new one is drawn selected, so
            // clicking the marker that is already selected leaves it shown as selected.
            Pair<Marker, Event> selectedMarker = fragment.getSelectedMarker();
            if (selectedMarker != null) {
                fragment.showEventMarker(selectedMarker.getFirst(), selectedMarker.getSecond(), false);
            }
            fragment.showEventMarker(marker, event, true);

            GoogleMap map = fragment.getGoogleMap();
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }

            NavController navController = fragment.getNavController();
            EventNavigator.navigateToEvent(event.getId(), navController);
        }
        // Returning true marks the click as handled, so the map skips its default marker
        // behaviour; clicks on markers without an Event tag are consumed the same way.
        return true;
    }

    public EventsFilterMapCallbacks(EventsFilterMapFragment eventsFilterMapFragment, int kind) {
        this.fragment = eventsFilterMapFragment;
    }
}
