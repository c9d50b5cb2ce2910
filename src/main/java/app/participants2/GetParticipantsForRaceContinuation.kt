/*
 * Fetches a race's first participant page and replaces the list; a null result keeps the old list.
 */
package app.participants2

import app.extensions.unwrapData

internal suspend fun FindParticipantsViewModel.getParticipantsForRace(raceId: Long?) {
    onLoadStart()
    val page = participantsRepository.getParticipants(categoryId = raceId).unwrapData()
    if (page != null) {
        addPage(page, true)
    }
    onLoadEnd()
}
