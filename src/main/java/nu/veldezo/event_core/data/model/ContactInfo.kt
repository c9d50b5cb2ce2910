/*
 * Moshi-serialized contact details. The id defaults to the current event's id from EventColors,
 * read at construction, or -1 if none.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import app.theme.EventColors

@JsonClass(generateAdapter = true)
data class ContactInfo(
    val id: Long = EventColors.currentEvent?.id ?: -1,
    val description: String,
    val address: Address,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val website: String? = null,
    val socialLinks: List<SocialLink> = emptyList(),
)
