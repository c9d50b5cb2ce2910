package nu.veldezo.event_core.feature.participant_detail

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsEvent
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ProfileBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeValue
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import app.participantdetail.ParticipantDetailBottomSheetFragmentArgs
import app.participantdetail.ParticipantDetailViewModel
import app.theme.EventColors

/**
 * Bottom sheet with one participant's status, progress and stats; the participant id comes from
 * the navigation arguments.
 */
class ParticipantDetailBottomSheetFragment :
    BaseBottomSheetFragment<ParticipantDetailViewModel, ProfileBinding>(
        R.layout.fragment_participant_detail_bottom_sheet,
        ParticipantDetailViewModel::class
    ) {

    private val navArgs by navArgs<ParticipantDetailBottomSheetFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                // The sheet is not forced open here, but a swipe down dismisses it instead of
                // collapsing it.
                behavior.skipCollapsed = true
            }
    }

    /**
     * Logs the follow tap, shows rankings while the action sheet is open, and hides them again
     * when it is dismissed.
     */
    fun followParticipant(participant: Participant) {
        viewModel.analytics.tracker.log(
            AnalyticsEvent(
                "participant_detail_click_follow",
                AnalyticsEvent.Participant(participant.participantId)
            )
        )

        viewModel.setRankingsVisible(true)

        participantActions.show(
            requireContext(),
            participant,
            onDismiss = {
                viewModel.setRankingsVisible(false)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event's secondary colour wins, otherwise the app accent colour.
        binding.progressView.finishedStrokeColor = EventColors.currentEvent?.colorSecondary
            ?.let {
                Color.parseColor(it)
            }
            ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)

        // The id must be set before the observers below so the participant data is loaded for this
        // sheet.
        viewModel.setParticipantId(navArgs.participantId)

        // A follow event is ignored until the participant has loaded; the emitted id itself is not
        // used.
        participantActions.followEvent.observe(viewLifecycleOwner) { id ->
            viewModel.participant.value?.let { participant ->
                followParticipant(participant)
            }
        }

        viewModel.status.observeBoolean(viewLifecycleOwner) {
        }

        viewModel.participant.observe(viewLifecycleOwner) {
            binding.status = it.status
            binding.progressView.setProgress(it.progress)
            binding.progressLabelText.setText(it.progressLabelRes)
        }

        viewModel.rankingsVisible.observe(viewLifecycleOwner) {
            binding.rankingsVisible = it
        }

        // Stats stay visible while the participant is not finished even without data; an unset
        // finished state counts as finished.
        viewModel.stats.observe(viewLifecycleOwner) { stats ->
            binding.participantStats.root.isVisible = stats != null || viewModel.isNotFinished.value ?: false
        }

        viewModel.isNotFinished.observe(viewLifecycleOwner) { isNotFinished ->
            binding.isNotFinished = isNotFinished
        }

        viewModel.noProfile.observeValue(viewLifecycleOwner) { noProfile ->
            binding.noProfile = noProfile
        }

        viewModel.hasProfile.observeValue(viewLifecycleOwner) { hasProfile ->
            binding.hasProfile = hasProfile
        }
    }
}
