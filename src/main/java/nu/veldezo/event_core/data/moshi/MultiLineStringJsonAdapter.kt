/*
 * Reads and writes a GeoJSON MultiLineString, whose "coordinates" is an array of arrays of
 * positions. Each position goes through the injected position adapter, while this class handles
 * the two array levels. Keys may come in any order, unknown keys are skipped, and "type" is
 * checked only once the object has been read. An empty outer array fails, but inner arrays are
 * kept whatever their length.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.MultiLineString
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class MultiLineStringJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<MultiLineString>() {

    companion object {
        private val options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiLineString? {
        // Declare variables
        var type: GeometryType? = null
        // The outer list holds one position list per line string, in input order.
        val coordinates = arrayListOf<List<Position>>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (t: IllegalArgumentException) {
                    throw JsonDataException("'type' is not of MultiLineString at ${reader.path}", t)
                }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // A fresh list is created for each inner array, so an empty inner array
                        // still adds an empty line string.
                        val positionList = arrayListOf<Position>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Positions the adapter returns null for are dropped from this line
                            // string only.
                            positionAdapter.fromJson(reader)?.let(positionList::add)
                        }
                        reader.endArray()
                        // Inner lists are added even when empty or holding a single position,
                        // since no per-line size check is made.
                        coordinates.add(positionList)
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
        if (type !== GeometryType.MULTI_LINE_STRING)
            throw JsonDataException("'type' is not of MultiLineString at ${reader.path}")
        // Only an empty outer array is rejected; for example, "coordinates": [[]] yields one empty
        // line string and passes, while "coordinates": [] throws.
        if (coordinates.isEmpty())
            throw JsonDataException("'cooridnates' must bean array of two or more line strings at ${reader.path}")
        // Return a new instance
        return MultiLineString(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, multiLineString: MultiLineString?) {
        if (multiLineString == null) {
            writer.nullValue()
        } else {
            writer.beginObject()

            writer.name("type")
            writer.value(GeometryType.MULTI_LINE_STRING.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            // Each line string is written as its own nested array, which mirrors the two levels
            // read above.
            multiLineString.coordinates.forEach { positionList ->
                writer.beginArray()
                for (position in positionList) {
                    positionAdapter.toJson(writer, position)
                }
                writer.endArray()
            }
            writer.endArray()

            writer.endObject()
        }
    }
}
