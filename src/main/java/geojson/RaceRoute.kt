package geojson

/**
 * The route of a race, read from a GeoJSON FeatureCollection.
 */
data class RaceRoute(
    val features: List<Feature>,
) {
    /** Same as [features]; the first entry's geometry is the route line. */
    val lines: List<Feature> get() = features
}
