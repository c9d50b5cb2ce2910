/*
 * Implements AppPreferences by reading the endpoint, timeout and token from a ConfigBridge once,
 * at construction time. The remaining preferences are fixed constants.
 */
package app.config

import bridge.ConfigBridge
import preferences.AppPreferences

public class AppConfig(
  configBridge: ConfigBridge,
) : AppPreferences {
  override val endpoint: String = configBridge.getEndpoint()

  override val timeout: Int = configBridge.getTimeout()

  override val token: String = configBridge.getToken()

  init {
    configBridge.getToken()
  }

  override val fallbackToken: String? = null

  override val isDebug: Boolean = false

  override val isEnabled: Boolean = true

  override val dataType: Class<*>? = null
}
