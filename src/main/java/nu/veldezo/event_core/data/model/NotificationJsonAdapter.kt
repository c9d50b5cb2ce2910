/*
 * Handles both directions of Notification JSON through a polymorphic adapter that reads the
 * "category" field and picks one of six subtypes. Each subtype is then parsed by the adapter Moshi
 * supplies for it.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {

    // Picks the subtype from the "category" field
    val notificationAdapter = PolymorphicJsonAdapterFactory.of(Notification::class.java, "category")
        .withSubtype(Notification.General::class.java, "general")
        .withSubtype(Notification.ParticipantStarted::class.java, "participant_started")
        .withSubtype(Notification.ParticipantPassed::class.java, "participant_passed")
        .withSubtype(Notification.ParticipantFinished::class.java, "participant_finished")
        .withSubtype(Notification.OfficialResults::class.java, "official_results")
        .withSubtype(Notification.Article::class.java, "article")
        .create(Notification::class.java, setOf(), moshi) as JsonAdapter<Notification>

    /**
     * No default value is configured, so a category label missing from the six above makes reading
     * fail.
     */
    override fun fromJson(reader: JsonReader): Notification? {
        return notificationAdapter.fromJson(reader)
    }

    /**
     * Writing a Notification subclass not registered above fails; a registered one gets its
     * category label written along with its own fields.
     */
    override fun toJson(writer: JsonWriter, value: Notification?) {
        return notificationAdapter.toJson(writer, value)
    }
}
