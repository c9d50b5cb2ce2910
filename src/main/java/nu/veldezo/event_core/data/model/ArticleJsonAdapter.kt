/*
 * Converts Article to and from a JSON object with snake_case keys, where btn_text and btn_url feed
 * the btnText and btnUrl properties. fromJson reads keys in any order into nullable locals. It
 * rejects a JSON null for any non-nullable property as that key is read, and after the object ends
 * it rejects each required key that never appeared. toJson writes all eleven keys in the option
 * order. The Moshi instance passed in must have an adapter for ZonedDateTime, which Moshi does not
 * provide by default.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class ArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Article>() {
  /**
   * The index in this list is what selectName returns, so reordering it means renumbering the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "image_url",
      "title", "subtitle", "contents", "btn_text", "btn_url", "published_from", "featured",
      "sponsored")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val typeAdapter: JsonAdapter<ArticleType> = moshi.adapter(ArticleType::class.java,
      emptySet(), "type")

  /**
   * Shared by the three optional strings image_url, btn_text and btn_url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image_url")

  /**
   * This is the same String type as above, but it is used for title, subtitle and contents, whose
   * null results the callers turn into errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val publishedFromAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "published_from")

  /**
   * Serves both featured and sponsored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "featured")

  /**
   * Locals start null. For required fields, null after the loop means the key never appeared,
   * because a JSON null was already rejected during the loop.
   */
  override fun fromJson(reader: JsonReader): Article {
    var id: Long? = null
    var type: ArticleType? = null
    var imageUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var contents: String? = null
    var buttonText: String? = null
    var buttonUrl: String? = null
    var publishedFrom: ZonedDateTime? = null
    var featured: Boolean? = null
    var sponsored: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one in the object wins.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        5 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        6 -> buttonText = nullableStringAdapter.fromJson(reader)
        7 -> buttonUrl = nullableStringAdapter.fromJson(reader)
        8 -> publishedFrom = publishedFromAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("published_from", "published_from", reader)
        9 -> featured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured",
            "featured", reader)
        10 -> sponsored = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsored",
            "sponsored", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run here rather than in the loop, so key order in the JSON does not matter.
    // For example, an object with every key but featured reaches this point and throws a
    // missing-property error naming featured.
    return Article(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        imageUrl = imageUrl,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        btnText = buttonText,
        btnUrl = buttonUrl,
        publishedFrom = publishedFrom ?: throw Util.missingProperty("published_from",
            "published_from", reader),
        featured = featured ?: throw Util.missingProperty("featured", "featured", reader),
        sponsored = sponsored ?: throw Util.missingProperty("sponsored", "sponsored", reader)
    )
  }

  /**
   * Optional properties are passed through even when null, so whether a null key appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Article?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("contents")
    stringAdapter.toJson(writer, value_.contents)
    writer.name("btn_text")
    nullableStringAdapter.toJson(writer, value_.btnText)
    writer.name("btn_url")
    nullableStringAdapter.toJson(writer, value_.btnUrl)
    writer.name("published_from")
    publishedFromAdapter.toJson(writer, value_.publishedFrom)
    writer.name("featured")
    booleanAdapter.toJson(writer, value_.featured)
    writer.name("sponsored")
    booleanAdapter.toJson(writer, value_.sponsored)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
