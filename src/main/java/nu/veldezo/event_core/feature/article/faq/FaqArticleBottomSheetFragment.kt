package nu.veldezo.event_core.feature.article.faq

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.article.FaqArticleViewModel
import app.article.faqArticleSetupCoroutine
import ui.binding.BaseBottomSheetFragment
import app.databinding.ProgressFrameBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.meetmijntijd.greatrun.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * A [BottomSheetDialogFragment] implementation used to display the FAQ article content.
 */
class FaqArticleBottomSheetFragment :
    BaseBottomSheetFragment<FaqArticleViewModel, ProgressFrameBinding>(R.layout.fragment_faq_article_bottom_sheet, FaqArticleViewModel::class)
{
    /**
     * Configures the bottom sheet dialog on creation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Skip the collapsed state of the sheet
        dialog.behavior.skipCollapsed = true

        // Unlike the article and about sheets, the state is not forced to expanded, so the sheet
        // opens at its default height.
        return dialog
    }

    /**
     * Executes logic after the view has been created.
     * It adjusts the layout transition for the content frame and starts the setup coroutine.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Prevents content changes in the frame from also animating the sheet's own height.
        binding!!.contentFrame.layoutTransition.setAnimateParentHierarchy(false)

        // Launched on the fragment's lifecycle scope, so the setup is cancelled when the fragment
        // is destroyed and rerun on each new view.
        lifecycleScope.launch(block = faqArticleSetupCoroutine)
    }
}
