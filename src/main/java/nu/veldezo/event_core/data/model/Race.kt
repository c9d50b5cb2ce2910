/*
 * Describes one race with its start time, distance, route and timing data, and Moshi reads it from
 * JSON. statistics, timelines and registerUrl have defaults when they are absent. Its methods turn
 * the distance, route and start into display forms.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import geojson.LineString
import geojson.RaceRoute
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import nu.veldezo.event_core.formatDistanceValue
import app.util.formatDateTime

@JsonClass(generateAdapter = true)
data class Race(
    val id: Long,
    val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    val sport: Sport,
    val startType: RaceStartType,
    val statistics: RaceStats = RaceStats(),
    val route: RaceRoute?,
    val timelines: List<TimingLoop> = emptyList(),
    val registerUrl: String? = null,
) {
    /**
     * @see formatDistanceValue
     */
    fun formatDistance(context: Context, unitThousands: Boolean): String {
        // Uses one decimal when unitThousands is true and none otherwise, always with a unit.
        return distance.formatDistanceValue(
            context = context,
            decimals = if (unitThousands) 1 else 0,
            withUnit = true
        )
    }

    fun routeLatLngs(): List<LatLng> {
        // A null route, null lines or an empty lines list gives an empty list. Only the first line
        // is used.
        val polyline = route?.lines?.firstOrNull()?.geometry ?: return emptyList()

        // The first line's geometry must be a LineString for this cast to succeed.
        return (polyline as LineString).coordinates.map {
            LatLng(it.latitude, it.longitude)
        }
    }

    fun formatStart(): String {
        return formatDateTime(start, FormatStyle.LONG)
    }
}
