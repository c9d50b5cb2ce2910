/*
 * Fills the after-race sheet from the parent sheet's view model. Stats updates bind the stats to
 * the layout. Each participant update rewrites the texts, the splits, the click listeners and the
 * disclaimer in one observer, so a new participant replaces all of them at once. The binding's
 * text views are reused for positions, so paceTextView holds the overall position and
 * placeTextView the gender position.
 */
package app.participantdetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventDetailBinding11
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.shared.data.model.Gender
import ui.binding.BaseFragment

/**
 * The participant detail sheet's part after the race: finish time and stats, positions overall
 * and by gender, splits, and the share-result and rankings buttons.
 */
class ParticipantDetailAfterFragment :
    BaseFragment<ParticipantDetailViewModel, EventDetailBinding11>(
        R.layout.participant_detail_after,
        ParticipantDetailViewModel::class
    ) {

    /**
     * Taken from the parent fragment, so this part sees the same participant as the sheet;
     * requireParentFragment throws if there is no parent.
     */
    override val viewModel: ParticipantDetailViewModel
        get() = requireParentFragment().sheetViewModel()

    /**
     * One adapter for the fragment's whole life; its splits are replaced on each participant
     * update.
     */
    private val splitsAdapter = SplitAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = splitsAdapter

        // The layout's viewModel variable receives the stats value, not the view model.
        viewModel.stats.observe(viewLifecycleOwner) { binding.setViewModel(it) }

        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            participant ?: return@observe
            binding.setParticipant(participant)
            // Falls back to the elapsed time when there is no finish time to format.
            binding.emptyTextView.text = participant.formatFinishTime() ?: participant.getElapsedTimeText()

            // A missing race or missing statistics give an empty RaceStats, so the counts below
            // fall back to 0.
            val stats = participant.race?.statistics ?: RaceStats()
            // Shows "-" when there is no overall position.
            binding.paceTextView.text = participant.positions.overall?.toString() ?: "-"
            binding.speedTextView.text = getString(
                R.string.participant_detail_overall_position_description,
                stats.totalParticipantsCount ?: 0
            )
            binding.placeTextView.text = participant.positions.gender?.toString() ?: "-"
            // Only male and female have a participant count; any other gender gets no text, and
            // both views are hidden below.
            binding.timeTextView.text = when (participant.gender) {
                Gender.MALE -> getString(
                    R.string.participant_detail_gender_position_male_description,
                    stats.maleParticipantsCount ?: 0
                )
                Gender.FEMALE -> getString(
                    R.string.participant_detail_gender_position_female_description,
                    stats.femaleParticipantsCount ?: 0
                )
                else -> ""
            }
            val hasGender = participant.gender == Gender.MALE || participant.gender == Gender.FEMALE
            binding.placeTextView.isVisible = hasGender
            binding.timeTextView.isVisible = hasGender

            splitsAdapter.submitSplits(participant.splits, participant.start)

            // The same listener class serves both controls; the last argument tells them apart, 0
            // for the action button and 1 for the header.
            binding.actionButton.setOnClickListener(ParticipantActionListener(this, participant, 0))
            binding.headerLayout.setOnClickListener(ParticipantActionListener(this, participant, 1))

            binding.titleTextView.setText(
                when (participant.race?.startType ?: RaceStartType.GUNTIME) {
                    RaceStartType.CHIPTIME -> R.string.participant_detail_data_disclaimer_chiptime
                    RaceStartType.GUNTIME -> R.string.participant_detail_data_disclaimer_guntime
                }
            )
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
