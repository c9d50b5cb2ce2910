package nu.veldezo.event_core.feature.image_overlay

/**
 * Which introduction the image overlay shows: the event's timeline welcome or its live tracking
 * intro.
 */
enum class ImageOverlayType {
    TIMELINE,
    TRACKING,
}
