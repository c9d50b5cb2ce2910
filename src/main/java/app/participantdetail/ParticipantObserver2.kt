/*
 * Rebinds the participant detail fragment's views on every non-null participant emission and
 * ignores nulls. Each emission restarts two one-second loops in the view model scope: an
 * elapsed-time text loop and a stats refresh loop. Before each new loop starts, the previous one
 * is cancelled, so at most one of each runs per view model. The observer also fills the position
 * and gender texts, the disclaimer and unlock visibility, and wires the map and rankings click
 * listeners.
 */
package app.participantdetail

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.shared.data.model.Gender

class ParticipantObserver2(private val f: ParticipantDetailDuringFragment) : Observer<Participant?> {
    override fun onChanged(participant: Participant?) {
        participant?.let {
            with(f) {
                binding.setParticipant(it)
                // This also cancels any before-start countdown, so the screen switches fully to
                // elapsed-time mode.
                viewModel.cancelTimers()
                viewModel.duringTimerJob = viewModel.viewModelScope.launch {
                    // The loop runs until the job is cancelled or viewModelScope is cleared.
                    while (true) {
                        viewModel.liveTimer.value = it.getElapsedTimeText()
                        delay(1000)
                    }
                }

                // cancelTimers does not cover autoRefreshJob, so it is cancelled separately before
                // being replaced.
                viewModel.autoRefreshJob?.cancel()
                viewModel.autoRefreshJob = viewModel.viewModelScope.launch {
                    while (true) {
                        viewModel.refreshStats()
                        delay(1000)
                    }
                }

                // `participant` is the same non-null value as `it` inside this block.
                val gender = participant.gender
                val result = participant.positions
                val race = participant.race
                // If the race or its statistics are missing, a default RaceStats is used, and
                // absent counts then fall back to 0.
                val stats = race?.statistics ?: RaceStats()

                with(binding) {
                    // The overall position is shown as its number, for example 12 becomes "12", or
                    // "-" when unknown.
                    distanceText.text = result.overall?.toString() ?: "-"
                    paceText.text = getString(
                        R.string.participant_detail_overall_position_description,
                        stats.totalParticipantsCount ?: 0
                    )

                    rankText.text = result.gender?.toString() ?: "-"
                    // A gender outside MALE and FEMALE, including null, gets empty text.
                    timeText.text = when (gender) {
                        Gender.MALE ->
                            getString(
                                R.string.participant_detail_gender_position_male_description,
                                stats.maleParticipantsCount ?: 0
                            )

                        Gender.FEMALE ->
                            getString(
                                R.string.participant_detail_gender_position_female_description,
                                stats.femaleParticipantsCount ?: 0
                            )

                        else -> ""
                    }

                    // The gender rank and its description are hidden together whenever the gender
                    // has no description.
                    val goneOrVisible =
                        if (gender != Gender.MALE && gender != Gender.FEMALE) View.GONE else View.VISIBLE

                    rankText.visibility = goneOrVisible
                    timeText.visibility = goneOrVisible

                }

                (binding.root as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)

                // When splitsAdapter is null, no splits are submitted.
                splitsAdapter?.submitSplits(participant.splits, participant.start)

                // The note text mirrors liveTimer, which the elapsed-time loop updates every
                // second.
                viewModel.liveTimer.observe(viewLifecycleOwner, Observer {
                    binding.noteText.text = it
                })

                with(binding.container) {
                    // The container responds to taps only for a followed participant. A tap opens
                    // the map listener with mode 1 and then logs the rankings event.
                    isEnabled = participant.isFollowing
                    setOnClickListener {
                        ParticipantMapClickListener(f, participant, 1).onClick(it)
                        viewModel.onShowRankingsClicked(participant.participantId)
                    }
                }

                // Hide the unlock message when participant is already following
                binding.detailText.visibility =
                    if (participant.isFollowing) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                // The action button uses the same map listener with mode 0 and no analytics event.
                binding.actionButton.setOnClickListener {
                    ParticipantMapClickListener(f, participant, 0).onClick(it)
                }

                // A missing race defaults to the gun-time disclaimer. The `when` covers both start
                // types.
                binding.nameText.setText(
                    when (race?.startType ?: RaceStartType.GUNTIME) {
                        RaceStartType.CHIPTIME -> R.string.participant_detail_data_disclaimer_chiptime
                        RaceStartType.GUNTIME -> R.string.participant_detail_data_disclaimer_guntime
                    }
                )
            }
        }
    }
}
