/*
 * Shows one participant in a bottom sheet: it loads the participant by the id in the navigation
 * arguments, lets the user follow or unfollow them, and places a child fragment for the race phase
 * before, during or after. Each participant emission rebinds the follow controls, refreshes the
 * stats and picks the child. The status, stats and profile streams and the local following flag
 * drive the screen through ParticipantDetailObserver instances picked by index. The id is handed
 * to the view model before the retrieval starts.
 */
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
import app.participantdetail.ParticipantDetailAfterFragment
import app.participantdetail.ParticipantDetailBeforeFragment
import app.participantdetail.ParticipantDetailBottomSheetFragmentArgs
import app.participantdetail.ParticipantDetailClickListener
import app.participantdetail.ParticipantDetailDuringFragment
import app.participantdetail.ParticipantDetailObserver
import app.participantdetail.ParticipantDetailViewModel
import app.participantdetail.RetrieveParticipantAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RaceState
import app.theme.EventColors

class ParticipantDetailBottomSheetFragment :
    BaseBottomSheetFragment<ParticipantDetailViewModel, ProfileBinding>(
        R.layout.fragment_participant_detail_bottom_sheet,
        ParticipantDetailViewModel::class
    ) {

    /**
     * Carries the participantId passed to setParticipantId and to the retrieval below.
     */
    val args by navArgs<ParticipantDetailBottomSheetFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                // The sheet can be dragged straight from expanded to hidden, with no collapsed
                // stop on the way.
                behavior.skipCollapsed = true
            }
    }

    /**
     * Logs the follow tap and follows the participant; the follow button shows its progress while
     * the call runs.
     */
    fun followParticipant(participant: Participant) {
        viewModel.analytics.tracker.track(
            AnalyticsEvent(
                "participant_detail_click_follow",
                AnalyticsEvent.Participant(participant.participantId)
            )
        )

        // Set before the coroutine starts so the progress observer sees it at once; it goes back
        // to false only after the repository call finishes.
        following.value = true
        lifecycleScope.launch {
            // isFollowing comes from the participant passed in, which is the one captured when the
            // click listener was last bound.
            if (participant.isFollowing) {
                viewModel.participantsRepository.unfollowParticipant(participant.participantId)
            } else {
                viewModel.participantsRepository.followParticipant(participant.participantId, null)
            }
            following.value = false
        }
    }

    /** True while a follow or unfollow call runs. */
    private val following = MutableLiveData(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event's secondary colour is used when set; otherwise the app's accent colour.
        binding.progressView.finishedStrokeColor = EventColors.currentEvent?.colorSecondary
            ?.let {
                Color.parseColor(it)
            }
            ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)

        viewModel.setParticipantId(args.participantId)
        // Runs in the fragment's lifecycle scope, after the view model already knows the id.
        lifecycleScope.launch { RetrieveParticipantAction(viewModel, args.participantId).invoke() }

        viewModel.status.observeBoolean(viewLifecycleOwner, ParticipantDetailObserver(this, 1))
        viewModel.stats.observe(viewLifecycleOwner, ParticipantDetailObserver(this, 3))
        following.observe(viewLifecycleOwner, ParticipantDetailObserver(this, 2))
        viewModel.noProfile.observeValue(viewLifecycleOwner, ParticipantDetailObserver(this, 5))
        viewModel.hasProfile.observeValue(viewLifecycleOwner, ParticipantDetailObserver(this, 6))
        viewModel.profileRepository.observeProfile()
            .observe(viewLifecycleOwner, ParticipantDetailObserver(this, 0))

        // Each emission rebinds both click listeners with the latest participant, so a follow tap
        // acts on its current follow state.
        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            participant ?: return@observe
            binding.followButton.setProfileState(participant)
            binding.followButton.setOnClickListener(ParticipantDetailClickListener(this, participant, 0))
            binding.followToggle.setOnClickListener(ParticipantDetailClickListener(this, participant, 1))
            viewModel.refreshStats()
            showStage(participant.state.raceState)
        }
    }

    /** Shows the part of the sheet for the participant's race phase: before, during or after. */
    private fun showStage(raceState: RaceState) {
        // The when covers every RaceState without an else, so a new phase must get a branch here
        // before this compiles.
        val stage = when (raceState) {
            RaceState.BEFORE -> ParticipantDetailBeforeFragment::class.java
            RaceState.DURING -> ParticipantDetailDuringFragment::class.java
            RaceState.AFTER -> ParticipantDetailAfterFragment::class.java
        }
        // Replaces the child only when the phase changes: two DURING emissions keep the first
        // DURING child and its state, while a later AFTER swaps it; commitNow applies the swap
        // before returning.
        if (childFragmentManager.findFragmentById(R.id.content)?.javaClass != stage) {
            childFragmentManager.beginTransaction().replace(R.id.content, stage, null).commitNow()
        }
    }

    companion object {
        /** The sheet opens expanded. */
        const val initialState = BottomSheetBehavior.STATE_EXPANDED
    }
}
