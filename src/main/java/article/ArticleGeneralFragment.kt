/*
 * Shows a general article inside a parent fragment and renders it through GeneralArticleObserver
 * from the parent's ArticleViewModel.
 */
package article

import android.os.Bundle
import android.view.View
import app.databinding.EventListItemBaseBinding
import nl.meetmijntijd.greatrun.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.BaseFragment

class ArticleGeneralFragment :
    BaseFragment<ArticleViewModel, EventListItemBaseBinding>(R.layout.article_general, ArticleViewModel::class) {

    // Shares the view model of the parent fragment
    override val viewModel: ArticleViewModel by viewModel(
        owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) }
    )

    /**
     * The lazy view model delegate is first read here, so requireParentFragment throws if this
     * fragment is not nested. Observing with viewLifecycleOwner stops updates once the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers
        viewModel.article.observe(viewLifecycleOwner, GeneralArticleObserver(this))
    }
}
