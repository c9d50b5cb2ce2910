/*
 * Reads and writes a GeoJSON GeometryCollection object by delegating each member geometry to the
 * adapter for its type. Reading looks at the "type" and "geometries" keys in any order and skips
 * any other key. Each geometry is first read whole into a map, so its "type" can be seen before
 * the matching adapter is chosen. The collection's type is checked only after the whole object has
 * been read. Writing always emits the "type" constant and then each geometry, in list order,
 * through the same adapters given to the constructor, so both directions depend on those six
 * adapters.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Geometry
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * Holds one adapter per supported member type and no other state, so one instance can be reused
 * for any number of reads and writes.
 */
class GeometryCollectionJsonAdapter(
    private val pointAdapter: JsonAdapter<Point>,
    private val lineStringAdapter: JsonAdapter<LineString>,
    private val polygonAdapter: JsonAdapter<Polygon>,
    private val multiPointAdapter: JsonAdapter<MultiPoint>,
    private val multiLineStringAdapter: JsonAdapter<MultiLineString>,
    private val multiPolygonAdapter: JsonAdapter<MultiPolygon>
) : JsonAdapter<GeometryCollection>() {

    companion object {
        /**
         * selectName returns 0 for "type", 1 for "geometries" and -1 for any other name, which is
         * what the when branches below match on.
         */
        private val options = JsonReader.Options.of("type", "geometries")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): GeometryCollection? {
        // Declare variables
        var type: GeometryType? = null
        // Geometries are appended in the order they are read; if "geometries" appears twice, both
        // arrays end up in this one list.
        val geometryList = arrayListOf<Geometry>()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // A failed conversion from the type string is rethrown as JsonDataException, so
                // callers see one Moshi error type that carries the reader path.
                0 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (t: IllegalArgumentException) {
                    throw JsonDataException("'type' is not of GeometryCollection at ${reader.path}", t)
                }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Reading the element as a value, rather than streaming it, lets its
                        // "type" be found even when "type" comes after "coordinates" inside the
                        // element; fromJsonValue then parses that map with the chosen adapter.
                        val geometryObject = reader.readJsonValue() as Map<String, String>
                        val geometryTypeName = geometryObject["type"]
                        // Geometries without a type are skipped
                        if (geometryTypeName != null) {
                            // Any type without a branch here, such as a nested
                            // GEOMETRY_COLLECTION, reaches the empty else and is dropped without
                            // an error.
                            when (GeometryType.fromString(geometryTypeName)) {
                                GeometryType.POINT -> {
                                    // A null from a member adapter is not added; for example, a
                                    // LineString with a single position comes back null from
                                    // LineStringJsonAdapter and simply vanishes from the
                                    // collection.
                                    pointAdapter.fromJsonValue(geometryObject)
                                        ?.let(geometryList::add)
                                }

                                GeometryType.LINESTRING -> {
                                    lineStringAdapter.fromJsonValue(geometryObject)
                                        ?.let(geometryList::add)
                                }

                                GeometryType.POLYGON -> {
                                    polygonAdapter.fromJsonValue(geometryObject)
                                        ?.let(geometryList::add)
                                }

                                GeometryType.MULIT_POINT -> {
                                    multiPointAdapter.fromJsonValue(geometryObject)
                                        ?.let(geometryList::add)
                                }

                                GeometryType.MULTI_LINE_STRING -> {
                                    multiLineStringAdapter.fromJsonValue(geometryObject)
                                        ?.let(geometryList::add)
                                }

                                GeometryType.MULTI_POLYGON -> {
                                    multiPolygonAdapter.fromJsonValue(geometryObject)
                                        ?.let(geometryList::add)
                                }

                                else -> {}
                            }
                        }
                    }
                    reader.endArray()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName only consumes the key, so skipValue is needed as well; without it
                    // the unknown value would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Because the check runs after endObject, "type" may follow "geometries", but a missing
        // "type" still fails even when all geometries parsed.
        if (type == null) throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        if (type !== GeometryType.GEOMETRY_COLLECTION) throw JsonDataException("'type' is not of GeometryCollection at ${reader.path}")

        // Return a new instance
        return GeometryCollection(geometries = geometryList)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, geometryCollection: GeometryCollection?) {
        if (geometryCollection == null) {
            writer.nullValue()
        } else {
            writer.beginObject()

            writer.name("type")
            // The type string comes from the constant, not from the instance, so output is always
            // labelled as a GeometryCollection.
            writer.value(GeometryType.GEOMETRY_COLLECTION.convertToString())

            writer.name("geometries")
            writer.beginArray()
            // The local type is used only in the error message below.
            geometryCollection.geometries.forEach {
                val type = it.type
                when (it) {
                    is Point -> {
                        pointAdapter.toJson(writer, it)
                    }

                    is LineString -> {
                        lineStringAdapter.toJson(writer, it)
                    }

                    is Polygon -> {
                        polygonAdapter.toJson(writer, it)
                    }

                    is MultiPoint -> {
                        multiPointAdapter.toJson(writer, it)
                    }

                    is MultiLineString -> {
                        multiLineStringAdapter.toJson(writer, it)
                    }

                    is MultiPolygon -> {
                        multiPolygonAdapter.toJson(writer, it)
                    }

                    else -> {
                        // Any Geometry subclass without a branch, a nested GeometryCollection
                        // included, stops serialization with this exception after part of the
                        // array has already been written.
                        throw JsonDataException("GeometryCollection cannot serialize geometry of type :$type")
                    }
                }
            }
            writer.endArray()
            writer.endObject()
        }
    }
}
