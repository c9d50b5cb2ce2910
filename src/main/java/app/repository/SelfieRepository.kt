package app.repository

import app.api.SelfieApi

/**
 * Selfie calls are extensions defined in separate files.
 */
class SelfieRepository(
    val selfieService: SelfieApi
) {
    // see retrieveOverlays()

    // see sendSelfie()
}
