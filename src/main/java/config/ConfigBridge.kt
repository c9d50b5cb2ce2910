/*
 * Implementations supply the raw values, and the default methods derive what callers ask for.
 * Changing a default here changes every implementation that does not override it.
 */
package config

import nu.veldezo.event_core.data.model.Sport

/**
 * The build's settings: version, the event platform's base URL, the app's identity on it and the
 * feature switches. AppEventConfigBridge is the implementation.
 */
interface ConfigBridge {
    val versionCode: Int
    val versionName: String
    /**
     * Retrofit rejects a base URL whose path does not end in "/".
     */
    val baseUrl: String
    /**
     * Null when the build has no platform id; appId() then falls back to identifier, e.g. 42 gives
     * "42", and null gives identifier as is.
     */
    val appId: Long?
    val identifier: String
    val mireRiaEnabled: Boolean
    val singleCountry: Boolean
    /**
     * isSingleSport is true only for exactly one entry; an empty list counts as not single.
     */
    val supportedSports: List<Sport>
    val useWhiteLabelFirebase: Boolean

    /** Only one sport is offered, so filtering by sport is pointless. */
    val isSingleSport: Boolean
        get() = supportedSports.size == 1

    /** The app's id as the event platform knows it (push tokens); the identifier when no id is set. */
    fun appId(): String = appId?.toString() ?: identifier

    fun versionName(): String = versionName

    fun buildNumber(): Int = versionCode

    fun showCountryList(): Boolean = !singleCountry

    /** The user picks the event from the overview of all events (MireRia) rather than the app's own list. */
    fun canSelectEvent(): Boolean = mireRiaEnabled

    /** Firebase is set up at start from this build's own (white-label) project settings. */
    fun isFirebaseEnabled(): Boolean = useWhiteLabelFirebase

    /** Per-request timeout in seconds; null keeps OkHttp's defaults. */
    fun getTimeout(): Int? = null
}
