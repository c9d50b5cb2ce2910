/*
 * Converts SelfieOverlay to and from a JSON object keyed id, name, image_url and dynamic. fromJson
 * reads each key with a typed adapter, throws if id, name or image_url is null or missing, and
 * clears a mask bit when dynamic arrives. toJson writes all four keys in order. When dynamic is
 * absent, the synthetic defaults constructor, looked up once by reflection and cached in a
 * volatile field, applies the declared default.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SelfieOverlayJsonAdapter(moshi: Moshi) : JsonAdapter<SelfieOverlay>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url", "dynamic")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by name and image_url, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val dynamicAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "dynamic")

    @Volatile
    private var constructorRef: Constructor<SelfieOverlay>? = null

    override fun fromJson(reader: JsonReader): SelfieOverlay {
        var id: Long? = null
        var name: String? = null
        var imageUrl: String? = null
        // Starts false so the later !! cannot fail. When dynamic is absent, this value is passed
        // but ignored because bit 3 stays set.
        var dynamic: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id, name and image_url are required: an explicit null throws unexpectedNull
                    // here, and a missing key throws missingProperty when the object is built.
                    id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image_url",
                            "image_url", reader)
                }
                3 -> {
                    dynamic = dynamicAdapter.fromJson(reader) ?: throw unexpectedNull("dynamic_",
                            "dynamic", reader)
                    // Clears bit 3, which belongs to the fourth parameter, dynamic: -1 becomes
                    // 0xfffffff7 (-9).
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only id, name and image_url leaves the mask at -1 and takes the
        // reflective branch. Adding dynamic true makes the mask -9 and calls the primary
        // constructor directly.
        if (mask0 == 0xfffffff7.toInt()) {
            val result = SelfieOverlay(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                imageUrl = imageUrl ?: throw missingProperty("image_url", "image_url", reader),
                dynamic = dynamic!!,
            )
            return result
        } else {
            // Looked up at most once in the common case; concurrent first calls may both look it
            // up, and the last write is kept.
            val constructor = constructorRef ?: SelfieOverlay::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java,
            ).also {
                constructorRef = it
            }
            val instance = constructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                imageUrl ?: throw missingProperty("image_url", "image_url", reader),
                dynamic!!, mask0, null,
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: SelfieOverlay?) {
        // Accepts non-null values only; a caller with nullable values must wrap this adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("dynamic")
        dynamicAdapter.toJson(writer, value.dynamic)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SelfieOverlay" + ")"
    }
}
