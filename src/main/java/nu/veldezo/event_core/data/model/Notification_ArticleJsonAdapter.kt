/*
 * Converts Notification.Article to and from a flat JSON object with seven snake_case keys.
 * fromJson collects values into nullable locals through shared field adapters. Once the object
 * closes, it requires id, title, message, article_id and created_at, while image_url and read_at
 * may stay null. toJson writes all seven keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class Notification_ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification.Article>() {

    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * exact order; inserting a name shifts every later branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "title",
        "message",
        "article_id",
        "created_at",
        "read_at",
    )

    /**
     * Serves both id and article_id.
     */
    val longAdapter = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "id"
    )

    val imageUrlAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "image_url"
    )

    /**
     * Serves both title and message, since both are required strings.
     */
    val titleAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    val createdAtAdapter = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java,
        emptySet(),
        "created_at"
    )

    /**
     * Typed nullable to match readAt; its result is stored without a null check.
     */
    val readAtAdapter = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java,
        emptySet(),
        "read_at"
    )

    /**
     * A name seen twice keeps its last value. For example, an object with id 7, title, message,
     * article_id 3 and created_at but no image_url or read_at yields an Article with imageUrl and
     * readAt null. Dropping article_id instead throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): Notification.Article {
        reader.beginObject()
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var message: String? = null
        var articleId: Long? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    // skipName alone would leave the value as the next token, so both calls are
                    // needed to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A null result for a required field throws here and names the JSON key, instead
                // of waiting for the missing-property check after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> message = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                4 -> articleId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_id", "article_id", reader)

                5 -> createdAt =
                    createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)

                6 -> readAt = readAtAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return Notification.Article(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            articleId = articleId ?: throw Util.missingProperty("article_id", "article_id", reader),
            createdAt = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            readAt = readAt
        )
    }

    override fun toJson(writer: JsonWriter, value: Notification.Article?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("message")
        titleAdapter.toJson(writer, value.message)
        writer.name("article_id")
        longAdapter.toJson(writer, value.articleId)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value.readAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Notification.Article)"
    }
}
