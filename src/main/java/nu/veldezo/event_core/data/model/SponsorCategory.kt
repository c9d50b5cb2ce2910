/*
 * Groups sponsors with an optional title and description; id defaults to 0 and items to an empty
 * list.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SponsorCategory(
    val id: Long = 0L,
    val title: String?,
    val items: List<Sponsor> = emptyList(),
    val description: String?,
)
