/*
 * Reads and writes a header button as a JSON object with seven keys. Only button_title is
 * required; every other key may be null or absent. Delegate adapters are obtained once from the
 * Moshi instance when this adapter is built and reused on every call. fromJson fills local slots
 * in whatever key order the input uses, and toJson writes all seven keys in a fixed order. Unknown
 * input keys are dropped, so reading and then writing a Button yields only these seven keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions
import nu.veldezo.event_core.data.model.TimelineHeaderComponent.Button

class TimelineHeaderComponent_ButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<Button>() {

    /**
     * The position of each name here is the index selectName returns, and it must match the
     * numbered branches in fromJson; reordering the names without renumbering the branches swaps
     * fields.
     */
    private val options = JsonReader.Options.of(
        "icon",
        "icon_color",
        "text_color",
        "background_color",
        "button_title",
        "action",
        "url"
    )

    private val iconAdapter = moshi.adapter<Icon>(Icon::class.java, emptySet(), "icon")
    /**
     * One adapter serves icon_color, text_color and background_color because all three hold the
     * same color type.
     */
    private val colorAdapter = moshi.adapter<HeaderButtonColor>(HeaderButtonColor::class.java, emptySet(), "icon_color")
    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "button_title")
    private val actionAdapter = moshi.adapter<ButtonAction>(ButtonAction::class.java, emptySet(), "action")
    private val urlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Button {
        var icon: Icon? = null
        var iconColor: HeaderButtonColor? = null
        var textColor: HeaderButtonColor? = null
        var backgroundColor: HeaderButtonColor? = null
        var title: String? = null
        var action: ButtonAction? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key yields -1 without consuming the name, so that branch must skip both
            // the name and its value to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> icon = iconAdapter.fromJson(reader)
                1 -> iconColor = colorAdapter.fromJson(reader)
                2 -> textColor = colorAdapter.fromJson(reader)
                3 -> backgroundColor = colorAdapter.fromJson(reader)
                // An explicit null title fails here, while an absent title is caught later as a
                // missing property, so the two cases give different errors.
                4 -> title = titleAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("button_title", "button_title", reader)

                5 -> action = actionAdapter.fromJson(reader)
                6 -> url = urlAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Button(
            icon = icon,
            iconColor = iconColor,
            textColor = textColor,
            backgroundColor = backgroundColor,
            buttonTitle = title ?: throw JsonExceptions.missingProperty("button_title", "button_title", reader),
            action = action,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: Button?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("icon_color")
        colorAdapter.toJson(writer, value.iconColor)
        writer.name("text_color")
        colorAdapter.toJson(writer, value.textColor)
        writer.name("background_color")
        colorAdapter.toJson(writer, value.backgroundColor)
        writer.name("button_title")
        titleAdapter.toJson(writer, value.buttonTitle)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Button)"
}
