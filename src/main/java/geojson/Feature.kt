package geojson

/**
 * A GeoJSON Feature: an optional [id], an optional [geometry] and string [properties].
 */
data class Feature(
    val id: String?,
    val geometry: Geometry?,
    val properties: Map<String, String>,
)
