package nu.veldezo.event_core.feature.shortcut

import app.analytics.AnalyticsEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.analytics.AnalyticsEvent as m0_2
import androidx.navigation.fragment.navArgs
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ButtonProgressBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import shortcut.DetailViewModel
import shortcut.ShortcutDetailBottomSheetArgs

/**
 * Fragment dialog which displays a single shortcut page
 */
class ShortcutDetailBottomSheetFragment :
    BaseBottomSheetFragment<DetailViewModel, ButtonProgressBinding>(
        layout = R.layout.fragment_shortcut_detail_bottom_sheet,
        viewModelClass = DetailViewModel::class,
    ) {

    // Navigation arguments
    private val navArgs by navArgs<ShortcutDetailBottomSheetArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Skipping the collapsed state makes a swipe down dismiss the sheet instead of stopping at
        // a peek height.
        dialog.behavior.skipCollapsed = true
        // Opening fully expanded means the sheet shows at full height at once, without first
        // stopping at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate rather than onViewCreated so the view model starts loading before the
        // view exists and keeps the id across view recreation.
        viewModel.selectedId.value = navArgs.id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track that this shortcut was viewed
        viewModel.analytics.tracker.track(m0_2("custom_shortcut_view", AnalyticsEvent.Shortcut(navArgs.id)))

        // Don't animate the parent hierarchy on layout changes of the container
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // Listen for changes in the shortcut value
        viewModel.shortcut.observe(viewLifecycleOwner) { shortcut ->
            // If there is no shortcut or it was not a web or message type, the bottom sheet cannot be rendered
            if (shortcut == null || (shortcut.type != WEB && shortcut.type != MESSAGE)) {
                // Navigate back
                safeNavigateUp()

                // Leaves the observer early so none of the view updates below run for a sheet that
                // is being dismissed.
                return@observe
            }

            // Set the web view contents
            if (shortcut.type == WEB) {
                (binding.web as WebView).loadUrl(shortcut.webLink ?: "")
            }

            // Hide the action button if there is no link or message
            if (shortcut.webLink.isNullOrBlank() && shortcut.message.isNullOrBlank()) {
                // Views are only ever hidden here, never shown again, so a later shortcut that has
                // content will not bring them back.
                binding.actionButton.isVisible = false
            }

            // Hide the web view if it's not a web type shortcut
            if (shortcut.type != WEB) {
                // A message shortcut never loads a URL, so the web view would otherwise stay
                // empty.
                binding.web.isVisible = false
            }

            // Hide the message view if it's not a message type shortcut or if there's no message
            if (shortcut.type != MESSAGE || shortcut.message.isNullOrBlank()) {
                // A blank message would leave an empty view taking up space.
                binding.message.isVisible = false
            }
        }

        // Uses isInvisible rather than isVisible so the progress view keeps its space and the
        // layout does not jump.
        viewModel.isLoading.observeBoolean(viewLifecycleOwner) { isLoading ->
            binding.progress.isInvisible = !isLoading
        }

        viewModel.hasError.observeBoolean(viewLifecycleOwner) {
            // Any load error closes the sheet, since there is nothing to show.
            if (it) safeNavigateUp()
        }
    }
}
