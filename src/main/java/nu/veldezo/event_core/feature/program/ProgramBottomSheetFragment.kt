/*
 * Shows the program's races as a list in a bottom sheet. onViewCreated logs a program_view
 * analytics event, builds a RaceAdapter whose click handler holds this fragment, and observes the
 * view model's races with an observer that also holds the fragment. onDestroyView undoes this by
 * detaching and dropping the adapter, and the next onViewCreated builds a fresh one.
 */
package nu.veldezo.event_core.feature.program

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ListBinding
import nl.meetmijntijd.greatrun.R
import program.ProgramRacesObserver as EmailValidationObserver

import program.ProgramViewModel
import program.RaceAdapter
import program.RaceClickHandler

class ProgramBottomSheetFragment :
    BaseBottomSheetFragment<ProgramViewModel, ListBinding>(R.layout.fragment_program_bottom_sheet, ProgramViewModel::class) {

    var adapter: RaceAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Skip the collapsed state of the bottom sheet.
            (this as BottomSheetDialog).behavior.skipCollapsed = true
        }
    }

    override fun onDestroyView() {
        // Detach the adapter from the RecyclerView before clearing the field, so neither the view
        // nor the fragment keeps it once the view is destroyed.
        binding.recyclerView.adapter = null
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsEvent("program_view", AnalyticsEvent.General()))

        // Keeps layout-change animations inside the frame layout instead of also animating its
        // parents.
        binding.frameLayout.layoutTransition.setAnimateParentHierarchy(false)

        adapter = RaceAdapter(RaceClickHandler(this))
        binding.recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner, so race updates stop at onDestroyView, which is also
        // when adapter becomes null.
        viewModel.races.observe(viewLifecycleOwner, EmailValidationObserver(this))
    }
}
