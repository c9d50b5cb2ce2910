package nu.veldezo.event_core.feature.article

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent as m0_2
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsEvent
import ui.binding.BaseBottomSheetFragment
import app.databinding.ProgressBinding
import article.ArticleBottomSheetFragmentArgs
import article.ArticleSheetObserver
import article.ArticleViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.meetmijntijd.greatrun.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A [BottomSheetDialogFragment] implementation used to display the content of an article.
 * The sheet is set to be fully expanded and displays the article content based on the passed `articleId`.
 */
class ArticleBottomSheetFragment :
    BaseBottomSheetFragment<ArticleViewModel, ProgressBinding>(R.layout.fragment_article_bottom_sheet, ArticleViewModel::class)
{
    /**
     * Arguments are read lazily, so this throws only on first access if the fragment was created
     * without a bundle.
     */
    private val args: ArticleBottomSheetFragmentArgs by NavArgsLazy(ArticleBottomSheetFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Configures the bottom sheet dialog and makes it fully expanded on creation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Skip the collapsed state of the sheet
        dialog.behavior.skipCollapsed = true

        // Requested before the dialog is shown so the sheet opens at full height instead of its
        // peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    /**
     * Initializes the ViewModel and fetches the article based on the provided `articleId`.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The article id is set before the fetch starts so observers of articleId see it no later
        // than the loaded article.
        super.onCreate(savedInstanceState)

        // Initialize the article ID in the ViewModel
        viewModel.articleId.value = args.articleId

        // Start a coroutine to retrieve the article content
        viewModel.retrieveArticle(args.articleId)

    }

    /**
     * Sets up the UI and observes the article data after the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Track analytics event and observe the article LiveData for UI updates
        viewModel.analytics.tracker.track(m0_2("update_view", AnalyticsEvent.Update(args.articleId)))
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, while
        // the fetch started in onCreate survives view recreation.
        viewModel.article.observe(viewLifecycleOwner, ArticleSheetObserver(this))
    }
}
