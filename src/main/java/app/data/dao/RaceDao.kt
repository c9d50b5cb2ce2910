/*
 * The races: whole rows are inserted by replace, cleared together, counted and observed, and their
 * summary fields are updated in place.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.RaceSummary
import nu.veldezo.event_core.data.model.Race

/**
 * The races of the current event.
 */
@Dao
interface RaceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(race: Race)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(races: List<Race>)

    @Query("DELETE FROM race")
    suspend fun clear()

    /**
     * COUNT(id) counts rows with a non-null id, giving 0 for an empty table.
     */
    @Query("SELECT COUNT(id) FROM race")
    suspend fun count(): Int

    /**
     * Unordered, so observers get the races in whatever order the table returns.
     */
    @Query("SELECT * FROM race")
    fun getRaces(): LiveData<List<Race>>

    /**
     * Emits null while no race has this id.
     */
    @Query("SELECT * FROM race WHERE id=:raceId")
    fun getRace(raceId: Long): LiveData<Race>

    /** Updates the summary fields of the stored races; returns the number of rows changed. */
    @Update(entity = Race::class)
    suspend fun replaceAll(summaries: List<RaceSummary>): Int
}
