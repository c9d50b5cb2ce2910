/*
 * Adapts the build's ConfigBridge to the AppPreferences that the account service reads. Every
 * value is read through from the bridge on each access.
 */
package sportid.config

import config.AppPreferences
import config.ConfigBridge

/**
 * What the account service is told about this app, taken from the build's settings: the
 * identifier names the version headers, and the device language is used.
 */
class ConfigProvider(private val config: ConfigBridge) : AppPreferences {
    override val platformName: String
        get() = config.identifier
    override val language: String?
        get() = null
    override val versionCode: Int
        get() = config.versionCode
    override val versionName: String
        get() = config.versionName

    /**
     * Returns the same identifier as platformName.
     */
    override fun appIdentifier(): String = config.identifier
}
