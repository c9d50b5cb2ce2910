/*
 * Builds the find participants screen, which shows races in one list and participant results in a
 * second list. onViewCreated logs a view event, colours the pull-to-refresh and wires it to reload
 * races, and creates both adapters with their click and paging handlers. It then registers
 * observers on this screen's view model and on the activity's view model, all tied to the view
 * lifecycle. onDestroyView undoes the list wiring and drops both adapters, because the fragment
 * outlives its view.
 */
package nu.veldezo.event_core.feature.participants

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvent as m0_2
import app.analytics.AnalyticsEvent
import ui.binding.BaseFragment
import app.theme.EventColors as EventConfig
import app.databinding.ListScreenBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import app.participants2.FindParticipantsViewModel
import app.participants2.LoadNextPageAction
import app.participants2.OpenSettingsAction
import app.participants2.ParticipantClickHandler
import app.participants2.ParticipantObserver
import app.participants2.ParticipantsAdapter
import app.participants2.ParticipantsFragmentObserver
import app.participants2.RaceAdapter
import app.participants2.RaceSelectedHandler
import search.SearchScrollListener
import androidx.lifecycle.viewModelScope
import app.participants2.getRaces
import kotlinx.coroutines.launch

class FindParticipantsFragment :
    BaseFragment<FindParticipantsViewModel, ListScreenBinding>(
        R.layout.fragment_find_participants,
        FindParticipantsViewModel::class
    ) {

    /**
     * Adapter for participant races list
     */
    @JvmField var participantsAdapter: RaceAdapter? = null

    /**
     * Adapter for participant results list
     */
    @JvmField var resultsAdapter: ParticipantsAdapter? = null

    override fun onDestroyView() {
        // The scroll listener and the adapters' handlers are built with this fragment, so they are
        // detached from the views before super.onDestroyView is called.
        binding.secondaryList.setOnScrollChangeListener(null)
        binding.secondaryList.adapter = null
        binding.list.adapter = null

        resultsAdapter = null
        participantsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so coming back from the back stack logs the view
        // again.
        viewModel.analytics.sender.send(m0_2("find_participants_view", AnalyticsEvent.General()))

        binding.refreshLayout.run {
            // Event's own color if it has one, otherwise the app's primary color
            setColorSchemeColors(
                EventConfig.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventConfig.context, R.color.colorPrimary)
            )
            // The coroutine runs in viewModelScope, so a reload keeps going if the view is
            // destroyed and is cancelled only when the view model is cleared.
            setOnRefreshListener { viewModel.viewModelScope.launch { viewModel.getRaces() } }
        }

        participantsAdapter = RaceAdapter(RaceSelectedHandler(this))
        binding.list.adapter = participantsAdapter

        // Unlike the search screen's adapter, this one gets showEmptyState = true and an
        // empty-state click handler.
        resultsAdapter = ParticipantsAdapter(
            showEmptyState = true,
            onParticipantClick = ParticipantClickHandler(this),
            onEmptyClick = OpenSettingsAction(this),
            onLoadNextClick = LoadNextPageAction(this)
        )
        binding.secondaryList.setOnScrollChangeListener(SearchScrollListener(this))
        binding.secondaryList.adapter = resultsAdapter

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not add a second copy; every stream gets its own
        // ParticipantsFragmentObserver with a distinct number from 0 to 7.
        viewModel.showLoading.observeBoolean(viewLifecycleOwner, observer = ParticipantsFragmentObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, ParticipantsFragmentObserver(this, 1))
        viewModel.loading.observeBoolean(viewLifecycleOwner, observer = ParticipantsFragmentObserver(this, 2))
        viewModel.refreshing.observeBoolean(viewLifecycleOwner, observer = ParticipantsFragmentObserver(this, 3))
        viewModel.debouncedRaceId.observe(viewLifecycleOwner, ParticipantsFragmentObserver(this, 4))

        viewModel.races.observe(viewLifecycleOwner, ParticipantsFragmentObserver(this, 5))
        viewModel.participants.observe(viewLifecycleOwner, ParticipantsFragmentObserver(this, 6))

        // The profile (a change reloads the races) and followed or unfollowed participants come
        // from the activity's MainViewModel, not from this screen's own view model.
        activityViewModel.profile.observe(viewLifecycleOwner, ParticipantsFragmentObserver(this, 7))

        activityViewModel.participantEvents.observe(viewLifecycleOwner, ParticipantObserver(this))

    }

    companion object {

        const val DEFAULT_POSITION = 0

    }

}
