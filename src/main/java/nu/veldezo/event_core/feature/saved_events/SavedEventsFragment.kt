/*
 * Shows a list of events with favourite toggles. onViewCreated inflates an empty-state layout into
 * the frame and sets pull-to-refresh to reload favourites through the view model. It also attaches
 * an events adapter whose callbacks hold this fragment, and observes five streams. All observers
 * share one type, told apart by an index from 0 to 4, and are bound to the view lifecycle so they
 * stop with the view.
 */
package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import app.databinding.EventListBinding2 as FragmentSavedEventsBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import app.savedevents.LoadNextPageAction
import app.savedevents.OpenEventLambda
import app.savedevents.SavedEventsObserver
import app.savedevents.SavedEventsViewModel
import app.savedevents.ToggleFavoriteLambda
import ui.binding.BaseFragment
import events.list.EventsAdapter
import nl.meetmijntijd.greatrun.R
import views.colorResOf

class SavedEventsFragment :
    BaseFragment<SavedEventsViewModel, FragmentSavedEventsBinding>(
        R.layout.fragment_saved_events,
        SavedEventsViewModel::class
    ) {

    lateinit var eventsAdapter: EventsAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Empty view
        layoutInflater.inflate(R.layout.saved_events_empty, binding.frameLayout, true)

        // Swipe refresh
        binding.swipeRefresh.also {
            it.setColorSchemeColors(it.colorResOf(R.attr.colorPrimary))
            // A pull only calls retrieveFavorites; the loading stream observed below reaches the
            // observer at index 2.
            it.setOnRefreshListener { viewModel.retrieveFavorites() }
        }

        // showFavorites is true here, and each callback holds this fragment, so the adapter is
        // built anew for every view.
        eventsAdapter = EventsAdapter(
            showFavorites = true,
            onItemClick = OpenEventLambda(this),
            onFavoriteClick = ToggleFavoriteLambda(this),
            onLoadNext = LoadNextPageAction(this)
        )

        binding.recyclerView.adapter = eventsAdapter

        // Observe
        mainViewModel.currentEvent.observeEvent(
            viewLifecycleOwner,
            SavedEventsObserver(this, 0)
        )
        viewModel.eventsMap.observe(
            viewLifecycleOwner,
            SavedEventsObserver(this, 1)
        )
        viewModel.loading.observeBoolean(
            viewLifecycleOwner,
            SavedEventsObserver(this, 2)
        )
        viewModel.total.observe(
            viewLifecycleOwner,
            SavedEventsObserver(this, 3)
        )
        viewModel.events.observe(
            viewLifecycleOwner,
            SavedEventsObserver(this, 4)
        )
    }
}
