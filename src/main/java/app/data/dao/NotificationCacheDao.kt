/*
 * Saves notification caches by replace and observes one event's cache; clear empties the caches of
 * all events.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.race.NotificationCache

/**
 * The last loaded notifications, one row per event.
 */
@Dao
interface NotificationCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(cache: NotificationCache)

    @Query("DELETE FROM notifications_cache")
    suspend fun clear()

    /**
     * Emits null while that event has no cached notifications.
     */
    @Query("SELECT * FROM notifications_cache WHERE eventId=:eventId LIMIT 1")
    fun observeByEventId(eventId: Long): LiveData<NotificationCache>
}
