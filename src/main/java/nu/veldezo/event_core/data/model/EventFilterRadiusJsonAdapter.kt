/*
 * Converts EventFilterRadius to and from a JSON object with the keys coordinates and distance.
 * Both values go through delegate adapters that are fetched from the Moshi instance once, when
 * this adapter is built. fromJson collects each key into a nullable local and builds the data
 * class after the object closes. toJson writes both keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions

class EventFilterRadiusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventFilterRadius>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the when branches
   * in fromJson: 0 is coordinates and 1 is distance.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates", "distance")
  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coordinates")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "distance")

  override fun fromJson(reader: JsonReader): EventFilterRadius {
    var coordinates: List<Double>? = null
    var distance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coordinates = nullableListOfDoubleAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("coordinates", "coordinates", reader)
        1 -> distance = intAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("distance", "distance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, and that null throws missingProperty
    // here. An explicit JSON null has already thrown unexpectedNull while the key was read.
    return EventFilterRadius(
        coordinates = coordinates ?: throw JsonExceptions.missingProperty("coordinates", "coordinates", reader),
        distance = distance ?: throw JsonExceptions.missingProperty("distance", "distance", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: EventFilterRadius?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinates")
    nullableListOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.name("distance")
    intAdapter.toJson(writer, value_.distance)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EventFilterRadius)"
}
