package app.repository

import app.theme.EventColors

/**
 * Retrieve all participants, optionally filtered by a [query] or [categoryId].
 */
internal suspend fun ParticipantsRepository.retrieveParticipants(query: String? = null, categoryId: Long? = null) =
    participantService.getParticipants(EventColors.currentEvent?.id ?: -1, query, categoryId).also {
        // Runs only after the fetch returns, so a failed request leaves stored participants
        // untouched; -1 is sent when no event is current.
        saveParticipants(it.items)
    }
