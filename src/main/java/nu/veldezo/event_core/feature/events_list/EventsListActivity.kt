/*
 * Shows a pull-to-refresh list of events. On creation it sets the transition animation, sends an
 * "event_overview_view" analytics event, makes the refresh gesture reload events in the view
 * model's scope, and attaches an adapter whose load-next action asks for more pages. The view
 * model's loading and events values are then observed for as long as this activity's lifecycle
 * lasts.
 */
package nu.veldezo.event_core.feature.events_list

import android.os.Bundle
import app.analytics.AnalyticsEvent as m0_2
import androidx.lifecycle.viewModelScope
import events.list.retrieveEvents
import kotlinx.coroutines.launch
import events.list.EventClickHandler
import events.list.EventsAdapter
import events.list.EventsListObserver
import events.list.EventsListViewModel
import events.list.LoadNextPageAction
import nl.meetmijntijd.greatrun.R
import app.databinding.RefreshListBinding
import app.base.BaseActivity
import app.analytics.AnalyticsEvent
import app.extensions.resolveThemeAttribute as colorResOf

class EventsListActivity :
    BaseActivity<EventsListViewModel, RefreshListBinding>(R.layout.activity_events_list, EventsListViewModel::class) {

    lateinit var eventsAdapter: EventsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)

        super.onCreate(savedInstanceState)

        viewModel.analytics.sender.send(m0_2("event_overview_view", AnalyticsEvent.Empty))

        dataBinding.refreshLayout.apply {
            setColorSchemeColors(colorResOf(R.attr.colorPrimary))
            // Pull-to-refresh reloads in the view model's scope.
            setOnRefreshListener { viewModel.viewModelScope.launch { viewModel.retrieveEvents() } }
        }

        // The adapter hides favourites and gets null as its third argument; both the click handler
        // and the load-next action keep a reference to this activity.
        eventsAdapter =
            EventsAdapter(showFavorites = false, EventClickHandler(this), null, onLoadNext = LoadNextPageAction(
                this
            )
            )


        dataBinding.recycler.apply {
            adapter = eventsAdapter
        }

        // Both observers are the same class and differ only by index: 0 is used for loading and 1
        // for the events list.
        viewModel.loading.observe(this, EventsListObserver(this,0))
        viewModel.events.observe(this, EventsListObserver(this,1))
    }
}
