package app.repository

import extensions.apiCall
import app.theme.EventColors

suspend fun SelfieRepository.delete(selfieId: Long) = apiCall {
    selfieService.deleteSelfie(
        selfieId = selfieId,
        eventId = EventColors.currentEvent?.id ?: -1L
    )
}
