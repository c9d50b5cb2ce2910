/*
 * Holds the push token API and the config bridge used by the token operations.
 */
package app.repository

import app.api.PushTokenApi
import config.ConfigBridge

class PushTokenRepository(
    val pushTokenService: PushTokenApi,
    val configBridge: ConfigBridge
)
