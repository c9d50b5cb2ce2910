/*
 * Keeps followed participants in the local database in step with the remote participant API. Reads
 * go straight to the DAO as flows or single loads. Network calls run inside apiCall and write
 * their results back through saveParticipant or saveParticipants. Most calls send the current
 * event's id from EventColors, or -1 when no event is set. Unfollowing also clears that
 * participant's stored live passing.
 */
package app.repository

import app.api.ParticipantApi
import app.data.dao.LivePassingDao
import app.data.dao.ParticipantDao
import app.extensions.apiCall
import app.data2.Resource as FlowResult
import app.theme.EventColors
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status

class ParticipantsRepository(
    val participantService: ParticipantApi,
    val participantDao: ParticipantDao,
    private val livePassingDao: LivePassingDao
) {

    fun observeParticipant(participantId: Long) = participantDao.observeParticipant(participantId)
    fun observeParticipants() = participantDao.observeParticipants()

    /** Followed participants of the race, as the tracking map places them. */
    fun findParticipantLocations(raceId: Long) = participantDao.observeFollowingByRace(raceId)

    suspend fun loadParticipant(participantId: Long) = participantDao.loadParticipant(participantId)

    /**
     * The pincode goes in a body map, and a successful reply is saved with any stored order kept.
     */
    suspend fun followParticipant(participantId: Long, pincode: String?) =
        apiCall {
            participantService.followParticipant(
                participantId,
                EventColors.currentEvent?.id ?: -1,
                mapOf("pincode" to pincode)
            )
                .also { saveParticipant(it) }
        }

    /**
     * The default makes -1 mean that no event is current, which switches the request to
     * getFollowing.
     */
    suspend fun retrieveFollowing(eventId: Long = EventColors.currentEvent?.id ?: -1) = apiCall {
        participantService.run {
            // With eventId 5 and no current event, the second argument is "event"; with a current
            // event, it is null.
            if (eventId == -1L) getFollowing() else getFollowingForEvent(
                eventId,
                if (EventColors.currentEvent == null) "event" else null
            )
        }
            .also { response ->
                if (eventId != -1L && EventColors.currentEvent == null) {
                    // An explicit event id while no event is current fetches the list without
                    // touching the database.
                    return@also
                }

                // Followed participants missing from the response are deleted before the list is
                // stored.
                participantDao.deleteFollowingNotIn(response.participants.map { it.participantId })
                saveParticipants(response.participants)
            }
    }

    suspend fun retrieveParticipant(participantId: Long) = apiCall {
        participantService.getParticipant(participantId, EventColors.currentEvent?.id ?: -1)
            .also { saveParticipant(it) }
    }

    suspend fun getParticipants(query: String? = null, categoryId: Long? = null) = apiCall {
        retrieveParticipants(query, categoryId)
    }

    /**
     * Copies the order from the stored row onto the incoming participant, so a refresh keeps it;
     * with no stored row, order becomes null.
     */
    suspend fun saveParticipant(participant: Participant) {
        // Preserve the order of existing participants
        val existing = loadParticipant(participant.participantId)
        participantDao.saveParticipant(participant.copy(order = existing?.order))
    }

    suspend fun storeParticipant(participant: Participant) {
        participantDao.storeParticipant(participant)
    }

    /**
     * Unlike saveParticipant, the list goes to the DAO without reading each stored order first.
     */
    suspend fun saveParticipants(participants: List<Participant>) {
        participantDao.storeParticipants(participants)
    }

    suspend fun unfollowParticipant(participantId: Long): FlowResult<Participant> {
        val response = apiCall {
            participantService.unfollowParticipant(participantId, EventColors.currentEvent?.id ?: -1L)
        }

        when (response.status) {
            Status.SUCCESS -> {
                // A success with no data is returned untouched, with nothing saved or deleted.
                val participant = response.data ?: return response
                saveParticipant(participant)
                // Passes the participant's chip code and race id so its live passing is removed
                // once it is no longer followed.
                livePassingDao.deleteLivePassing(participant.chipCode, participant.raceId)
            }
            else -> return response
        }

        return response
    }
}
