/*
 * Converts JSON objects to and from ExploreHeaderComponent.Map, in the same way as the Image
 * adapter but keyed on race instead of image_url. fromJson collects each recognized key into a
 * local variable, skips the rest, and builds the Map once the object ends. toJson writes the ten
 * keys in table order. The member adapters are looked up from Moshi when the adapter is created
 * and reused for every call.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions

class ExploreHeaderComponent_MapJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExploreHeaderComponent.Map>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * rely on that position.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "race",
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

    val raceAdapter: JsonAdapter<Race> =
        moshi.adapter(Race::class.java, emptySet(), "race")
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    val iconAdapter: JsonAdapter<Icon> =
        moshi.adapter(Icon::class.java, emptySet(), "icon")
    val colorAdapter: JsonAdapter<HeaderButtonColor> =
        moshi.adapter(HeaderButtonColor::class.java, emptySet(), "icon_color")
    /**
     * A separate String adapter for the one required text field; its field name only labels lookup
     * errors.
     */
    val buttonTitleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "button_title")
    val actionAdapter: JsonAdapter<ButtonAction> =
        moshi.adapter(ButtonAction::class.java, emptySet(), "action")

    /**
     * button_title is the only field that must be present and non-null. race and every other value
     * may be absent or null, so {"button_title":"Go"} yields a Map with only buttonTitle set.
     */
    override fun fromJson(reader: JsonReader): ExploreHeaderComponent.Map {
        var race: Race? = null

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
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null or missing race is accepted and passed on as null.
                    race = raceAdapter.fromJson(reader)
                }

                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> icon = iconAdapter.fromJson(reader)
                4 -> iconColor = colorAdapter.fromJson(reader)
                5 -> textColor = colorAdapter.fromJson(reader)
                6 -> backgroundColor = colorAdapter.fromJson(reader)
                // A JSON null fails here; an absent key instead fails at construction with
                // missingProperty.
                7 -> buttonTitle = buttonTitleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "button_title",
                    "button_title",
                    reader
                )
                8 -> action = actionAdapter.fromJson(reader)
                9 -> url = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return ExploreHeaderComponent.Map(
            race,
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
     * Nulls are passed to the member adapters and written as JSON null, subject to the writer's
     * serializeNulls setting. A null Map itself throws, so callers that hold nullable values need
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExploreHeaderComponent.Map?) {
        value_?.let {
            writer.beginObject()
            writer.name("race")
            raceAdapter.toJson(writer, it.race)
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
            buttonTitleAdapter.toJson(writer, it.buttonTitle)
            writer.name("action")
            actionAdapter.toJson(writer, it.action)
            writer.name("url")
            stringAdapter.toJson(writer, it.url)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExploreHeaderComponent.Map)"
    }
}
