/*
 * Reads and writes a GeoJSON MultiPoint, an object whose "coordinates" is a flat array of
 * positions handled by the injected position adapter. Keys may appear in any order and unknown
 * keys are skipped. The "type" value is checked only after the object closes. At least one
 * position must survive reading, or a JsonDataException is thrown.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.MultiPoint
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class MultiPointJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<MultiPoint>() {

    companion object {
        /**
         * Index 0 is "type", 1 is "coordinates"; other names give -1.
         */
        private val options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiPoint? {
        // Declare variables
        var type: GeometryType? = null
        val coordinates = arrayListOf<Position>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (t: IllegalArgumentException) {
                    throw JsonDataException("'type' is not of MultiPoint at ${reader.path}", t)
                }

                1 -> {
                    reader.beginArray()
                    // The let belongs to the loop body, so each position read is added unless the
                    // adapter returns null.
                    while (reader.hasNext()) positionAdapter.fromJson(reader)
                        ?.let(coordinates::add)
                    reader.endArray()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        if (type !== GeometryType.MULIT_POINT)
            throw JsonDataException("'type' is not of MultiPoint at ${reader.path}")
        // The count is taken after null positions are dropped; for example, an array whose every
        // entry the adapter rejects as null ends up empty and throws here.
        if (coordinates.isEmpty())
            throw JsonDataException("'cooridnates' must bean array of one ore more positions ${reader.path}")
        // Return a new instance
        return MultiPoint(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, multiPoint: MultiPoint?) {
        if (multiPoint == null) {
            writer.nullValue()
        } else {
            writer.beginObject()

            writer.name("type")
            // The type string always comes from the MULIT_POINT constant, which is the same
            // constant the read side checks against.
            writer.value(GeometryType.MULIT_POINT.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            // Positions are written in stored order with no size check.
            for (position in multiPoint.coordinates) {
                positionAdapter.toJson(writer, position)
            }
            writer.endArray()
            writer.endObject()
        }
    }
}
