/*
 * Asks the push token service to delete this token, sending the token, the fixed device value
 * android and the configured app id.
 */
package app.repository

class PushTokenDelete(private val repository: PushTokenRepository, private val token: String) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.pushTokenService.deletePushToken(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to repository.configBridge.appId()
            )
        )
    }
}
