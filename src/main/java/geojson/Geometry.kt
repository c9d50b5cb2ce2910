/*
 * The sealed base lets a when over Geometry cover all seven shapes without an else branch.
 * Coordinates nest one list deeper per level: a Point holds one Position, a LineString or
 * MultiPoint a list, a Polygon or MultiLineString a list of lists, a MultiPolygon three levels,
 * and a GeometryCollection holds geometries that may be collections again.
 */
package geojson

import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * Base of the GeoJSON geometries; [type] is fixed by each subclass.
 */
sealed class Geometry {
    /**
     * Each subclass returns a constant from a getter, so type is no constructor property and stays
     * out of equals, hashCode and toString.
     */
    abstract val type: GeometryType
}

/**
 * A single position.
 */
data class Point(val coordinates: Position) : Geometry() {
    override val type: GeometryType get() = GeometryType.POINT
}

/**
 * A line through its positions in order.
 */
data class LineString(val coordinates: List<Position>) : Geometry() {
    override val type: GeometryType get() = GeometryType.LINESTRING
}

/**
 * A polygon as a list of rings, each a list of positions.
 */
data class Polygon(val coordinates: List<List<Position>>) : Geometry() {
    override val type: GeometryType get() = GeometryType.POLYGON
}

/**
 * One or more unconnected positions.
 */
data class MultiPoint(val coordinates: List<Position>) : Geometry() {
    override val type: GeometryType get() = GeometryType.MULIT_POINT
}

/**
 * Several lines, each a list of positions.
 */
data class MultiLineString(val coordinates: List<List<Position>>) : Geometry() {
    override val type: GeometryType get() = GeometryType.MULTI_LINE_STRING
}

/**
 * Several polygons, each a list of rings of positions.
 */
data class MultiPolygon(val coordinates: List<List<List<Position>>>) : Geometry() {
    override val type: GeometryType get() = GeometryType.MULTI_POLYGON
}

/**
 * A list of geometries.
 */
data class GeometryCollection(val geometries: List<Geometry>) : Geometry() {
    override val type: GeometryType get() = GeometryType.GEOMETRY_COLLECTION
}
