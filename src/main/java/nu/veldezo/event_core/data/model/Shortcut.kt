/*
 * Models a shortcut as either the data-less Empty object or a Custom entry with id, texts and
 * optional button fields.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class Shortcut {

    object Empty : Shortcut()

    @JsonClass(generateAdapter = true)
    data class Custom(
        val id: Long,
        val name: String,
        val subtitle: String,
        val description: String?,
        val btnUrl: String?,
        val btnText: String?,
    ) : Shortcut()

}
