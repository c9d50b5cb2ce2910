/*
 * Fetches selfie overlays through apiCall and stores them in overlays only when data comes back.
 */
package app.selfie

import app.extensions.apiCall
import app.extensions.unwrapData
import app.repository.RetrieveOverlaysCoroutine

private suspend fun SelfieViewModel.retrieveOverlays() {
    apiCall(RetrieveOverlaysCoroutine(selfieRepository)).unwrapData()?.let {
        overlays.value = it
    }
}
