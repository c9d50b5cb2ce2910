package nu.veldezo.event_core.data.model

import app.util.AppUtils
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import java.time.format.FormatStyle

/**
 * Field names are snake_case so the generated Moshi adapter matches the JSON keys without
 * per-field name annotations.
 */
@JsonClass(generateAdapter = true)
data class Event(
    val id: Long,
    val name: String,
    val image_url: String?,
    val logo_url: String?,
    val timeline_welcome_image_url: String?,
    val timeline_welcome_title: String?,
    val timeline_welcome_text: String?,
    val tracking_image_url: String?,
    val live_tracking_title: String?,
    val live_tracking_text: String?,
    val date_from: ZonedDateTime?,
    val color_primary: String?,
    val color_secondary: String?,
    val city: String,
    val country: String,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    val all_sports: List<Sport> = emptyList(),
    val state: RaceState,
    val register_url: String?,
    val website: String?,
    val active_runner_count: Int?,
    val application: Application?,
    val is_favorite: Boolean = false,
    val privacy_policy_url: String?,
    val terms_conditions_url: String?
) {
    /**
     * Returns null unless both latitude and longitude are present, so a half-filled position never
     * becomes a map point.
     */
    fun getLatLng(): LatLng? {
        return latitude?.let { lat -> longitude?.let { LatLng(lat, it) } }
    }

    /**
     * Always returns a string; an event without date_from yields an empty string rather than null,
     * so callers can bind it directly.
     */
    fun formatDateFrom(): String {
        return date_from?.let { AppUtils.formatDateTime(it, FormatStyle.MEDIUM) } ?: ""
    }
}
