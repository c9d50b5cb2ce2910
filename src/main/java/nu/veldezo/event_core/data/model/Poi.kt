/*
 * Holds a named map point with its coordinates and turns its distance from another position into
 * display text. formatDistance measures the great-circle distance in meters and converts it to
 * feet when miles are selected. It then picks a string by rounded range: a fixed "close" text for
 * very short distances, a plain meter or foot count, a formatted value between one and two units,
 * or a fixed "far" text built from the two-unit limit. The class can be passed as a Parcelable and
 * has a generated Moshi adapter.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import com.google.maps.android.SphericalUtil
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.formatDistanceValue
import app.preferences.PreferenceStore

@Parcelize
@JsonClass(generateAdapter = true)
data class Poi(
    val name: String,
    val icon: Icon?,
    val address: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    /**
     * A new LatLng is built on each call; formatDistance uses it as the start point.
     */
    fun toLatLng() = LatLng(latitude, longitude)

    /**
     * The default for distanceUnit is read from PreferenceStore each time the method is called
     * without that argument.
     */
    fun formatDistance(
        context: Context,
        lng: LatLng,
        distanceUnit: UnitDistance = PreferenceStore.unitDistance
    ): String {
        // Meters along the great circle.
        var distance = SphericalUtil.computeDistanceBetween(toLatLng(), lng)

        // Miles are shown in feet
        distance = when (distanceUnit) {
            UnitDistance.KILOMETERS -> distance
            // After this step every miles bucket below is in feet. The 1–2 mile case divides by
            // 3.2808 again, so formatDistanceValue receives meters, just as the kilometers branch
            // passes it.
            UnitDistance.MILES -> distance * 3.2808
        }

        // Buckets use the rounded value, but the meter count is shown with toInt, which truncates.
        // For example, 523.7 m rounds to 524, lands in 11..1000 and is shown as 523 meters. A
        // distance of 1500 m goes to formatDistanceValue, and 2400 m shows the far text built from
        // 2000.
        return if (distanceUnit == UnitDistance.KILOMETERS) {
            // 0km - 0.010km
            when (distance.roundToInt()) {
                in 0..10 -> {
                    context.getString(
                        R.string.tracking_poi_distance_close,
                        context.getString(R.string.general_amount_meters, 10)
                    )
                }

                // 0.011km - 1km
                in 11..1000 -> {
                    context.getString(R.string.general_amount_meters, distance.toInt())
                }

                // 1km - 2km
                in 1001..2000 -> {
                    distance.formatDistanceValue(
                        context = context,
                        unitSystem = distanceUnit,
                        withUnit = true
                    )
                }

                // > 2km
                else -> {
                    context.getString(
                        R.string.tracking_poi_distance_far,
                        2000.0.formatDistanceValue(
                            context = context,
                            decimals = 0,
                            unitSystem = distanceUnit,
                            withUnit = true
                        )
                    )
                }
            }
        } else {
            // 0 - 30 feet
            when (distance.roundToInt()) {
                in 0..30 -> {
                    // The close text always shows 30 feet, not the measured value, for anything
                    // that rounds to 30 feet or less.
                    context.getString(
                        R.string.tracking_poi_distance_close,
                        context.getString(R.string.general_amount_feet, 30)
                    )
                }

                // 31 feet - 1mi
                in 31..5280 -> {
                    // 5280 feet is the one-mile bound, so this range shows whole feet up to that
                    // point.
                    context.getString(R.string.general_amount_feet, distance.toInt())
                }

                // 1mi - 2mi
                in 5281..10560 -> {
                    (distance / 3.2808).formatDistanceValue(
                        context = context,
                        unitSystem = distanceUnit,
                        withUnit = true
                    )
                }

                // > 2mi
                else -> {
                    // 3218.727139722019 equals 10560 / 3.2808. The far text is therefore formatted
                    // from the same meter value that the 10560-foot bound converts back to.
                    context.getString(
                        R.string.tracking_poi_distance_far,
                        3218.727139722019.formatDistanceValue(
                            context = context,
                            decimals = 0,
                            unitSystem = distanceUnit,
                            withUnit = true
                        )
                    )
                }
            }
        }
    }
}
