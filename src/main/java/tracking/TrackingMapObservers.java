/*
 * Registers a TrackingMapObserver of the given kind on the LiveData for the owner's lifecycle,
 * then returns the fragment's view model so the caller can chain further registrations.
 */
package tracking;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingMapObservers {
    public static TrackingViewModel observe(TrackingMapFragment trackingMapFragment, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new TrackingMapObserver(trackingMapFragment, kind));
        return trackingMapFragment.getViewModel();
    }
}
