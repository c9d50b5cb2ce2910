/*
 * Observes and stores the events overview filter.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.race.EventFilter

/**
 * The filter of the events overview, kept as a single row.
 */
@Dao
interface EventFilterDao {
    /**
     * Emits null until a filter is stored. LIMIT 1 without ORDER BY picks no particular row if
     * several exist.
     */
    @Query("SELECT * FROM event_filter LIMIT 1")
    fun observeFilter(): LiveData<EventFilter>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(filter: EventFilter)
}
