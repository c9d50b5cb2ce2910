/*
 * Room access to the cached events: read live or once, stored one or many at a time, and pruned to
 * a given set of ids.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Event

/**
 * Cached events; a stored event is replaced as a whole by a newer copy with the same id.
 */
@Dao
interface EventDao {
    @Query("SELECT * FROM event WHERE id=:eventId")
    fun getLiveById(eventId: Long): LiveData<Event>

    /**
     * Sorted by the date_from column on every emission.
     */
    @Query("SELECT * FROM event ORDER BY date_from")
    fun getAllLive(): LiveData<List<Event>>

    /**
     * Returns null when no event has this id.
     */
    @Query("SELECT * FROM event WHERE id=:eventId")
    suspend fun getEvent(eventId: Long): Event?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: Event)

    /**
     * Each event in the list replaces a stored one with the same id; the rest are added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvents(events: List<Event>)

    /** Removes every event whose id is not in [ids]. */
    @Query("DELETE FROM event WHERE id NOT IN (:ids)")
    suspend fun deleteAllExcept(ids: List<Long>)
}
