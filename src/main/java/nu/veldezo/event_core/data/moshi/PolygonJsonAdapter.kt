/*
 * Reads and writes a GeoJSON Polygon, whose "coordinates" is an array of rings, each an array of
 * positions. Positions go through the injected position adapter, while this class handles both
 * array levels itself. Keys may come in any order, unknown keys are skipped, and "type" is checked
 * only after the object has been read. An empty ring list is rejected, but rings are kept whatever
 * their length.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Polygon
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class PolygonJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<Polygon>() {

    companion object {
        private val options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Polygon? {
        // Declare variables
        var type: GeometryType? = null
        // Each entry is one ring, in the order read.
        val coordinates = arrayListOf<List<Position>>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (t: IllegalArgumentException) {
                    throw JsonDataException("'type' is not of Polygon at ${reader.path}", t)
                }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // A new list per ring, so an empty ring array still adds an empty ring.
                        val positionList = arrayListOf<Position>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Null positions from the adapter are dropped from this ring only.
                            positionAdapter.fromJson(reader)?.let(positionList::add)
                        }
                        reader.endArray()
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
        if (type !== GeometryType.POLYGON) throw JsonDataException("'type' is not of Polygon at ${reader.path}")
        // Only the outer list is checked; for example, "coordinates": [[]] gives one empty ring
        // and passes, while "coordinates": [] throws.
        if (coordinates.isEmpty())
            throw JsonDataException("'coordinates' must bean array of two or more line strings at ${reader.path}")
        // Return a new instance
        return Polygon(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, polygon: Polygon?) {
        if (polygon == null) {
            writer.nullValue()
        } else {
            writer.beginObject()

            writer.name("type")
            writer.value(GeometryType.POLYGON.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            // Each ring becomes its own nested array, in stored order, which mirrors the two
            // levels read above.
            polygon.coordinates.forEach { positionList ->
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
