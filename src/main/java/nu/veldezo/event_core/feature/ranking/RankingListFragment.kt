/*
 * Ranking screen for one race, with a ranking list in one RecyclerView and a participant list with
 * a header in a second. The race last viewed is restored from preferences. A picked race comes
 * back as a fragment result, which is saved, logged and selected. Pull to refresh calls
 * viewModel.refresh. Every view model stream is observed with viewLifecycleOwner, mostly through
 * RankingListObserver instances that hold this fragment and an integer, so the observers reach the
 * views and adapters through this fragment.
 */
package nu.veldezo.event_core.feature.ranking

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvent
import androidx.fragment.app.setFragmentResultListener
import ui.binding.BaseFragment
import app.databinding.EventActionBinding2
import app.extensions.editPreferences
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import app.extensions.observeOnce
import listeners.RankingInfoClickListener
import nl.meetmijntijd.greatrun.R
import app.preferences.PreferenceStore
import app.preferences.SaveLastViewedRanking
import app.preferences.SaveLastViewedRankingRace
import ranking.LoadNextPageHandler
import ranking.LoadPreviousPageHandler
import ranking.OpenSettingsHandler
import ranking.ParticipantAdapter
import ranking.ParticipantClickHandler
import ranking.ParticipantObserver
import ranking.RaceStateObserver
import ranking.RankingAdapter
import ranking.RankingListClickHandler
import ranking.RankingListObserver
import ranking.RankingObserver
import ranking.RankingViewModel
import scrolling.RankingScrollListener
import app.theme.EventColors

class RankingListFragment :
    BaseFragment<RankingViewModel, EventActionBinding2>(R.layout.fragment_ranking_list, RankingViewModel::class) {

    /**
     * Public fields that the handlers and observers built with this fragment can reach; they are
     * non-null only between onViewCreated and onDestroyView.
     */
    @JvmField var listAdapter: RankingAdapter? = null
    @JvmField var headerAdapter: ParticipantAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Start with the last viewed race, if any
        viewModel.selectRace(PreferenceStore.defaultPreferences.getLong("last_viewed_ranking_race", -1L).takeIf { it != -1L })

        // Receives the race picker's result under request_selected_race; a bundle without
        // key_selected_race yields -1L, which is then saved and selected unchanged rather than
        // mapped to null.
        setFragmentResultListener("request_selected_race") { _, result ->
            val selectedRace = result.getLong("key_selected_race", -1L)
            PreferenceStore.defaultPreferences.editPreferences(operation = SaveLastViewedRankingRace(selectedRace))
            // Clears the saved ranking whenever the race changes, so a ranking remembered for the
            // previous race is not restored.
            PreferenceStore.defaultPreferences.editPreferences(operation = SaveLastViewedRanking(null))
            viewModel.analytics.sender.send(AnalyticsEvent("rankings_click_race", AnalyticsEvent.Race(selectedRace)))
            viewModel.selectRace(selectedRace)
        }
    }

    /**
     * Detach both adapters and the scroll listener before dropping the fields, because each holds
     * a reference to this fragment.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        binding.secondRecyclerView.setOnScrollChangeListener(null)
        binding.secondRecyclerView.adapter = null

        listAdapter = null
        headerAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.sender.send(AnalyticsEvent("rankings_view", AnalyticsEvent.General()))

        binding.swipeRefresh.setColorSchemeColors(
            EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
        )
        // A pull gesture only asks the view model to reload; the spinner is driven by the
        // refreshing stream observed below.
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        listAdapter = RankingAdapter(RankingListClickHandler(this))
        binding.recyclerView.adapter = listAdapter

        // header = true marks this adapter's header variant, and each of its handlers receives
        // this fragment.
        headerAdapter = ParticipantAdapter(
            header = true,
            clickHandler = ParticipantClickHandler(this),
            prevClickListener = LoadPreviousPageHandler(this),
            nextClickListener = LoadNextPageHandler(this),
            settingsListener = OpenSettingsHandler(this)
        )
        binding.frame.layoutTransition.setAnimateParentHierarchy(false)
        // Scroll changes of the participant list go to a listener that holds this fragment; it is
        // removed again in onDestroyView.
        binding.secondRecyclerView.setOnScrollChangeListener(RankingScrollListener(this))
        binding.secondRecyclerView.adapter = headerAdapter

        binding.toolbar.root.setOnClickListener(RankingInfoClickListener(this))

        // The integer given to RankingListObserver differs for each stream it watches: every value
        // from 0 to 14 is used exactly once in this method.
        viewModel.loading.observeBoolean(viewLifecycleOwner, RankingListObserver(this, 0))
        viewModel.listClickEvent.observe(viewLifecycleOwner, RankingListObserver(this, 6))
        viewModel.searchClickEvent.observe(viewLifecycleOwner, RankingListObserver(this, 7))
        viewModel.filterClickEvent.observe(viewLifecycleOwner, RankingListObserver(this, 8))
        viewModel.infoClickEvent.observe(viewLifecycleOwner, RankingListObserver(this, 9))
        viewModel.participantCardClickEvent.observe(viewLifecycleOwner, RankingListObserver(this, 10))
        // races uses observeOnce, unlike the other streams, which use observe.
        viewModel.races.observeOnce(viewLifecycleOwner, RankingListObserver(this, 11))
        viewModel.rankings.observe(viewLifecycleOwner, RankingListObserver(this, 12))
        viewModel.selectedRanking.observe(viewLifecycleOwner, RankingObserver(this))
        viewModel.selectedRace.observe(viewLifecycleOwner, RaceStateObserver(this))
        viewModel.linkedParticipant.observe(viewLifecycleOwner, RankingListObserver(this, 13))
        viewModel.hasLinkedParticipant.observe(viewLifecycleOwner, RankingListObserver(this, 14))
        viewModel.results.observe(viewLifecycleOwner, RankingListObserver(this, 1))
        viewModel.participants.observe(viewLifecycleOwner, RankingListObserver(this, 2))
        // Participant changes come from the activity's view model, so a follow changed on another
        // screen reaches this list; a pull to refresh fetches the race's rankings again.
        activityViewModel.participantEventsView.observe(viewLifecycleOwner, ParticipantObserver(this))
        viewModel.refreshing.observeBoolean(viewLifecycleOwner, RankingListObserver(this, 3))
        viewModel.pendingRefresh.observeEvent(viewLifecycleOwner, RankingListObserver(this, 4))
        viewModel.filterEnabled.observe(viewLifecycleOwner, RankingListObserver(this, 5))
    }

    companion object {
        /** Read (and ignored) by the decompiled observers of ranking/RankingListObserver. */
        @JvmField val initialIndex = 0
    }
}
