/*
 * Builds the racing part of the participant detail sheet. onViewCreated creates the split adapter
 * and the list first, then registers ParticipantObserver2 for the participant and
 * ParticipantObserver for the stats, both handed this fragment. sheetViewModel casts the parent to
 * BaseBottomSheetFragment and its viewModel to ParticipantDetailViewModel, so a part placed under
 * any other parent throws ClassCastException.
 */
package app.participantdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ParticipantDetailBinding4
import nl.meetmijntijd.greatrun.R
import ui.binding.BaseFragment

/**
 * The participant detail sheet's part while the participant races: live time, progress stats,
 * positions, splits, the map and the rankings buttons. It shows the sheet's own ViewModel.
 */
class ParticipantDetailDuringFragment :
    BaseFragment<ParticipantDetailViewModel, ParticipantDetailBinding4>(
        R.layout.participant_detail_during,
        ParticipantDetailViewModel::class
    ) {

    override val viewModel: ParticipantDetailViewModel
        get() = requireParentFragment().sheetViewModel()

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var splitsAdapter: SplitAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        splitsAdapter = SplitAdapter()
        binding.splitsList.layoutManager = LinearLayoutManager(requireContext())
        binding.splitsList.adapter = splitsAdapter

        viewModel.participant.observe(viewLifecycleOwner, ParticipantObserver2(this))
        viewModel.stats.observe(viewLifecycleOwner, ParticipantObserver(this, 0))
    }

    override fun onDestroyView() {
        viewModel.cancelTimers()
        // The timers and the auto-refresh job both run in the shared ViewModel, which outlives
        // this view, so they are stopped here.
        viewModel.autoRefreshJob?.cancel()
        splitsAdapter = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

/** The ViewModel of the participant detail sheet that holds this part. */
internal fun Fragment.sheetViewModel(): ParticipantDetailViewModel =
    (this as ui.binding.BaseBottomSheetFragment<*, *>).viewModel as ParticipantDetailViewModel
