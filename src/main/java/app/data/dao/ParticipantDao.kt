/*
 * Reads single participants and followed lists as LiveData. Writes go either as whole rows or,
 * through storeParticipant, as only the columns ParticipantRow carries, so a refresh from rankings
 * or search leaves the other stored fields in place.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import model.ParticipantRow
import nu.veldezo.event_core.data.model.Participant

/**
 * Stored participants: the followed ones and every participant seen in rankings or search.
 */
@Dao
interface ParticipantDao {
    /**
     * Emits null while no participant has this id.
     */
    @Query("SELECT * FROM participant WHERE id=:id")
    fun observeParticipant(id: Long): LiveData<Participant>

    /** The followed participants, by start number. */
    @Query("SELECT * FROM participant WHERE is_following ORDER BY start_number")
    fun observeParticipants(): LiveData<List<Participant>>

    /** The followed participants of one race, in their stored order. */
    @Query("SELECT * FROM participant WHERE is_following AND race_id=:raceId ORDER BY `order`")
    fun observeFollowingByRace(raceId: Long): LiveData<List<Participant>>

    @Query("SELECT * FROM participant WHERE id=:id")
    suspend fun loadParticipant(id: Long): Participant?

    /** Stores the participant as a whole, replacing a stored row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveParticipant(participant: Participant)

    /**
     * Room matches the stored row by primary key and writes only ParticipantRow's columns; a row
     * that is not stored yet is left out, not inserted.
     */
    @Update(entity = Participant::class)
    suspend fun update(participant: ParticipantRow)

    /** Removes the followed participants whose id is not in [participantIds]. */
    @Query("DELETE FROM participant WHERE is_following AND id NOT IN (:participantIds)")
    suspend fun deleteFollowingNotIn(participantIds: List<Long>)

    /**
     * Removes every participant, followed or not.
     */
    @Query("DELETE FROM participant")
    suspend fun clear()

    /**
     * Updates the live fields of a stored participant and keeps its splits, profile and order; a
     * participant not stored yet is inserted.
     */
    suspend fun storeParticipant(participant: Participant) {
        // A lookup first, then an insert or a partial update. A REPLACE alone would delete the
        // stored row and lose the fields ParticipantRow leaves out.
        if (loadParticipant(participant.participantId) == null) {
            saveParticipant(participant)
        } else {
            update(ParticipantRow(participant))
        }
    }

    suspend fun storeParticipants(participants: List<Participant>) {
        // Calls storeParticipant per item, so each participant costs a lookup and a write.
        participants.forEach { storeParticipant(it) }
    }
}
