/*
 * Converts JSON objects to and from ExploreHeaderComponent.Image. Reading walks the object's keys
 * once, matches each against a fixed name table and decodes its value with one of five member
 * adapters obtained from Moshi at construction. The results land in local variables, which are
 * checked and passed to the constructor after the object closes. Writing emits all ten keys in a
 * fixed order through the same adapters.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions

class ExploreHeaderComponent_ImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExploreHeaderComponent.Image>() {
    /**
     * Positions here are the indices that selectName returns, so the when branches in fromJson
     * depend on this order; adding or moving a name means renumbering them.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "image_url",
        "title",
        "subtitle",
        "icon",
        "icon_color",
        "text_color",
        "background_color",
        "button_title",
        "action",
        "url"
    )

    /**
     * Also used for button_title; the last argument only names the field in lookup errors.
     */
    val imageUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "image_url")
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java, emptySet(), "icon")
    val colorAdapter: JsonAdapter<HeaderButtonColor> =
        moshi.adapter(HeaderButtonColor::class.java, emptySet(), "icon_color")
    val actionAdapter: JsonAdapter<ButtonAction> =
        moshi.adapter(ButtonAction::class.java, emptySet(), "action")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. For
     * {"image_url":"a","button_title":"b","x":1} the reads hit indices 0, 7 and -1, giving
     * Image("a", null, null, null, null, null, null, "b", null, null).
     */
    override fun fromJson(reader: JsonReader): ExploreHeaderComponent.Image {
        var imageUrl: String? = null

        var title: String? = null
        var subtitle: String? = null
        var icon: Icon? = null
        var iconColor: HeaderButtonColor? = null
        var textColor: HeaderButtonColor? = null
        var backgroundColor: HeaderButtonColor? = null
        var buttonTitle: String? = null
        var action: ButtonAction? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: the name and then its value must be consumed before
                    // the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails here with the key name; an
                    // absent key is caught later, at construction.
                    imageUrl = imageUrlAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "image_url",
                        "image_url",
                        reader
                    )
                }

                // Optional fields accept an explicit JSON null and stay null.
                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> icon = iconAdapter.fromJson(reader)
                4 -> iconColor = colorAdapter.fromJson(reader)
                5 -> textColor = colorAdapter.fromJson(reader)
                6 -> backgroundColor = colorAdapter.fromJson(reader)
                7 -> buttonTitle = imageUrlAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "button_title",
                    "button_title",
                    reader
                )
                8 -> action = actionAdapter.fromJson(reader)
                9 -> url = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return ExploreHeaderComponent.Image(
            imageUrl ?: throw JsonExceptions.missingProperty("image_url", "image_url", reader),
            title,
            subtitle,
            icon,
            iconColor,
            textColor,
            backgroundColor,
            buttonTitle ?: throw JsonExceptions.missingProperty("button_title", "button_title", reader),
            action,
            url
        )
    }

    /**
     * Every key is written, with nulls passed to the member adapters as values; whether null pairs
     * appear in the output follows the writer's serializeNulls setting. A null Image throws, so
     * callers that hold nullable values must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExploreHeaderComponent.Image?) {
        value_?.let {
            writer.beginObject()
            writer.name("image_url")
            imageUrlAdapter.toJson(writer, it.imageUrl)
            writer.name("title")
            stringAdapter.toJson(writer, it.title)
            writer.name("subtitle")
            stringAdapter.toJson(writer, it.subtitle)
            writer.name("icon")
            iconAdapter.toJson(writer, it.icon)
            writer.name("icon_color")
            colorAdapter.toJson(writer, it.iconColor)
            writer.name("text_color")
            colorAdapter.toJson(writer, it.textColor)
            writer.name("background_color")
            colorAdapter.toJson(writer, it.backgroundColor)
            writer.name("button_title")
            imageUrlAdapter.toJson(writer, it.buttonTitle)
            writer.name("action")
            actionAdapter.toJson(writer, it.action)
            writer.name("url")
            stringAdapter.toJson(writer, it.url)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExploreHeaderComponent.Image)"
    }
}
