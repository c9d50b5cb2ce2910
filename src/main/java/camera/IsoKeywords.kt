package camera

/**
 * Each key is a parameter name to probe; order sets lookup priority.
 */
object IsoKeywords {
    /**
     * Keys used in [Camera.Parameters] that may contain ISO values
     */
    val keywords = listOf(
        "iso",
        "iso-speed",
        "nv-picture-iso",
    )
}
