/*
 * Builds the participant search results screen as one paged list. onViewCreated creates the
 * adapter with click and load-next handlers and attaches it with a scroll listener. It then
 * observes loading and participant data from this screen's view model, and profile and follow
 * changes from the activity's view model, each bound to the view lifecycle. onDestroyView detaches
 * the listener and the adapter and drops the adapter.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import ui.binding.BaseFragment
import app.databinding.SearchListBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import app.participants2.ParticipantsAdapter
import app.participants2.ParticipantClickHandler2
import app.participants2.LoadNextPageHandler
import app.participants2.SearchParticipantsObserver
import app.participants2.SearchParticipantsViewModel
import app.participants2.SelectedParticipantObserver
import search.SearchScrollListener

class SearchParticipantsFragment :
    BaseFragment<SearchParticipantsViewModel, SearchListBinding>(
        R.layout.fragment_search_participants,
        SearchParticipantsViewModel::class
    ) {

    /**
     * Adapter for participant results list
     */
    @JvmField var participantsAdapter: ParticipantsAdapter? = null

    override fun onDestroyView() {
        binding.list.setOnScrollChangeListener(null)
        binding.list.adapter = null
        participantsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handlers are passed as bound method references rather than as handler objects. No
        // empty-state arguments are given, so the adapter's default parameter values apply to
        // them.
        participantsAdapter = ParticipantsAdapter(
            onParticipantClick = ParticipantClickHandler2(this)::onItemSelected,
            onLoadNextClick = LoadNextPageHandler(this)::onLoadMore
        )
        binding.list.setOnScrollChangeListener(SearchScrollListener(this))
        binding.list.adapter = participantsAdapter

        // The observers numbered 0 to 3 are all SearchParticipantsObserver instances, and the
        // profile observer is registered last, after the follow-state observer.
        viewModel.showLoading.observeBoolean(viewLifecycleOwner, observer = SearchParticipantsObserver(this, 0))
        viewModel.isLoading.observeBoolean(viewLifecycleOwner, observer = SearchParticipantsObserver(this, 1))
        viewModel.participants.observe(viewLifecycleOwner, SearchParticipantsObserver(this, 2))

        // Participants followed or unfollowed anywhere come from the activity's MainViewModel, so
        // the results show their new state.
        activityViewModel.participantEvents.observe(viewLifecycleOwner, SelectedParticipantObserver(this))

        activityViewModel.profile.observe(viewLifecycleOwner, SearchParticipantsObserver(this, 3))
    }

    companion object {

        const val DEFAULT_POSITION = 0

    }

}
