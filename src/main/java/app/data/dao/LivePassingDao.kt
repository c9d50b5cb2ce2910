/*
 * Stored live passings: saved one or many by replace, removed per chip and race or all at once,
 * and observed per race.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.LivePassing

/**
 * The latest passing of each chip in each race.
 */
@Dao
interface LivePassingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(passing: LivePassing)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(passings: List<LivePassing>)

    /**
     * A null chipCode matches no row, because chip_code = NULL is never true in SQL, so nothing is
     * deleted.
     */
    @Query("DELETE FROM live_passing WHERE chip_code = :chipCode AND race_id = :raceId")
    suspend fun deleteLivePassing(chipCode: String?, raceId: Long)

    @Query("DELETE FROM live_passing")
    suspend fun deleteAll()

    @Query("SELECT * FROM live_passing WHERE race_id = :raceId")
    fun observeByRace(raceId: Long): LiveData<List<LivePassing>>
}
