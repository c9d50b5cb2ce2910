package sportid

/**
 * Sends both tokens, untrimmed, to the second logout endpoint; nothing is stored here.
 */
suspend fun SportIdRepository.logoutV2(token: String, refreshToken: String) {
    authService.logoutV2(mapOf("token" to token, "refresh_token" to refreshToken))
}
