package annotation

/**
 * Marks an event-platform call that registers something for this device.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequestMarker
