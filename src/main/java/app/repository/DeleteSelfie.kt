/*
 * Deletes a selfie via the service, sending -1 as event id when no event is current.
 */
package app.repository

import app.extensions.apiCall
import app.theme.EventColors

suspend fun SelfieRepository.delete(selfieId: Long) = apiCall {
    selfieService.deleteSelfie(
        id = selfieId,
        eventId = EventColors.currentEvent?.id ?: -1L
    )
}
