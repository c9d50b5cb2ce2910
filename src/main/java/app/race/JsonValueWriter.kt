/*
 * write leaves the writer expecting a value for nextName, so the caller must write that value
 * next.
 */
package app.race

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Writes one value with its adapter, then the name of the value that follows it.
 */
object JsonValueWriter {
    fun <T> write(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }
}
