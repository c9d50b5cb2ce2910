/*
 * Holds the article API and DAO that retrieveArticle fetches through and saves into.
 */
package app.repository

import app.api.ArticleApi
import app.data.dao.ArticleDao

class ArticleRepository(
    val articleService: ArticleApi,
    val articleDao: ArticleDao
) {
    // see retrieveArticle()
}
