/*
 * Converts FilterOption to and from JSON objects with snake_case keys. fromJson walks the object
 * once, matching each name against the options table and storing the value in a local. For each
 * defaulted property it reads, it clears a bit in mask; unknown names are skipped. It then calls
 * the Kotlin constructor directly, or, when some defaulted property was absent, a reflective
 * defaults constructor cached in constructorRef. toJson writes all ten properties in a fixed order
 * using the same per-type adapters.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions
import java.lang.reflect.Constructor
import java.util.Objects

class FilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterOption>() {

    /**
     * Positions in this table are the case numbers in fromJson's when, so inserting or reordering
     * a name shifts every branch; each name is the snake_case form of its property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key", "title", "placeholder", "input_type", "options",
        "min_value", "max_value", "button_title", "screen", "order"
    )
    private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * Shared by title, placeholder and button_title; keyAdapter has the same type but is used only
     * for key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val inputTypeAdapter: JsonAdapter<FilterType> = moshi.adapter(FilterType::class.java, emptySet(), "input_type")
    private val optionsAdapter: JsonAdapter<List<nu.veldezo.event_core.data.model.TextOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, nu.veldezo.event_core.data.model.TextOption::class.java), emptySet(), "options")
    /**
     * Uses the boxed Double class so a null can be held; min_value and max_value share this
     * adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "min_value")
    private val screenTypeAdapter: JsonAdapter<FilterScreenType> = moshi.adapter(FilterScreenType::class.java, emptySet(), "screen")
    private val orderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    /**
     * The reflective constructor is looked up once and then reused; with no lock, two threads may
     * both do the lookup, and both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FilterOption>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FilterOption)"

    override fun fromJson(reader: JsonReader): FilterOption? = run {
        reader.beginObject()

        var key: String? = null
        var title: String? = null
        var placeholder: String? = null
        var inputType: FilterType? = null
        var filterOptions: List<nu.veldezo.event_core.data.model.TextOption>? = null
        var minValue: Double? = null
        var maxValue: Double? = null
        var buttonTitle: String? = null
        var screen: FilterScreenType? = null
        var order: Int? = null

        // Starts with all bits set, and bit n stands for constructor parameter n. Clearing a bit
        // records that a defaulted parameter was read. Bits 0 (key), 3 (input_type) and 9 (order)
        // are never cleared, because those parameters have no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required field, an explicit JSON null throws here, while an absent key is
                // reported after the loop as a missing property.
                0 -> key = keyAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("key", "key", reader)
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    // Cleared even when the value read is null, because presence, not
                    // non-nullness, decides whether the default is used.
                    mask = mask and 2.inv()
                }
                2 -> {
                    placeholder = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> inputType = inputTypeAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("input_type", "input_type", reader)
                4 -> {
                    filterOptions = optionsAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    minValue = doubleAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    maxValue = doubleAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    buttonTitle = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    screen = screenTypeAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> order = orderAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("order", "order", reader)
            }
        }
        reader.endObject()

        // -503: every property with a default value was present in the JSON
        val instance: FilterOption = if (mask == -503) {
            @Suppress("UNCHECKED_CAST")
            FilterOption(
                key = key ?: throw JsonExceptions.missingProperty("key", "key", reader),
                title = title,
                placeholder = placeholder,
                inputType = inputType
                    ?: throw JsonExceptions.missingProperty("input_type", "input_type", reader),
                options = filterOptions,
                minValue = minValue,
                maxValue = maxValue,
                buttonTitle = buttonTitle,
                screen = screen,
                order = order ?: throw JsonExceptions.missingProperty("order", "order", reader)
            )
        } else {
            // On first use of this path, looks up the synthetic constructor that takes the ten
            // properties, the int mask and a marker argument.
            val localConstructor = constructorRef ?: let {
                val constructor = FilterOption::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    FilterType::class.java,
                    List::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    FilterScreenType::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
                constructor
            }
            // Each mask bit still set makes the constructor use that parameter's declared default.
            // For {"key":"a","input_type":"slider","order":1,"title":"T"} mask is -3, so every
            // defaulted parameter except title becomes null. Required values are checked first and
            // throw as missing properties.
            localConstructor.newInstance(
                key ?: throw JsonExceptions.missingProperty("key", "key", reader),
                title,
                placeholder,
                inputType ?: throw JsonExceptions.missingProperty("input_type", "input_type", reader),
                filterOptions,
                minValue,
                maxValue,
                buttonTitle,
                screen,
                order ?: throw JsonExceptions.missingProperty("order", "order", reader),
                mask,
                null
            )
        }
        instance
    }

    override fun toJson(writer: JsonWriter, value: FilterOption?) {
        // A null value throws NullPointerException with this message; to write null, callers need
        // the nullSafe wrapper.
        val nonNull = Objects.requireNonNull<FilterOption>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All ten properties are written in constructor order, null ones included; whether nulls
        // appear in the output depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, nonNull.key)
        writer.name("title")
        stringAdapter.toJson(writer, nonNull.title)
        writer.name("placeholder")
        stringAdapter.toJson(writer, nonNull.placeholder)
        writer.name("input_type")
        inputTypeAdapter.toJson(writer, nonNull.inputType)
        writer.name("options")
        optionsAdapter.toJson(writer, nonNull.options)
        writer.name("min_value")
        doubleAdapter.toJson(writer, nonNull.minValue)
        writer.name("max_value")
        doubleAdapter.toJson(writer, nonNull.maxValue)
        writer.name("button_title")
        stringAdapter.toJson(writer, nonNull.buttonTitle)
        writer.name("screen")
        screenTypeAdapter.toJson(writer, nonNull.screen)
        writer.name("order")
        orderAdapter.toJson(writer, nonNull.order)
        writer.endObject()
    }
}
