/*
 * Shows the event filter editor as a bottom-sheet dialog that opens fully expanded. Its list
 * adapter is built from the injected configuration's supported sports, with expandable sections
 * unless the configuration is single-sport, and it reports edits through FilterChangeHandler. Four
 * view-model streams are then each bound to a FilterObserver with its own index from 0 to 3.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import config.ConfigBridge
import app.databinding.ActionListBaseBinding
import app.eventfilter.EventFilterAdapter
import app.eventfilter.EventFilterViewModel
import app.eventfilter.FilterChangeHandler
import eventfilter.FilterObserver
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import org.koin.android.ext.android.inject

class EventFilterBottomSheetFragment :
    BaseBottomSheetFragment<EventFilterViewModel, ActionListBaseBinding>(
        R.layout.fragment_event_filter,
        EventFilterViewModel::class
    ) {

    /**
     * Injected lazily on first access, which happens in onViewCreated.
     */
    private val filterModel: ConfigBridge by inject()

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var adapter: EventFilterAdapter

    /**
     * Assumes the base dialog is a BottomSheetDialog, and the cast throws otherwise. skipCollapsed
     * makes a downward drag hide the sheet instead of stopping at the collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Do not animate the parent hierarchy on container layout changes
        binding.buttonContainer.layoutTransition.setAnimateParentHierarchy(false)

        // Add recycler adapter
        adapter = EventFilterAdapter(
            fragmentManager = childFragmentManager,
            supportedSports = filterModel.supportedSports,
            expandable = !filterModel.isSingleSport,
            onFilterChanged = FilterChangeHandler(this)
        )

        binding.recycler.adapter = adapter

        // Watch for state changes
        viewModel.hasChanges.observeBoolean(viewLifecycleOwner, FilterObserver(this, 0))
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.filterState.observe(viewLifecycleOwner, FilterObserver(this, 1))
        viewModel.loading.observeBoolean(viewLifecycleOwner, FilterObserver(this, 2))
        viewModel.saved.observeBoolean(viewLifecycleOwner, FilterObserver(this, 3))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
