package app.participants2

import app.extensions.apiCall
import app.repository.ParticipantsRepository
import app.repository.retrieveParticipantsWithUrl

/**
 * Loads the page of participants behind a pagination link (the next page of a list or search).
 */
internal suspend fun ParticipantsRepository.getParticipantsPage(url: String?) = apiCall { retrieveParticipantsWithUrl(url) }
