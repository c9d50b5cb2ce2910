/*
 * A Moshi factory that supplies adapters for GeoJSON types. Every call builds the whole set
 * afresh: one Position adapter is shared by all geometry adapters, and the geometry collection
 * adapter wraps the six geometry adapters. The feature adapter wraps those plus Moshi's adapter
 * for Any, and a race route is read as a feature collection of such features.
 */
package defaults

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import geojson.Feature
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import geojson.Position
import geojson.RaceRoute
import java.lang.reflect.Type
import nu.veldezo.event_core.data.moshi.FeatureCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.FeatureJsonAdapter
import nu.veldezo.event_core.data.moshi.GeometryCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.LineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiLineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPointJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PointJsonAdapter
import nu.veldezo.event_core.data.moshi.PolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PositionJsonAdapter

/**
 * Adapters for the types that have no generated adapter: a race's GeoJSON route, its features and
 * their geometries, wired to each other.
 */
class DefaultsAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Qualified requests are left to other factories; returning null makes Moshi try the next
        // one.
        if (annotations.isNotEmpty()) return null
        val position = PositionJsonAdapter()
        val point = PointJsonAdapter(position)
        val lineString = LineStringJsonAdapter(position)
        val polygon = PolygonJsonAdapter(position)
        val multiPoint = MultiPointJsonAdapter(position)
        val multiLineString = MultiLineStringJsonAdapter(position)
        val multiPolygon = MultiPolygonJsonAdapter(position)
        val collection = GeometryCollectionJsonAdapter(point, lineString, polygon, multiPoint, multiLineString, multiPolygon)
        val feature = FeatureJsonAdapter(
            moshi.adapter(Any::class.java), point, lineString, polygon, multiPoint, multiLineString, multiPolygon, collection
        )
        // Types.getRawType turns a parameterized type into its class, so the match is on the class
        // alone. The chosen adapter is wrapped by nullSafe, so JSON null reads as null and null
        // writes as JSON null; an unknown type gives null.
        return when (Types.getRawType(type)) {
            Position::class.java -> position
            Point::class.java -> point
            LineString::class.java -> lineString
            Polygon::class.java -> polygon
            MultiPoint::class.java -> multiPoint
            MultiLineString::class.java -> multiLineString
            MultiPolygon::class.java -> multiPolygon
            GeometryCollection::class.java -> collection
            Feature::class.java -> feature
            RaceRoute::class.java -> FeatureCollectionJsonAdapter(feature)
            else -> null
        }?.nullSafe()
    }
}
