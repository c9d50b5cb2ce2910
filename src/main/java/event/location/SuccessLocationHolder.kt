/*
 * Keeps one app-wide fused location subscription and publishes its fixes through one shared
 * LiveData. startLocationUpdates first posts the last known location, then swaps any earlier
 * callback for a new one posting to the same LiveData; stopLocationUpdates unregisters it. Without
 * fine or coarse location permission nothing is requested, so observers get no value.
 */
package event.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

object SuccessLocationHolder {

    /**
     * The callback now registered, kept so a later start or stop can remove it; null means none is
     * registered.
     */
    var locationCallback: LocationCallback? = null
    val location = MutableLiveData<Location>()
    val currentLocation: LiveData<Location> = location

    /**
     * Request the last known location
     */
    @SuppressLint("MissingPermission")
    fun requestLastLocation(context: Context, onComplete: (Location) -> Unit) {
        // Without permission nothing is requested and onComplete is never called.
        if (context.hasLocationPermission()) {
            LocationServices.getFusedLocationProviderClient(context)
                .getLastLocation()
                .addOnSuccessListener { lastLocation: Location? ->
                    // no location is known yet
                    if (lastLocation != null) onComplete(lastLocation)
                }
        }
    }

    /**
     * Start continuous location updates
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(context: Context, interval: Long) {
        if (context.hasLocationPermission()) {
            requestLastLocation(context) { location.postValue(it) }
            val client = LocationServices.getFusedLocationProviderClient(context)
            // Removing the previous callback first keeps repeated starts from stacking
            // registrations that would each post every fix.
            locationCallback?.let { client.removeLocationUpdates(it) }
            val callback = LocationUpdateCallback { location.postValue(it) }
            val request = LocationRequest.create().apply {
                isWaitForAccurateLocation = true
                this.interval = interval
                // Half the interval, e.g. an interval of 10000 ms accepts fixes as often as every
                // 5000 ms.
                fastestInterval = interval / 2
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            // Fixes arrive on the main looper, and the callback is stored only once the request
            // has been made.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            locationCallback = callback
        }
    }

    /**
     * Stop continuous location updates
     */
    fun stopLocationUpdates(context: Context) {
        // Remove the registered location callback
        locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(context)
                .removeLocationUpdates(it)
            locationCallback = null
        }
    }

    /**
     * True when either fine or coarse location permission is granted; both requests above are
     * skipped otherwise.
     */
    fun Context.hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
