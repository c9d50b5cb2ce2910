/*
 * Reads one cached article as LiveData and stores articles, a newer copy replacing the stored row.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Article

/**
 * Cached articles, one row per article id.
 */
@Dao
interface ArticleDao {
    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM article WHERE id=:id LIMIT 1")
    fun observeArticle(id: Long): LiveData<Article>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveArticle(article: Article)
}
