/*
 * Observes a race's cached timetable and saves one by replace.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.race.TimetableCache

/**
 * The last loaded timetable, one row per race.
 */
@Dao
interface TimetableCacheDao {
    /**
     * Emits null until a timetable for that race is saved.
     */
    @Query("SELECT * FROM timetable_cache WHERE raceId=:raceId LIMIT 1")
    fun observeTimetable(raceId: Long): LiveData<TimetableCache>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(cache: TimetableCache)
}
