/*
 * Holds seventeen live fields of a participant; its secondary constructor fills them from a
 * Participant, taking participantId as id.
 */
package model

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.shared.data.model.Gender

/**
 * The live fields of a stored participant; updating a row with it leaves the ranking start,
 * splits, profile, event, race and list order as they are.
 */
data class ParticipantRow(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val chipCode: String?,
    val startNumber: String?,
    val start: ZonedDateTime,
    val finishTime: ZonedDateTime?,
    val raceId: Long,
    val raceDistance: Double,
    val currentPosition: Int?,
    val gender: Gender?,
    val state: ParticipantState,
    val positions: Positions,
    val speed: Double,
    val isFollowing: Boolean,
    val lastPassing: LastPassing?,
    val isLinkedParticipant: Boolean,
) {
    /**
     * Arguments are positional; firstName and lastName, chipCode and startNumber, and start and
     * finishTime share types, so reordering either the properties or these arguments still
     * compiles and silently swaps values. Every value is taken as read from participant, nulls
     * included.
     */
    constructor(participant: Participant) : this(
        participant.participantId,
        participant.firstName,
        participant.lastName,
        participant.chipCode,
        participant.startNumber,
        participant.start,
        participant.finishTime,
        participant.raceId,
        participant.raceDistance,
        participant.currentPosition,
        participant.gender,
        participant.state,
        participant.positions,
        participant.speed,
        participant.isFollowing,
        participant.lastPassing,
        participant.isLinkedParticipant,
    )
}
