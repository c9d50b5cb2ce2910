/*
 * Stores the MireRia overview by replace and observes it as LiveData.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.MireRia

/**
 * The cached events overview (sports, today, upcoming, finished and countries), stored under id -1.
 */
@Dao
interface MireRiaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mireRia: MireRia)

    /**
     * Only a MireRia inserted with id -1 reaches this query; it emits null until one is.
     */
    @Query("SELECT * FROM events_overview WHERE id=-1 LIMIT 1")
    fun observeOverview(): LiveData<MireRia>
}
