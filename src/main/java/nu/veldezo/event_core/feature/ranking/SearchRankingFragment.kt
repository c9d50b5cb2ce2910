package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.SearchFieldBinding3 as SearchFieldRankingsBinding
import search.SearchScrollListener
import ui.binding.BaseFragment
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.navigate
import ranking.ParticipantAdapter
import ranking.SearchObserver
import ranking.SearchRankingFragmentArgs
import ranking.SearchRankingViewModel
import ranking.SearchNextPageAction

class SearchRankingFragment : BaseFragment<SearchRankingViewModel, SearchFieldRankingsBinding>(
    R.layout.fragment_search_rankings,
    SearchRankingViewModel::class
) {

    private val args: SearchRankingFragmentArgs by navArgs()

    var adapter: ParticipantAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied from the navigation arguments before any view exists. The view model's raceId
        // holds the ranking (whose stored filter applies) and its rankingId the race.
        viewModel.raceId = args.rankingId
        viewModel.rankingId = args.raceId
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
            clickHandler = { navigate(requireContext(), it.navigationAction) },
            nextClickListener = SearchNextPageAction(this)
        )

        binding.recyclerView.setOnScrollChangeListener(SearchScrollListener(this))
        binding.recyclerView.adapter = adapter

        // Observers take the view lifecycle owner so they stop when the view is destroyed, not
        // when the fragment is; the binding shows the loading state and passes the typed query on.
        viewModel.participants.observe(viewLifecycleOwner, SearchObserver(this))
    }

}
