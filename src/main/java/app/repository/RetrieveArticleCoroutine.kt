/*
 * Fetches an article for the current event (-1 if none) and saves it locally. apply returns the
 * article itself as the block's result.
 */
package app.repository

import app.extensions.apiCall
import app.theme.EventColors

suspend fun ArticleRepository.retrieveArticle(articleId: Long) = apiCall {
    articleService.getArticle(articleId, EventColors.currentEvent?.id ?: -1).apply { articleDao.saveArticle(this) }
}
