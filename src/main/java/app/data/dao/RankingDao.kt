/*
 * Stores rankings by replace, prunes one race's rankings to a set of ids, and observes them per
 * race or singly.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Ranking

/**
 * The rankings of each race.
 */
@Dao
interface RankingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rankings: List<Ranking>)

    /** Removes the rankings of the race whose id is not in [ids]. */
    @Query("DELETE FROM ranking WHERE race_id=:raceId AND id NOT IN (:ids)")
    suspend fun deleteRankingsNotIn(raceId: Long, ids: List<Long>)

    /**
     * Emits an empty list while the race has no rankings.
     */
    @Query("SELECT * FROM ranking WHERE race_id=:raceId")
    fun getRankingsForRace(raceId: Long): LiveData<List<Ranking>>

    /**
     * Emits null while no ranking has this id.
     */
    @Query("SELECT * FROM ranking WHERE id=:id")
    fun getRanking(id: Long): LiveData<Ranking>
}
