package geojson

/**
 * A GeoJSON position in wire order: [first] is longitude, [second] is latitude and [third] the
 * optional altitude.
 */
data class Position(
    val first: Double,
    val second: Double,
    val third: Double?,
) {
    /** Same as [first]. */
    val longitude: Double get() = first

    /** Same as [second]. */
    val latitude: Double get() = second
}
