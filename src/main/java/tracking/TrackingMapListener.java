/*
 * Handles two kinds of user input for the tracking map fragment: the result of a
 * multiple-permission request and taps on the bottom navigation bar. Granted permissions turn on
 * the map's own location layer. The close item pops the back stack. The race-select and
 * race-detail items log an analytics event and navigate with the selected race's id, or -1 when no
 * race is selected.
 */
package tracking;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingMapListener implements ActivityResultCallback<Map<String, Boolean>>, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Fragment whose map, navigation controller, view model, selected marker and bottom sheet
     * these callbacks read or change.
     */
    public final TrackingMapFragment fragment;

    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        TrackingMapFragment trackingMapFragment = this.fragment;
        Map map = (Map) obj;
        int offset = TrackingMapFragment.initialOffset;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        // Turns the location layer on only when every requested permission was granted
        if (!map.containsValue(Boolean.FALSE)) {
            // An empty result map contains no FALSE, so it also passes the test and enables the
            // layer.
            GoogleMap mapClientBridge = trackingMapFragment.getMap();
            // When the map is not ready yet, the grant is dropped here and the location layer
            // stays off.
            if (mapClientBridge != null) {
                mapClientBridge.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        TrackingMapFragment trackingMapFragment = this.fragment;
        int offset = TrackingMapFragment.initialOffset;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // An item other than close, race_select or race_detail takes no action but still reaches
        // the final return true.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.close) {
            trackingMapFragment.getNavController().popBackStack();
        } else {
            // -1 reaches the destination as the race id whenever no race is currently selected.
            long raceId = -1;
            if (itemId == R.id.race_select) {
                ((TrackingViewModel) trackingMapFragment.getViewModel()).getAnalytics().getSender().send(new AnalyticsEvent("live_tracking_click_select_race", new AnalyticsEvent.General()));
                NavController navController = trackingMapFragment.getNavController();
                Race race = ((TrackingViewModel) trackingMapFragment.getViewModel()).getSelectedRace().getValue();
                if (race != null) {
                    raceId = race.getId();
                }
                ColorStateListsKt.navigateSafe(navController, new ActionTrackingMapToRaceList(raceId));
            } else if (itemId == R.id.race_detail) {
                ((TrackingViewModel) trackingMapFragment.getViewModel()).getAnalytics().getSender().send(new AnalyticsEvent("live_tracking_click_race_info", new AnalyticsEvent.General()));
                NavController navController = trackingMapFragment.getNavController();
                Race race = ((TrackingViewModel) trackingMapFragment.getViewModel()).getSelectedRace().getValue();
                if (race != null) {
                    raceId = race.getId();
                }
                ColorStateListsKt.navigateSafe(navController, new ActionTrackingMapToRaceDetail(raceId));
                // After navigating to race detail, the fragment clears its selected race id, shows
                // the selected marker's info window again and hides the bottom sheet.
                trackingMapFragment.setSelectedRaceId(null);
                Marker marker = trackingMapFragment.getSelectedMarker();
                if (marker != null) {
                    marker.showInfoWindow();
                }
                BottomSheetBehavior bottomSheetBehavior = trackingMapFragment.getBottomSheetBehavior();
                if (bottomSheetBehavior != null) {
                    // 5 is BottomSheetBehavior.STATE_HIDDEN.
                    bottomSheetBehavior.setState(5);
                }
            }
        }
        // Returning true tells BottomNavigationView to show the tapped item as selected.
        return true;
    }

    public TrackingMapListener(TrackingMapFragment trackingMapFragment, int kind) {
        this.fragment = trackingMapFragment;
    }
}
