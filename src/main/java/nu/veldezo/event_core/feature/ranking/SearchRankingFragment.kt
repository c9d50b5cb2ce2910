package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.SearchFieldRankingsBinding
import app.extensions.observeBoolean
import app.search.SearchScrollListener
import ui.binding.BaseFragment
import nl.meetmijntijd.greatrun.R
import ranking.EmptyAction
import ranking.ParticipantAdapter
import ranking.SearchObserver
import ranking.SearchRankingFragmentArgs
import ranking.SearchRankingViewModel
import ranking.SearchResultObserver
import ranking.SearchRetryAction

class SearchRankingFragment : BaseFragment<SearchRankingViewModel, SearchFieldRankingsBinding>(
    R.layout.fragment_search_rankings,
    SearchRankingViewModel::class
) {

    private val args: SearchRankingFragmentArgs by navArgs()

    private var adapter: ParticipantAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied from the navigation arguments before any view exists, so the view model has its
        // race and filters before observers start.
        viewModel.raceId = args.rankingId
        viewModel.filters = args.filters
    }

    /**
     * The RecyclerView outlives nothing here but is cleared anyway so the adapter, whose click
     * lambda captures this fragment, is released when the view is destroyed.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ParticipantAdapter(
            convertAge = false,
            onParticipantClicked = { it.onParticipantClicked(adapter, sharedViewModel) },
            onLoadNext = EmptyAction,
            onRetry = SearchRetryAction(this),
            null
        )

        binding.recyclerView.setOnScrollChangeListener(SearchScrollListener(this))
        binding.recyclerView.adapter = adapter

        // Observers take the view lifecycle owner so they stop when the view is destroyed, not
        // when the fragment is.
        viewModel.empty.observeBoolean(viewLifecycleOwner, SearchObserver(this, 0))
        viewModel.loading.observeBoolean(viewLifecycleOwner, SearchObserver(this, 1))
        viewModel.participants.observe(viewLifecycleOwner, SearchObserver(this, 2))

        sharedViewModel.searchQuery.observe(viewLifecycleOwner, SearchResultObserver(this))
        sharedViewModel.errors.observe(viewLifecycleOwner, SearchObserver(this, 3))
    }

}
