/*
 * Shows search results through EventsAdapter, whose items are rebuilt from the view model's
 * results on each emission. Paging is driven by the list: the adapter calls retrieveNextPage
 * through onLoadNext. Requests to close the screen and to focus the field arrive as LiveData
 * flags.
 */
package nu.veldezo.event_core.feature.search_events

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.RecyclerInputBinding
import app.eventsmap.EventNavigator
import app.search.SearchEventsViewModel
import events.list.EventsAdapter
import nl.meetmijntijd.greatrun.R
import ui.binding.BaseFragment

/**
 * Searches events by the typed text (the layout binds the field to the view model's query):
 * results page in as the list reaches its end, and a result opens the event's detail sheet.
 */
class SearchEventsFragment : BaseFragment<SearchEventsViewModel, RecyclerInputBinding>(
    R.layout.fragment_search_events,
    SearchEventsViewModel::class
) {
    private var adapter: EventsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = EventsAdapter(
            showFavorites = false,
            onItemClick = { EventNavigator.navigateToEvent(it.id, navController) },
            onFavoriteClick = null,
            onLoadNext = { viewModel.retrieveNextPage() }
        )
        this.adapter = adapter
        binding!!.recyclerView.adapter = adapter

        viewModel.results.observe(viewLifecycleOwner) { events ->
            adapter.items.clear()
            adapter.items.addAll(events)
            // The load-next row asks for the next page when it is shown.
            if (viewModel.pagination?.links?.next != null) adapter.items.add("load_next")
            adapter.notifyDataSetChanged()
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { close ->
            if (close == true) navController.popBackStack()
        }
        viewModel.focusRequest.observe(viewLifecycleOwner) { focus ->
            if (focus == true) {
                // Moves focus to the query field and asks the input method to show the keyboard
                // for it.
                val input = binding!!.inputEditText
                input.requestFocus()
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onDestroyView() {
        // The list drops its adapter here, so the old adapter is not held after the view is gone.
        binding?.recyclerView?.adapter = null
        adapter = null
        super.onDestroyView()
    }
}
