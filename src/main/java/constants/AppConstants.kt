package constants

/**
 * Build constants of this app.
 */
object AppConstants {
    /** The event platform's application id of this build; null when the build is not tied to one. */
    val appId: Long? = null
}
