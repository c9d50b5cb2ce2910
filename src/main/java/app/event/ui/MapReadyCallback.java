/*
 * Receives the ready map for one of four fragments, and the constructor used fixes kind: 0 event
 * detail, 1 events filter map, 2 share result, 3 tracking. Each branch first stores the map in the
 * fragment, then sets the style, UI settings and listeners, and invokes onFinished last, so that
 * callback sees a configured map held by the fragment. Only the event detail branch accepts a null
 * onFinished; the others throw on a null one before touching the map. The filter and tracking
 * branches enable location on the map when permission is already granted, and otherwise request
 * fine and coarse location through the fragment's launcher.
 */
package app.event.ui;

import android.content.Context;
import android.os.RemoteException;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import app.eventsmap.EventsFilterMapCallbacks;
import kotlin.jvm.functions.Function0;
import app.location.LocationPermissionHelper;
import app.maps.DelegateWrapper;
import app.maps.GoogleMap;
import app.maps.OnMapReadyCallback;
import app.maps.internal.UiSettingsDelegate;
import app.maps.model.MapStyleOptions;
import kotlin.jvm.internal.Intrinsics;
import app.shareresult.ShareMapListener;
import app.tracking.TrackingMapClickListener;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final int kind;
    /**
     * Holds the fragment that matches kind. onMapReady casts it back, so kind and target must
     * always agree.
     */
    public final Object target;
    /**
     * Invoked once the configuration is done; it may be null only for kind 0.
     */
    public final Function0 onFinished;

    public MapReadyCallback(EventDetailBottomSheetFragment eventDetailBottomSheetFragment, Function0 function0) {
        this.kind = 0;
        this.target = eventDetailBottomSheetFragment;
        this.onFinished = function0;
    }

    public MapReadyCallback(EventsFilterMapFragment eventsFilterMapFragment, Function0 function0) {
        this.kind = 1;
        this.target = eventsFilterMapFragment;
        this.onFinished = function0;
    }

    public MapReadyCallback(ShareResultFragment shareResultFragment, Function0 function0) {
        this.kind = 2;
        this.target = shareResultFragment;
        this.onFinished = function0;
    }

    public MapReadyCallback(TrackingMapFragment trackingMapFragment, Function0 function0) {
        this.kind = 3;
        this.target = trackingMapFragment;
        this.onFinished = function0;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        switch (this.kind) {
            case 0:
                EventDetailBottomSheetFragment eventDetailBottomSheetFragment = (EventDetailBottomSheetFragment) this.target;
                Function0 function0 = this.onFinished;
                GoogleMap googleMap2 = googleMap;
                int i = EventDetailBottomSheetFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(eventDetailBottomSheetFragment, "this$0");
                // The map is stored before it is configured, so code that reads the fragment's
                // googleMap, such as the race observer, finds this map.
                eventDetailBottomSheetFragment.googleMap = googleMap2;
                googleMap2.setMyLocationEnabled(false);
                // Uses the no-icons style resource, while the filter and tracking maps use
                // map_style.
                googleMap2.setMapStyle(MapStyleOptions.loadRawResourceStyle(eventDetailBottomSheetFragment.requireContext(), R.raw.map_style_no_icons));
                googleMap2.getUiSettings().setMapToolbarEnabled(false);
                // Marker taps go to the shared MapListener.ZERO instance.
                googleMap2.setOnMarkerClickListener(MapListener.ZERO);
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                EventsFilterMapFragment eventsFilterMapFragment = (EventsFilterMapFragment) this.target;
                Function0 function02 = this.onFinished;
                GoogleMap googleMap3 = googleMap;
                int i2 = EventsFilterMapFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(eventsFilterMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(function02, "$onFinished");
                eventsFilterMapFragment.googleMap = googleMap3;
                googleMap3.setMapStyle(MapStyleOptions.loadRawResourceStyle(eventsFilterMapFragment.requireContext(), R.raw.map_style));
                googleMap3.getUiSettings().setMyLocationButtonEnabled(false);
                // Map taps are handled by a filter-map callback with kind 1, built around this
                // fragment.
                googleMap3.setOnMapClickListener(new EventsFilterMapCallbacks(eventsFilterMapFragment, 1));
                LocationPermissionHelper locationPermissionHelper = LocationPermissionHelper.INSTANCE;
                if (LocationPermissionHelper.hasLocationPermission(eventsFilterMapFragment.requireContext())) {
                    // Reads the field assigned just above, so the assignment must come first.
                    eventsFilterMapFragment.enableMyLocation(eventsFilterMapFragment.googleMap);
                } else {
                    Context context = eventsFilterMapFragment.requireContext();
                    ActivityResultLauncher<String[]> launcher = eventsFilterMapFragment.locationPermissionLauncher;
                    Intrinsics.checkNotNullParameter(launcher, "resultLauncher");
                    if (!LocationPermissionHelper.hasLocationPermission(context)) {
                        launcher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, null);
                    }
                }
                // Runs whether or not permission was granted, because the answer to a launched
                // request arrives later.
                function02.invoke();
                return;
            case 2:
                ShareResultFragment shareResultFragment = (ShareResultFragment) this.target;
                Function0 function03 = this.onFinished;
                GoogleMap googleMap4 = googleMap;
                int i3 = ShareResultFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(shareResultFragment, "this$0");
                Intrinsics.checkNotNullParameter(function03, "$onFinished");
                shareResultFragment.mapHolder = googleMap4;
                googleMap4.getUiSettings().setMapToolbarEnabled(false);
                DelegateWrapper uiSettings = googleMap4.getUiSettings();
                // Throws NullPointerException if the map returns no UI settings.
                Objects.requireNonNull(uiSettings);
                // Turning off all gestures makes the map static. The delegate call can raise a
                // checked RemoteException, which is rethrown unchecked as RuntimeRemoteException.
                try {
                    ((UiSettingsDelegate) uiSettings.delegate).setAllGesturesEnabled(false);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // Marker taps go to MapListener.THREE and map taps to ShareMapListener.DEFAULT.
                googleMap4.setOnMarkerClickListener(MapListener.THREE);
                googleMap4.setOnMapClickListener(ShareMapListener.DEFAULT);
                function03.invoke();
                return;
            default:
                TrackingMapFragment trackingMapFragment = (TrackingMapFragment) this.target;
                Function0 function04 = this.onFinished;
                GoogleMap googleMap5 = googleMap;
                int i4 = TrackingMapFragment.initialOffset;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(function04, "$onFinished");
                trackingMapFragment.map = googleMap5;
                googleMap5.setMapStyle(MapStyleOptions.loadRawResourceStyle(trackingMapFragment.requireContext(), R.raw.map_style));
                googleMap5.getUiSettings().setMyLocationButtonEnabled(false);
                // The click listener is given both the fragment and this map.
                googleMap5.setOnMapClickListener(new TrackingMapClickListener(trackingMapFragment, googleMap5));
                LocationPermissionHelper locationPermissionHelper2 = LocationPermissionHelper.INSTANCE;
                if (LocationPermissionHelper.hasLocationPermission(trackingMapFragment.requireContext())) {
                    // Enables the my-location layer directly on the map, read back from the field
                    // set above.
                    GoogleMap googleMap6 = trackingMapFragment.map;
                    if (googleMap6 != null) {
                        googleMap6.setMyLocationEnabled(true);
                    }
                } else if (!LocationPermissionHelper.hasLocationPermission(trackingMapFragment.requireContext())) {
                    // After this request the layer is not enabled here; the result goes to the
                    // fragment's launcher.
                    trackingMapFragment.locationPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, null);
                }
                // Invoked after the permission request is launched, not after it is answered.
                function04.invoke();
                return;
        }
    }
}
