package app.eventsmap;

import android.os.RemoteException;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import mapclient.CameraUpdateFactory;
import mapclient.MapClientBridge;
import app.maps.model.Marker;
import app.util.switchmap.SelectedMarker;
import wrapping.ObjectWrapperHelper;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Map;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment;

public final class EventsFilterMapCallbacks implements ActivityResultCallback, MapClientBridge.MarkerClickListener {
    public final EventsFilterMapFragment fragment;

    @Override
    public void onActivityResult(Object map) {
        EventsFilterMapFragment fragment = this.fragment;
        Map result = (Map) map;
        int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Location is enabled only when no requested permission came back denied; an empty result
        // also passes.
        if (!result.containsValue(Boolean.FALSE)) {
            fragment.enableMyLocation(fragment.googleMap);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        EventsFilterMapFragment fragment = this.fragment;
        int defaultInt = EventsFilterMapFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object tag;
        try {
            // Remote failures from the map client are rethrown unchecked, because this callback
            // cannot throw checked exceptions.
            tag = ObjectWrapperHelper.unwrap(marker.delegate.getTagWrapper());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        if (tag instanceof Event) {
            Event event = (Event) tag;
            SelectedMarker selectedMarker = fragment.selectedMarker;
            // The previously selected marker is redrawn unselected before the new one is
            // highlighted.
            if (selectedMarker != null) {
                fragment.showEventMarker((Marker) selectedMarker.marker, (Event) selectedMarker.event, false);
            }
            fragment.showEventMarker(marker, event, true);

            MapClientBridge map = fragment.googleMap;
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }

            NavController navController = fragment.getNavController();
            EventNavigator.navigateToEvent(event.id, navController);
        }
        // Always reports the click as consumed, even for markers without an Event tag.
        return true;
    }

    /**
     * kind is accepted but not stored; every instance behaves the same.
     */
    public EventsFilterMapCallbacks(EventsFilterMapFragment eventsFilterMapFragment, int kind) {
        this.fragment = eventsFilterMapFragment;
    }
}
