/*
 * Caches points of interest per event and race: written by replace, observed as LiveData and
 * cleared all at once.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.PoiCache

/**
 * The last loaded points of interest, one row per event and race.
 */
@Dao
interface PoiCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: PoiCache)

    @Query("DELETE FROM poi_cache")
    suspend fun clear()

    /**
     * Both ids must match; emits null while that pair has no cache.
     */
    @Query("SELECT * FROM poi_cache WHERE raceId=:raceId AND eventId=:eventId LIMIT 1")
    fun observeByRaceAndEvent(raceId: Long, eventId: Long): LiveData<PoiCache>
}
