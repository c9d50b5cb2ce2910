package appconfig

import config.ConfigBridge
import constants.AppConstants
import nu.veldezo.event_core.data.model.Sport

/**
 * These defaults set the version, base URL, identifier and feature switches; appId comes from
 * AppConstants, and every sport is supported unless a caller passes a narrower list.
 */
data class AppEventConfigBridge(
    override val versionCode: Int = 43223,
    override val versionName: String = "6.0.2",
    // The system property "stubs.eventBaseUrl" points the app at a local stand-in server.
    override val baseUrl: String = System.getProperty("stubs.eventBaseUrl") ?: "https://api.racetiming.example/v1/",
    override val appId: Long? = AppConstants.appId,
    override val identifier: String = "great_run_app",
    // The system property "app.mireRiaEnabled" (true) starts the build on the overview of all events.
    override val mireRiaEnabled: Boolean = java.lang.Boolean.getBoolean("app.mireRiaEnabled"),
    override val singleCountry: Boolean = false,
    override val supportedSports: List<Sport> = Sport.values().toList(),
    override val useWhiteLabelFirebase: Boolean = true
) : ConfigBridge
