/*
 * Counts down to a participant's start on the detail sheet. Each non-null participant from the
 * sheet's ViewModel cancels the running timers and launches StartBeforeTimerAction in
 * viewModelScope, kept as beforeTimerJob. A second observer turns timeRemaining, a map keyed by
 * TimeUnit, into three text fields. The job lives in the ViewModel's scope, so onDestroyView must
 * cancel it.
 */
package app.participantdetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.StatsBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import ui.binding.BaseFragment

/**
 * The participant detail sheet's part before the start: the countdown to the participant's start
 * in days and hours:minutes:seconds.
 */
class ParticipantDetailBeforeFragment :
    BaseFragment<ParticipantDetailViewModel, StatsBinding>(
        R.layout.participant_detail_before,
        ParticipantDetailViewModel::class
    ) {

    /**
     * Borrowed from the parent sheet, not created here, so the sheet and all its parts share one
     * participant and one set of timers.
     */
    override val viewModel: ParticipantDetailViewModel
        get() = requireParentFragment().sheetViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            participant ?: return@observe
            // Cancelling first keeps a single countdown running when the participant is emitted
            // again.
            viewModel.cancelTimers()
            viewModel.beforeTimerJob = viewModel.viewModelScope.launch {
                StartBeforeTimerAction(participant, viewModel).invoke()
            }
        }

        viewModel.timeRemaining.observe(viewLifecycleOwner) { remaining ->
            // Days stay unpadded; hours, minutes and seconds read as "05:07:09".
            val days = remaining[TimeUnit.DAYS] ?: 0
            binding.firstValue.text = days.toString()
            // The plural form follows the day count: 1 picks the singular form, and 0 or 3 follow
            // the locale's other rules.
            binding.secondValue.text = resources.getQuantityString(R.plurals.general_unit_days, days.toInt())
            binding.thirdValue.text = "%02d:%02d:%02d".format(
                remaining[TimeUnit.HOURS], remaining[TimeUnit.MINUTES], remaining[TimeUnit.SECONDS]
            )
        }
    }

    override fun onDestroyView() {
        viewModel.cancelTimers()
        super.onDestroyView()
    }
}
