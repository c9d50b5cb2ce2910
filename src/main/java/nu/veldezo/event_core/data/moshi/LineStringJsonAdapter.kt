/*
 * Reads and writes a GeoJSON LineString, an object with "type" and a flat "coordinates" array of
 * positions. Each position is read and written by the injected position adapter. Keys may appear
 * in any order and unknown keys are skipped. The type is checked after the whole object has been
 * read, and a line with fewer than two positions yields null rather than an error.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.LineString
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class LineStringJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<LineString>() {

    companion object {
        /**
         * Index 0 is "type", 1 is "coordinates"; other names give -1.
         */
        private val options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): LineString? {
        // Declare variables
        var type: GeometryType? = null
        val coordinates = arrayListOf<Position>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (t: IllegalArgumentException) {
                    throw JsonDataException("'type' is not of LineString at ${reader.path}", t)
                }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Positions for which the adapter returns null are left out, so they do
                        // not count toward the two-position minimum checked below.
                        positionAdapter.fromJson(reader)?.let(coordinates::add)
                    }
                    reader.endArray()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        if (type !== GeometryType.LINESTRING)
            throw JsonDataException("'type' is not of LineString at ${reader.path}")
        // This returns null instead of throwing; for example, "coordinates": [[1,2]] gives one
        // position and a null result, which GeometryCollectionJsonAdapter then drops.
        if (coordinates.size < 2) return null
        // Return a new instance
        return LineString(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, lineString: LineString?) {
        if (lineString == null) {
            writer.nullValue()
        } else {
            writer.beginObject()

            writer.name("type")
            writer.value(GeometryType.LINESTRING.convertToString())
            writer.name("coordinates")

            writer.beginArray()
            // Positions are written in stored order without any check on their count.
            for (position in lineString.coordinates) {
                positionAdapter.toJson(writer, position)
            }
            writer.endArray()
            writer.endObject()
        }
    }
}
