/*
 * Inserts sponsor categories by replace, deletes them all, and observes the whole table.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * The sponsor categories of the current event; a category with id 0 gets a new id on insert.
 */
@Dao
interface SponsorCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<SponsorCategory>)

    /**
     * insertAll alone keeps stored categories that are missing from a new list; this removes them
     * all.
     */
    @Query("DELETE FROM sponsor_category")
    suspend fun deleteAll()

    @Query("SELECT * FROM sponsor_category")
    fun getSponsorCategories(): LiveData<List<SponsorCategory>>
}
