/*
 * Maps GeoJSON type names to constants and back: convertToString returns a constant's stored name,
 * and fromString scans all constants for an exact match.
 */
package nu.veldezo.event_core.data.model.geojson

/**
 * GeoJSON object types; each constant carries its wire name, e.g. "LineString".
 */
enum class GeometryType(private val value: String) {
    POINT("Point"),
    LINESTRING("LineString"),
    POLYGON("Polygon"),
    MULIT_POINT("MultiPoint"),
    MULTI_LINE_STRING("MultiLineString"),
    MULTI_POLYGON("MultiPolygon"),
    GEOMETRY_COLLECTION("GeometryCollection"),
    FEATURE("Feature"),
    /**
     * Feature and FeatureCollection are not geometries but use the same lookup, so a GeoJSON
     * "type" value of any kind resolves here.
     */
    FEATURE_COLLECTION("FeatureCollection");

    /**
     * Returns the GeoJSON wire name of this type.
     */
    fun convertToString(): String = value

    companion object {
        /**
         * Returns the type whose wire name equals [value] (case-sensitive).
         *
         * @throws IllegalArgumentException if no type has that name.
         */
        fun fromString(value: String): GeometryType =
            values().firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Unknown GeoJSON type: $value")
    }
}
