/*
 * Uploads the request's parts as a selfie for the current event, or event id -1.
 */
package app.repository

import app.extensions.apiCall
import app.model.SelfieRequest
import app.theme.EventColors

suspend fun SelfieRepository.sendSelfie(request: SelfieRequest) = apiCall {
    selfieService.uploadSelfie(request.parts, EventColors.currentEvent?.id ?: -1)
}
