// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services
// location): answers one fixed position read from the system property "stubs.location"
// ("latitude,longitude", e.g. -Dstubs.location=52.37,4.89), or no position when it is unset;
// not the real library. A location update request delivers that position once, on the
// request's looper; with the property unset it delivers nothing.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class FusedLocationProviderClient {
    /** System property holding the position to answer. */
    public static final String PROPERTY = "stubs.location";

    private static final Map<LocationCallback, Handler> PENDING =
            Collections.synchronizedMap(new WeakHashMap<>());

    FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(configuredLocation());
    }

    /**
     * The request is never read here, so one position is sent once whatever its priority or
     * intervals; the real client keeps sending updates at the request's interval until
     * removeLocationUpdates.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = configuredLocation();
        if (location != null) {
            // A null looper falls back to the main looper here, whereas the real client then calls
            // back on the calling thread's looper.
            Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            PENDING.put(callback, handler);
            handler.post(() -> {
                // Only delivered while the callback is still registered.
                if (PENDING.remove(callback) != null) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        PENDING.remove(callback);
        return Tasks.forResult(null);
    }

    /** The position from the system property, or null when it is unset or unreadable. */
    static Location configuredLocation() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAccuracy(5f);
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
