/*
 * Writes the favourites row by replace, and reads it either as LiveData or once from a coroutine.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.race.FavouriteEventsEntity

/**
 * The cached list of favourite events, kept as a single row.
 */
@Dao
interface FavouriteEventsCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favouriteEvents: FavouriteEventsEntity)

    @Query("SELECT * FROM favourite_events_cache LIMIT 1")
    fun observeFavourites(): LiveData<FavouriteEventsEntity>

    /**
     * Reads the same row as observeFavourites, once; null when nothing is cached.
     */
    @Query("SELECT * FROM favourite_events_cache LIMIT 1")
    suspend fun getFavouriteEvents(): FavouriteEventsEntity?
}
