/*
 * Decodes a GeoJSON-style Feature object with id, type, geometry and properties, and writes it
 * back. fromJson reads the keys in any order. It first reads the geometry as a generic map, and
 * that map's type string picks which injected geometry adapter converts it through fromJsonValue.
 * Only type is required, and it must be FEATURE; id and geometry may stay null, and properties
 * defaults to empty. toJson writes type, geometry and properties, choosing the geometry adapter by
 * the value's runtime class and sending each property value through anyAdapter.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Feature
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
 * [JsonAdapter] for [Feature].
 */
class FeatureJsonAdapter(
    private val anyAdapter: JsonAdapter<Any>,
    private val pointAdapter: JsonAdapter<Point>,
    private val lineStringAdapter: JsonAdapter<LineString>,
    private val polygonAdapter: JsonAdapter<Polygon>,
    private val multiPointAdapter: JsonAdapter<MultiPoint>,
    private val multiLineStringAdapter: JsonAdapter<MultiLineString>,
    private val multiPolygonAdapter: JsonAdapter<MultiPolygon>,
    private val geometryCollectionAdapter: JsonAdapter<GeometryCollection>,
) : JsonAdapter<Feature>() {

    companion object {

        /**
         * Unlike the collection adapter's options, this list is public. Its order fixes the branch
         * numbers 0 to 3 below.
         */
        val OPTIONS: JsonReader.Options = JsonReader.Options.of(
            "id",
            "type",
            "geometry",
            "properties",
        )
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Feature? {
        var id: String? = null
        var type: GeometryType? = null
        var properties: Map<String, String> = emptyMap()
        var geometry: Geometry? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // nextString also accepts a JSON number and returns its text, so a numeric id is
                // stored as a string. A JSON null here throws.
                0 -> id = reader.nextString()

                1 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (iae: IllegalArgumentException) {
                    // As in the collection adapter, an unparseable type string is reported with
                    // the reader path.
                    throw JsonDataException("'type' is not of Feature at ${reader.path}", iae)
                }

                2 -> {
                    // The geometry is read as a generic value so its own type key can be inspected
                    // before an adapter is chosen. A JSON null leaves geometry null.
                    var geoMarkerCollectionItemJsonValue = reader.readJsonValue()

                    // check if it is not null before usage
                    if (geoMarkerCollectionItemJsonValue != null) {
                        val modifiedGeoMarkerJson: Map<String, String> = geoMarkerCollectionItemJsonValue as Map<String, String>

                        val geoMetaType: String? = modifiedGeoMarkerJson["type"]
                        // A geometry object with no type key is ignored.
                        if (geoMetaType != null) {
                            // A geometry that cannot be parsed leaves the previous one in place
                            when (GeometryType.fromString(
                                geoMetaType,
                            )) {
                                // Each recognised geometry kind hands the same map to its own
                                // adapter. Any other kind, such as FEATURE, falls to the else
                                // branch and yields null.
                                GeometryType.POINT -> pointAdapter.fromJsonValue(modifiedGeoMarkerJson)

                                GeometryType.LINESTRING -> lineStringAdapter.fromJsonValue(
                                    modifiedGeoMarkerJson,
                                )

                                GeometryType.POLYGON -> polygonAdapter.fromJsonValue(modifiedGeoMarkerJson)

                                GeometryType.MULIT_POINT -> multiPointAdapter.fromJsonValue(
                                    modifiedGeoMarkerJson,
                                )

                                GeometryType.MULTI_LINE_STRING -> multiLineStringAdapter.fromJsonValue(
                                    modifiedGeoMarkerJson,
                                )

                                GeometryType.MULTI_POLYGON -> multiPolygonAdapter.fromJsonValue(
                                    modifiedGeoMarkerJson,
                                )

                                GeometryType.GEOMETRY_COLLECTION -> geometryCollectionAdapter.fromJsonValue(
                                    modifiedGeoMarkerJson,
                                )

                                else -> null
                            }?.let { geometry = it }
                        }
                    }
                }

                // Properties are taken as a generic map; a JSON null here gives an empty map.
                3 -> properties = (reader.readJsonValue() as Map<String, String>?) ?: emptyMap()

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A Feature is returned only when type was FEATURE. A top-level type such as POINT is
        // rejected even if the other keys were read.
        when (type) {
            GeometryType.FEATURE -> return Feature(id, geometry, properties)
            null -> throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
            else -> throw JsonDataException("'type' is not of Feature at ${reader.path}")
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Feature?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        writer.value(GeometryType.FEATURE.convertToString())
        writer.name("geometry")
        val geometry = value.geometry
        if (geometry == null) {
            // With serializeNulls on, the writer emits "geometry": null instead of dropping the
            // name. The flag stays set on this writer after the call.
            writer.serializeNulls = true
            writer.nullValue()
        } else {
            // Used only in the error message for geometry classes with no adapter.
            val geometryType = geometry.type
            // The adapter is chosen by the geometry's runtime class rather than by its type
            // string.
            when (geometry) {
                is Point -> pointAdapter.toJson(writer, geometry)

                is LineString -> lineStringAdapter.toJson(
                    writer,
                    geometry,
                )

                is Polygon -> polygonAdapter.toJson(writer, geometry)

                is MultiPoint -> multiPointAdapter.toJson(
                    writer,
                    geometry,
                )

                is MultiLineString -> multiLineStringAdapter.toJson(
                    writer,
                    geometry,
                )

                is MultiPolygon -> multiPolygonAdapter.toJson(
                    writer,
                    geometry,
                )

                is GeometryCollection -> geometryCollectionAdapter.toJson(
                    writer,
                    geometry,
                )

                else -> throw JsonDataException("GeometryCollection cannot serialize geometry of type :$geometryType")
            }
        }
        writer.name("properties")
        val properties = value.properties
        writer.beginObject()
        // Inside this loop, value is the map entry's value and shadows the Feature parameter. An
        // empty map is written as "properties": {}.
        for ((key, value) in properties) {
            writer.name(key)
            anyAdapter.toJson(writer, value)
        }
        writer.endObject()
        writer.endObject()
    }
}
