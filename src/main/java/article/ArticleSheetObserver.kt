/*
 * Reacts to article updates on the bottom sheet by putting in a child fragment that matches the
 * article type, then hiding the loader.
 */
package article

import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nl.meetmijntijd.greatrun.R

class ArticleSheetObserver(private val fragment: ArticleBottomSheetFragment) :
    Observer<Article?> {

    override fun onChanged(article: Article?) {
        with(fragment) {
            // A null article does nothing, so the progress bar stays visible.
            article?.let {

                // Fragment
                val articleFragment = when (article.type) {
                    ArticleType.GENERAL -> ArticleGeneralFragment()
                    ArticleType.FEATURED -> ArticleFeaturedFragment()
                }
                // Each non-null emission commits a new child into R.id.content and replaces any
                // earlier one. That child reads the same ArticleViewModel through its parent.
                childFragmentManager.commit {
                    setCustomAnimations(
                        R.animator.nav_default_enter_anim,
                        R.animator.nav_default_exit_anim,
                        R.animator.nav_default_pop_enter_anim,
                        R.animator.nav_default_pop_exit_anim
                    )
                    replace(R.id.content, articleFragment)
                }

                // Hide loader
                binding.progressBar.isVisible = false
            }
        }
    }
}
