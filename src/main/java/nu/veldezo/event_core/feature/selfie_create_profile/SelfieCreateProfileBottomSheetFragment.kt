/*
 * Shows a bottom sheet that opens fully expanded and navigates to the profile screen when the view
 * model's flag observer fires. The dialog state is set in onCreateDialog, and the flag is observed
 * in onViewCreated against the view lifecycle, so no navigation can happen after the view is gone.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ButtonRowBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import viewmodel.FlagViewModel
import androidx.navigation.ActionOnlyNavDirections
import nu.veldezo.event_core.navigate

class SelfieCreateProfileBottomSheetFragment :
    BaseBottomSheetFragment<FlagViewModel, ButtonRowBinding>(R.layout.fragment_selfie_create_profile_bottom_sheet, FlagViewModel::class) {

    /**
     * Starts the sheet expanded rather than peeking, and keeps it draggable so the user can swipe
     * it down to dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.behavior.isDraggable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Don't animate the parent hierarchy on layout changes of the row container
        binding.rowContainer.layoutTransition.setAnimateParentHierarchy(false)

        // Each time the observer fires, it navigates to the profile destination through the bottom
        // sheet's action.
        viewModel.flag.observeBoolean(viewLifecycleOwner) { navigate(navController, ActionOnlyNavDirections(R.id.action_selfieCreateProfileBottomSheetFragment_to_profile)) }
    }
}
