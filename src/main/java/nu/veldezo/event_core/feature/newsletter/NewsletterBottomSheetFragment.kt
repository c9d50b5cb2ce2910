/*
 * Shows the newsletter bottom sheet backed by the profile view model, opening straight to its
 * expanded state and dismissing itself when the view model emits dismissRequested.
 */
package nu.veldezo.event_core.feature.newsletter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ActionBarBinding
import app.extensions.observe as observeValue
import nl.meetmijntijd.greatrun.R
import profile.ProfileViewModel

class NewsletterBottomSheetFragment : BaseBottomSheetFragment<ProfileViewModel, ActionBarBinding>(
    R.layout.fragment_newsletter_bottom_sheet,
    ProfileViewModel::class
) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With collapsing skipped, dragging the sheet down hides it instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps layout changes inside the sheet from animating the parent views as well.
        binding.layout.layoutTransition.setAnimateParentHierarchy(false)

        viewModel.dismissRequested.observeValue(viewLifecycleOwner) { dismiss() }
    }
}
