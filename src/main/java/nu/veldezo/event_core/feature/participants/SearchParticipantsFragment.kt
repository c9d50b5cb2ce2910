package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import ui.binding.BaseFragment
import app.databinding.SearchListBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import app.participants2.ParticipantsAdapter
import participants.SearchClickHandler
import participants.SearchLoadNextPageAction
import app.participants2.SearchParticipantsObserver
import app.participants2.SearchParticipantsViewModel
import participants.SearchRaceObserver
import search.SearchScrollListener

class SearchParticipantsFragment :
    BaseFragment<SearchParticipantsViewModel, SearchListBinding>(
        R.layout.fragment_search_participants,
        SearchParticipantsViewModel::class
    ) {

    /**
     * Adapter for participant results list
     */
    var participantsAdapter: ParticipantsAdapter? = null

    /**
     * Listener and adapter are cleared before the base teardown so the destroyed RecyclerView
     * holds no reference to this fragment.
     */
    override fun onDestroyView() {
        binding.recyclerView.setOnScrollChangeListener(null)
        binding.recyclerView.adapter = null
        participantsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        participantsAdapter = ParticipantsAdapter(
            participantClickHandler = SearchClickHandler(this),
            loadNextPageAction = SearchLoadNextPageAction(this)
        )
        binding.recyclerView.setOnScrollChangeListener(SearchScrollListener(this))
        binding.recyclerView.adapter = participantsAdapter

        // The number passed to SearchParticipantsObserver chooses which stream it handles; keep
        // each number with its LiveData.
        viewModel.showLoading.observeBoolean(viewLifecycleOwner, unitObserver = SearchParticipantsObserver(this, 0))
        viewModel.isLoading.observeBoolean(viewLifecycleOwner, unitObserver = SearchParticipantsObserver(this, 1))
        viewModel.participants.observe(viewLifecycleOwner, SearchParticipantsObserver(this, 2))

        // Race selection is read from the shared eventViewModel so this search follows the race
        // chosen elsewhere.
        eventViewModel.selectedRace.observe(viewLifecycleOwner, SearchRaceObserver(this))

        eventViewModel.participantUpdates.observe(viewLifecycleOwner, SearchParticipantsObserver(this, 3))
    }

    companion object {

        const val DEFAULT_POSITION = 0

    }

}
