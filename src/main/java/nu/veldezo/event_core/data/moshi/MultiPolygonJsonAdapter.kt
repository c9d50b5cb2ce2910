/*
 * Reads and writes a GeoJSON MultiPolygon, whose "coordinates" nests three arrays: polygons, then
 * rings, then positions. Only the innermost positions go through the injected position adapter;
 * this class opens and closes every array level itself. Keys may come in any order, unknown keys
 * are skipped, and "type" is checked after the object is read. Only an empty outer polygon list is
 * rejected.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.MultiPolygon
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class MultiPolygonJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<MultiPolygon>() {

    companion object {
        private val options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiPolygon? {
        // Declare variables
        var type: GeometryType? = null
        // Outer list is polygons, each polygon is a list of rings, and each ring is a list of
        // positions.
        val coordinates = arrayListOf<List<List<Position>>>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (t: IllegalArgumentException) {
                    throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}", t)
                }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // A new ring list per polygon, so an empty polygon array still adds an
                        // empty polygon.
                        val rings = arrayListOf<List<Position>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // A new position list per ring; positions are not checked for count or
                            // for the ring being closed.
                            val positions = arrayListOf<Position>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // Null positions from the adapter are dropped from this ring only.
                                positionAdapter.fromJson(reader)?.let(positions::add)
                            }
                            reader.endArray()
                            // Each beginArray above is matched by an endArray before the ring or
                            // polygon is stored, which keeps the reader at the right depth for the
                            // next element.
                            rings.add(positions)
                        }
                        reader.endArray()
                        coordinates.add(rings)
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
        if (type !== GeometryType.MULTI_POLYGON)
            throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}")
        // Only the outer array is checked; for example, "coordinates": [[[]]] gives one polygon
        // with one empty ring and is accepted.
        if (coordinates.isEmpty())
            throw JsonDataException("'cooridnates' must bean array of two or more line strings at ${reader.path}")
        // Return a new instance
        return MultiPolygon(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, multiPolygon: MultiPolygon?) {
        if (multiPolygon == null) {
            writer.nullValue()
        } else {
            writer.beginObject()

            writer.name("type")
            writer.value(GeometryType.MULTI_POLYGON.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            // The variable named positionList holds the rings of one polygon, so this writes three
            // nested array levels that match the read side.
            multiPolygon.coordinates.forEach { positionList ->
                writer.beginArray()
                positionList.forEach { ring ->
                    writer.beginArray()
                    for (position in ring) {
                        positionAdapter.toJson(writer, position)
                    }
                    writer.endArray()
                }
                writer.endArray()
            }
            writer.endArray()

            writer.endObject()
        }
    }
}
