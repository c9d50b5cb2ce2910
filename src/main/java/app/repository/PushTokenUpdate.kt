package app.repository

class PushTokenUpdate(
    private val repository: PushTokenRepository,
    private val token: String
) {
    /**
     * Same token, device and app fields that deletion sends; changing them breaks later removal.
     */
    suspend operator fun invoke() =
        repository.pushTokenService.registerPushToken(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to repository.configBridge.appId()
            )
        )
}
