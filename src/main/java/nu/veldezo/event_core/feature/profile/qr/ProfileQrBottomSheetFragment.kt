/*
 * Shows the profile QR code in a bottom sheet that opens fully expanded and logs a view event. It
 * binds the activity-level profile and three sheet-level streams to observers, and an index from 0
 * to 2 tells those three apart.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ProgressItemBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import app.profile.qr.ItemViewModel
import app.profile.qr.ProfileQrObserver
import profileqr.QrSharedObserver

class ProfileQrBottomSheetFragment :
    BaseBottomSheetFragment<ItemViewModel, ProgressItemBinding>(
        R.layout.fragment_profile_qr_bottom_sheet,
        ItemViewModel::class
    ) {

    companion object {
        const val defaultStyle = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base dialog is a BottomSheetDialog and throws ClassCastException
        // otherwise. skipCollapsed makes a downward drag go straight to hidden instead of stopping
        // at the collapsed height.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sent on every view creation, so a re-created view logs the event again.
        viewModel.analytics.sender.send(AnalyticsEvent("show_qr_view", AnalyticsEvent.General()))

        // Keeps layout transition animations inside rootFrame instead of also animating its parent
        // views.
        binding.rootFrame.layoutTransition.setAnimateParentHierarchy(false)

        activityViewModel.profile.observe(
            viewLifecycleOwner,
            QrSharedObserver(this@ProfileQrBottomSheetFragment)
        )
        viewModel.qrVisibleLive.observeBoolean(
            viewLifecycleOwner,
            ProfileQrObserver(this@ProfileQrBottomSheetFragment, 0)
        )
        viewModel.qrModeLive.observeBoolean(
            viewLifecycleOwner,
            ProfileQrObserver(this@ProfileQrBottomSheetFragment, 1)
        )
        viewModel.qrShareLive.observe(
            viewLifecycleOwner,
            ProfileQrObserver(this@ProfileQrBottomSheetFragment, 2)
        )
    }
}
