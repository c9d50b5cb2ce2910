/*
 * Lets Moshi read values that arrive wrapped in a single-key object. The factory answers only for
 * types qualified with @Enveloped. It strips that qualifier and asks Moshi for the next adapter of
 * the same type, and the returned adapter runs that adapter on the inner value.
 */
package app.data2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet

object EnvelopedJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        require(Enveloped::class.java.isAnnotationPresent(JsonQualifier::class.java)) { "${Enveloped::class.java} is not a JsonQualifier." }
        val wrapper = annotations.firstOrNull { it.annotationClass.java == Enveloped::class.java }
        if (wrapper == null) {
            // Returning null lets Moshi try its other factories for unqualified types.
            return null
        }
        val newAnnotations = Collections.unmodifiableSet(LinkedHashSet(annotations).apply {
            remove(wrapper)
        })
        // nextAdapter skips this factory, so the inner value isn't unwrapped a second time.
        val delegate = moshi.nextAdapter<Any>(this, type, newAnnotations)
        return EnvelopedJsonAdapter(delegate)
    }

    class EnvelopedJsonAdapter(private val delegate: JsonAdapter<*>) : JsonAdapter<Any?>() {
        // Reads the value of the single key inside the wrapping object
        override fun fromJson(reader: JsonReader): Any? {
            // The key name is ignored: an empty object fails at nextName, and a second key makes
            // endObject throw.
            reader.beginObject()
            reader.nextName()
            val valueToReturn = delegate.fromJson(reader)
            reader.endObject()
            return valueToReturn
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            throw UnsupportedOperationException("@Enveloped is only used to deserialize objects.")
        }
    }
}
