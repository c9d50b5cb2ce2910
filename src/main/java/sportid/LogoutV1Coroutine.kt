package sportid

/**
 * Sends both tokens, untrimmed, to the first logout endpoint; nothing is stored here.
 */
suspend fun SportIdRepository.logoutV1(token: String, refreshToken: String) {
    authService.logout(mapOf("token" to token, "refresh_token" to refreshToken))
}
