/*
 * Reads and writes a GeoJSON Point, an object with "type" and a single "coordinates" position. The
 * position value is handed whole to the injected position adapter. Keys may appear in any order
 * and unknown keys are skipped. After the object closes, both a "type" equal to POINT and non-null
 * coordinates are required.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Point
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class PointJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<Point>() {

    companion object {
        private val options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Point? {
        // Declare variables
        var type: GeometryType? = null
        // Stays null if "coordinates" is absent or if the position adapter returns null for it.
        var coordinates: Position? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (t: IllegalArgumentException) {
                    throw JsonDataException("'type' is not of Point at ${reader.path}", t)
                }

                // The reader is positioned at the value, so the position adapter consumes the
                // whole coordinate array itself.
                1 -> coordinates = positionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipValue the unknown value would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : type is missing at ${reader.path}")
        if (type !== GeometryType.POINT) throw JsonDataException("type is not of Point at ${reader.path}")
        // Checked last, so a wrong or missing "type" is reported before missing coordinates.
        if (coordinates == null) throw JsonDataException("Requires field : coordinates is missing at ${reader.path}")
        // Return a new instance
        return Point(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, point: Point?) {
        if (point == null) writer.nullValue()
        else {
            writer.beginObject()
            // name returns the writer, so value can be chained to write the key and its value
            // together.
            writer.name("type").value(GeometryType.POINT.convertToString())
            writer.name("coordinates")
            positionAdapter.toJson(writer, point.coordinates)
            writer.endObject()
        }
    }
}
