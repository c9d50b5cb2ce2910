/*
 * Reacts to each new device location by writing this point of interest's distance, followed by its
 * address when it has one, into the description text view of the tracking map's included layout.
 * The fragment, point and context are fixed at construction. Each emitted Location becomes a
 * LatLng, and the point formats the distance from it using the stored distance-unit preference.
 */
package tracking;

import android.content.Context;
import android.location.Location;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;

import app.databinding.EventMainBinding;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.PreferenceStore;

import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class PoiAddressObserver implements Observer {
    public final Context context;
    public final TrackingMapFragment fragment;
    public final Poi poi;

    public PoiAddressObserver(TrackingMapFragment trackingMapFragment, Poi poi, Context context) {
        this.fragment = trackingMapFragment;
        this.poi = poi;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        TrackingMapFragment trackingMapFragment = this.fragment;
        Poi poi = this.poi;
        Context context = this.context;
        // The emitted value is cast without a check, so a value that is not a Location throws
        // ClassCastException, and a null one fails the not-null check further down.
        Location location = (Location) obj;
        int offset = TrackingMapFragment.initialOffset;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        Intrinsics.checkNotNullParameter(poi, "$poi");
        Intrinsics.checkNotNullParameter(context, "$it");
        // The binding must exist when a value arrives, so this observer should only receive values
        // while the fragment's view is alive; otherwise checkNotNull throws.
        ViewDataBinding binding = trackingMapFragment.getBinding();
        Intrinsics.checkNotNull(binding);
        TextView textView = ((EventMainBinding) binding).includedLayout.descriptionView;
        Intrinsics.checkNotNullExpressionValue(location, "location");
        Intrinsics.checkNotNullParameter(location, "<this>");
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(latLng, "location");
        String formatDistance = poi.formatDistance(context, latLng, PreferenceStore.INSTANCE.getUnitDistance());
        // An empty address leaves only the distance text; otherwise, for a distance text "1.2 km"
        // and address "Main Street", the view shows "1.2 km, Main Street".
        if (!(poi.getAddress().length() == 0)) {
            formatDistance = formatDistance + ", " + poi.getAddress();
        }
        textView.setText(formatDistance);
    }
}
