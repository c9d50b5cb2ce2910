/*
 * Keeps each ranking's filter, looked up by rankingId once or as LiveData, and stored by replace.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * The filter chosen for a ranking.
 */
@Dao
interface RankingFilterDao {
    /**
     * Returns null when that ranking has no filter yet.
     */
    @Query("SELECT * FROM ranking_filter WHERE rankingId = :rankingId LIMIT 1")
    suspend fun getFilter(rankingId: Long): RankingFilter?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilter(filter: RankingFilter)

    /**
     * Same query as getFilter, emitting null until a filter is stored.
     */
    @Query("SELECT * FROM ranking_filter WHERE rankingId = :rankingId LIMIT 1")
    fun observeFilter(rankingId: Long): LiveData<RankingFilter>
}
