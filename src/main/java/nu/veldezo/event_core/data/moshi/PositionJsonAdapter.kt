package nu.veldezo.event_core.data.moshi

import geojson.Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * A [JsonAdapter] for [Position] types.
 *
 * This adapter converts coordinate arrays into [Position] instances, handling arrays
 * with two values and arrays with an optional third value.
 */
class PositionJsonAdapter : JsonAdapter<Position>()
{
    /**
     * Deserializes a JSON array into a [Position] instance.
     *
     * Expects the JSON array to contain at least two elements, with an optional third
     * element. Throws a [JsonDataException] if the array does not contain at least two values.
     *
     * @param reader The [JsonReader] used to parse the JSON.
     * @return A [Position] instance created from the JSON array.
     * @throws JsonDataException If the JSON array does not contain at least two values.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): Position
    {
        // Every element is read as a double, so an array longer than three is accepted and values
        // past the third are silently dropped; a non-numeric element makes nextDouble throw.
        val values = mutableListOf<Double>()
        reader.beginArray()
        while (reader.hasNext())
        {
            values.add(reader.nextDouble())
        }
        reader.endArray()

        // Checked only after endArray, so the reported path points past the closed array rather
        // than at a missing element.
        if (values.size < 2)
        {
            throw JsonDataException("Coordinates must have at least two values, missing values at ${reader.path}")
        }

        // Example: [4.9, 52.3] yields a null third value, [4.9, 52.3, 12.0] keeps 12.0.
        return Position(
            values[0],
            values[1],
            values.getOrNull(2) // Optional third element
        )
    }

    /**
     * Serializes a [Position] instance into a JSON array.
     *
     * The output is a JSON array containing the first two values and, if present,
     * the third value of the [Position].
     *
     * @param writer The [JsonWriter] used to write the JSON.
     * @param value The [Position] instance to serialize.
     */
    @ToJson
    override fun toJson(writer: JsonWriter, value: Position?)
    {
        if (value == null)
        {
            writer.nullValue()
            return
        }

        writer.beginArray()
        writer.value(value.first)
        writer.value(value.second)

        // Omitting the element instead of writing null keeps the output readable by fromJson,
        // which rejects non-numeric entries.
        if (value.third != null)
        {
            writer.value(value.third!!)
        }
        writer.endArray()
    }
}
