/*
 * Converts Sponsor objects to and from JSON objects with the keys name, category, image_url and
 * url. fromJson accepts the keys in any order and stores each value in a local variable, picking
 * the variable by the key's index in the options table, then builds the Sponsor once the object
 * closes. image_url is the only value that must be present and non-null. toJson always writes all
 * four keys in a fixed order, including nulls.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonExceptions

class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson; reordering would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "category", "image_url", "url")

    /**
     * Nullable adapter shared by name, category and url, so an explicit JSON null is accepted for
     * those three keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image_url")

    override fun fromJson(reader: JsonReader): Sponsor {
        var name: String? = null
        var category: String? = null
        var imageUrl: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> category = stringAdapter.fromJson(reader)
                // An explicit "image_url": null fails here with unexpectedNull, unlike the other
                // three keys.
                2 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "image_url",
                    "image_url",
                    reader
                )
                3 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys (index -1) are skipped with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing image_url key is only detected here, after the whole object has been read, and
        // fails with missingProperty.
        return Sponsor(
            name,
            category,
            imageUrl ?: throw JsonExceptions.missingProperty("image_url", "image_url", reader),
            url
        )
    }
    override fun toJson(writer: JsonWriter, value: Sponsor?) {
        if (value == null) {
            // This adapter never writes JSON null itself; callers that may pass null must wrap it
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Sponsor)"
}
