/*
 * Defines the closed set of list update kinds, each a data class with its own fields, plus Empty
 * as a case with no fields.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
sealed class ListUpdate {

    @JsonClass(generateAdapter = true)
    data class Sponsors(
        val sponsors: List<Sponsor>,
    ) : ListUpdate()

    /**
     * Partners has the same shape as Sponsors, down to the field name sponsors, so only the
     * subclass type tells the two apart.
     */
    @JsonClass(generateAdapter = true)
    data class Partners(
        val sponsors: List<Sponsor>,
    ) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class General(
        val id: Long,
        val imageUrl: String?,
        val title: String,
        val subtitle: String,
        val sponsored: Boolean,
        val publishedFrom: ZonedDateTime,
    ) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class Featured(
        val id: Long,
        val imageUrl: String,
        val title: String,
        val subtitle: String,
        val publishedFrom: ZonedDateTime,
    ) : ListUpdate()

    /**
     * editable defaults to false, so a Selfie built without that argument, or decoded by an
     * adapter that honours Kotlin defaults, is not editable.
     */
    @JsonClass(generateAdapter = true)
    data class Selfie(
        val id: Long,
        val imageUrl: String,
        val editable: Boolean = false,
        val publishedFrom: ZonedDateTime,
    ) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        val title: String,
        val participant: Participant,
        val publishedFrom: ZonedDateTime,
    ) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        val title: String,
        val participant: Participant,
        val publishedFrom: ZonedDateTime,
    ) : ListUpdate()

    object Empty : ListUpdate()
}
