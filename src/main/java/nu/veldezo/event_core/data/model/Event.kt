/*
 * Holds one event as read from JSON by Moshi, with nullable fields for optional text, images,
 * colours and location, and non-null name, city, country and state. Two helpers turn raw fields
 * into values for display: a map coordinate when both latitude and longitude are present, and a
 * start date formatted in medium style.
 */
package nu.veldezo.event_core.data.model

import app.util.formatDateTime
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import java.time.format.FormatStyle

@JsonClass(generateAdapter = true)
data class Event(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val logoUrl: String?,
    val timelineWelcomeImageUrl: String?,
    val timelineWelcomeTitle: String?,
    val timelineWelcomeText: String?,
    val trackingImageUrl: String?,
    val liveTrackingTitle: String?,
    val liveTrackingText: String?,
    val dateFrom: ZonedDateTime?,
    val colorPrimary: String?,
    val colorSecondary: String?,
    val city: String,
    val country: String,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    val allSports: List<Sport> = emptyList(),
    val state: RaceState,
    val registerUrl: String?,
    val website: String?,
    val activeRunnerCount: Int?,
    val application: Application?,
    val isFavorite: Boolean = false,
    val privacyPolicyUrl: String?,
    val termsConditionsUrl: String?
) {
    fun getLatLng(): LatLng? {
        // Yields a LatLng only when both coordinates are non-null; for example latitude 52.1 with
        // longitude null gives null, so a half-known location never becomes a marker.
        return latitude?.let { lat -> longitude?.let { LatLng(lat, it) } }
    }

    /**
     * Always returns a string; an event without dateFrom yields an empty string rather than null,
     * so callers can bind it directly.
     */
    fun formatDateFrom(): String {
        return dateFrom?.let { formatDateTime(it, FormatStyle.MEDIUM) } ?: ""
    }
}
