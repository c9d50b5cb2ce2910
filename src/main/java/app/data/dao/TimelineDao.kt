/*
 * Saves the timeline by replace, observes it as one LiveData row, and clears it.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Timeline

/**
 * The timeline of the current event as last loaded.
 */
@Dao
interface TimelineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(timeline: Timeline)

    @Query("DELETE FROM timeline")
    suspend fun clear()

    /**
     * Emits null while no timeline is stored.
     */
    @Query("SELECT * FROM timeline LIMIT 1")
    fun getTimeline(): LiveData<Timeline>
}
