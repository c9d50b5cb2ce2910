/*
 * Holds the article shown on screen. Setting articleId switches a DAO observation to that id,
 * while retrieveArticle fetches through the repository in viewModelScope and discards the
 * unwrapped result.
 */
package article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.unwrapData
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Article
import app.repository.ArticleRepository
import app.repository.retrieveArticle

class ArticleViewModel(
    private val articleRepository: ArticleRepository,
    val analytics: ArticleAnalytics
) : ActionHandler() {

    val articleId: MutableLiveData<Long> = MutableLiveData()
    /**
     * Emits nothing until articleId is set. Equal consecutive articles are dropped so that
     * observers do not rebind views.
     */
    val article: LiveData<Article> = articleId.switchMap { articleRepository.articleDao.observeArticle(it) }
        .distinctUntilChanged()

    fun retrieveArticle(articleId: Long) {
        viewModelScope.launch {
            articleRepository.retrieveArticle(articleId).unwrapData()
        }
    }
}
