/*
 * Registers the push token with the service, sending the same token, device and app id map as
 * deletion, and returns the resulting PushToken.
 */
package app.repository

import nu.veldezo.event_core.data.model.PushToken

class PushTokenUpdate(
    private val repository: PushTokenRepository,
    private val token: String
) : suspend () -> PushToken {
    override suspend fun invoke() =
        repository.pushTokenService.registerPushToken(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to repository.configBridge.appId()
            )
        )
}
