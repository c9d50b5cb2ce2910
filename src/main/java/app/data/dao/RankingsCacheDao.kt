/*
 * Saves cached first pages by replace, reads one by ranking and event, and clears all of them.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.race.RankingsCache

/**
 * The first page of each ranking as last loaded, one row per event and ranking.
 */
@Dao
interface RankingsCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(cache: RankingsCache)

    @Query("DELETE FROM rankings_cache")
    suspend fun clear()

    /**
     * Returns null unless a row matches both ids.
     */
    @Query("SELECT * FROM rankings_cache WHERE rankingId=:rankingId AND eventId=:eventId LIMIT 1")
    suspend fun getRanking(rankingId: Long, eventId: Long): RankingsCache?
}
