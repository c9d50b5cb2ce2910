/*
 * Decodes a GeoJSON-style FeatureCollection object into a RaceRoute and writes it back. fromJson
 * reads the type and features keys in any order. It reads each array element as a generic map and
 * keeps only elements whose type is a Feature, which it hands to the injected featureAdapter. The
 * collection's own type is checked only after the whole object has been read. toJson always labels
 * the output as a FeatureCollection and delegates each feature to the same adapter.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Feature
import geojson.RaceRoute
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * [JsonAdapter] for [RaceRoute].
 */
class FeatureCollectionJsonAdapter(
    private val featureAdapter: JsonAdapter<Feature>,
) : JsonAdapter<RaceRoute>() {

    companion object {

        private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
            "type",
            "features",
        )
    }

    @FromJson
    override fun fromJson(reader: JsonReader): RaceRoute? {
        var type: GeometryType? = null
        val features: MutableList<Feature> = ArrayList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> try {
                    type = GeometryType.fromString(reader.nextString())
                } catch (iae: IllegalArgumentException) {
                    // Any IllegalArgumentException from parsing the type string becomes a
                    // JsonDataException carrying the reader path.
                    throw JsonDataException("'type' is not of FeatureCollection at ${reader.path}", iae)
                }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // For Feature collection I am looking for features defined as JsonValue, where type is Feature
                        val featureJsonValue: Map<String, String> = reader.readJsonValue() as Map<String, String>

                        // This is just to verify that it is a Feature
                        val featureTypeString: String? = featureJsonValue["type"]
                        // Elements without a type key are dropped, as are elements of any other
                        // geometry type and features the adapter returns as null. An array holding
                        // one Point element and one Feature element therefore yields a single
                        // feature.
                        if (featureTypeString != null) {
                            val featureType =
                                GeometryType.fromString(featureTypeString)
                            when (featureType) {
                                GeometryType.FEATURE -> {
                                    featureAdapter.fromJsonValue(featureJsonValue)?.let { feature ->
                                        features.add(feature)
                                    }
                                }

                                else -> {
                                    // ... Not Feature ... continue
                                }
                            }
                        }
                    }
                    reader.endArray()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs only on success. A missing type, or any type other than
        // FEATURE_COLLECTION, throws even when features were collected.
        when (type) {
            GeometryType.FEATURE_COLLECTION -> {
                reader.endObject()
                return RaceRoute(features)
            }

            null -> throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
            else -> throw JsonDataException("'type' is not of FeatureCollection at ${reader.path}")
        }
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: RaceRoute?,
    ) {
        if (value == null) {
            // A null route is written as JSON null rather than rejected.
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        // The type comes from the enum, not from the value. An empty feature list is written as
        // "features": [].
        writer.value(GeometryType.FEATURE_COLLECTION.convertToString())
        writer.name("features")
        writer.beginArray()
        for (feature in value.features) {
            featureAdapter.toJson(writer, feature)
        }
        writer.endArray()
        writer.endObject()
    }
}
