/*
 * Models notifications as a sealed family of six data classes. Each one keeps its own title,
 * readAt and payload, such as an image URL, message, article id or participant, and overrides id
 * and createdAt from the base. Because the class is sealed, a when over Notification can cover
 * every kind without an else branch.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

// Only id and created_at are kept by the base class; title and read_at are passed but not stored here.
@JsonClass(generateAdapter = true)
sealed class Notification(
    open val id: Long,
    title: String,
    open val createdAt: ZonedDateTime,
    readAt: ZonedDateTime?
) {
    /**
     * Article adds articleId next to the message. Only imageUrl and readAt are nullable; every
     * other field is required.
     */
    @JsonClass(generateAdapter = true)
    data class Article(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        val message: String,
        val articleId: Long,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification(id, title, createdAt, readAt)

    @JsonClass(generateAdapter = true)
    data class General(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        val message: String,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification(id, title, createdAt, readAt)

    /**
     * Unlike Article and General, this kind has no message field.
     */
    @JsonClass(generateAdapter = true)
    data class OfficialResults(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification(id, title, createdAt, readAt)

    /**
     * ParticipantFinished, ParticipantPassed and ParticipantStarted have identical fields, so only
     * the subclass type tells them apart.
     */
    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification(id, title, createdAt, readAt)

    @JsonClass(generateAdapter = true)
    data class ParticipantPassed(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification(id, title, createdAt, readAt)

    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?
    ) : Notification(id, title, createdAt, readAt)
}
