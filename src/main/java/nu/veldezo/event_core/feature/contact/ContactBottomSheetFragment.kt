package nu.veldezo.event_core.feature.contact

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent as m0_2
import app.analytics.AnalyticsEvent
import ui.binding.BaseBottomSheetFragment
import app.contact.ContactInfoObserver
import app.contact.ContactViewModel
import app.databinding.EventSummaryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.contact.container
import nl.meetmijntijd.greatrun.R

/**
 * A [BottomSheetDialogFragment] implementation used for displaying contact information.
 * The sheet is loaded with contact information from the ViewModel.
 */
class ContactBottomSheetFragment :
    BaseBottomSheetFragment<ContactViewModel, EventSummaryBinding>(R.layout.fragment_contact_bottom_sheet, ContactViewModel::class)
{
    /**
     * Configures the bottom sheet dialog on creation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        // The initial state is left at its default, so the sheet may open at its peek height, but
        // dragging down dismisses it instead of collapsing.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Skip the collapsed state of the sheet
        dialog.behavior.skipCollapsed = true

        // The returned dialog keeps the behaviour settings made above.
        return dialog
    }

    /**
     * Executes logic after the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Track analytics event when the view is created
        viewModel.analytics.tracker.track(m0_2("contact_view", AnalyticsEvent.General()))

        // Adjust layout transition for the container to avoid unwanted UI animations
        binding!!.container.layoutTransition.setAnimateParentHierarchy(false)

        // Observe contact information and update UI when data changes
        viewModel.contactInfo.observe(viewLifecycleOwner, ContactInfoObserver(this))
    }
}
