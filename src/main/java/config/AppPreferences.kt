/*
 * A read-only view of app settings for the account code; implementations supply each value, and
 * nothing here caches or checks them.
 */
package config

/**
 * What the account service needs to know about the app, registered in the account container:
 * the platform name that prefixes its version headers, the app's language setting and version.
 */
interface AppPreferences {
    val platformName: String

    /** The language chosen in the app; null follows the device. */
    val language: String?
    val versionCode: Int
    val versionName: String

    /** The app's name at the account service, sent with registrations and password resets. */
    fun appIdentifier(): String
}
