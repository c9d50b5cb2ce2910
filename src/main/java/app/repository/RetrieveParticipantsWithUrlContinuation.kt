package app.repository

/**
 * Retrieve the next page of participants using the next page [url].
 */
internal suspend fun ParticipantsRepository.retrieveParticipantsWithUrl(url: String? = null) =
    participantService.getParticipantsPage(url).also {
        // Each fetched page is stored as it arrives; a null url is passed through unchanged.
        saveParticipants(it.items)
    }
