/*
 * Lists the selected event's sponsors, grouped by category, in a bottom sheet that opens fully
 * expanded. onViewCreated logs a view event and builds the category adapter with a click listener
 * that holds this fragment. It then attaches the adapter to the list and feeds each non-null
 * emission of sponsorCategories into it.
 */
package nu.veldezo.event_core.feature.sponsor

import app.analytics.AnalyticsEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent as m0_2
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.LoadingListBinding
import nl.meetmijntijd.greatrun.R
import sponsor.SponsorCategoryAdapter
import sponsor.submitList
import sponsor.SponsorFragmentClickListener
import sponsor.SponsorViewModel

/**
 * Fragment dialog which shows all the sponsors in the selected event
 */
class SponsorListBottomSheetFragment :
    BaseBottomSheetFragment<SponsorViewModel, LoadingListBinding>(
        layoutId = R.layout.fragment_sponsor_list_bottom_sheet,

        viewModelClass = SponsorViewModel::class,
    ) {
    /**
     * Assigned in onViewCreated before the observer that uses it is registered. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SponsorCategoryAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Same setup as the other sheets: it expects a BottomSheetDialog, skips the collapsed
        // state and starts expanded.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track that the partners list was viewed
        viewModel.analytics.tracker.track(m0_2("partners_view", AnalyticsEvent.General()))

        // Don't animate the parent hierarchy on layout changes of the container
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        adapter = SponsorCategoryAdapter(SponsorFragmentClickListener(this))

        binding.list.adapter = adapter

        // The observer is tied to the view lifecycle. A null emission is ignored, so the list
        // keeps whatever was last submitted.
        viewModel.sponsorCategories.observe(viewLifecycleOwner) { sponsors ->
            if (sponsors != null) {
                // Submit the new sponsor categories
                adapter.submitList(sponsors)
            }
        }
    }
}
