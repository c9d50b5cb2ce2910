/*
 * Fetches one page of events for an optional filter and hands it to the view model. When a filter
 * exists, its fields are packed into a string-keyed map and turned into JSON with the repository's
 * Moshi instance. Without a filter, null is sent instead. Only a non-null unwrapped page resets
 * the events mediator and is processed.
 */
package app.eventsmap

import app.extensions.apiCall
import app.extensions.unwrapData
import app.race.EventFilter
import com.squareup.moshi.Types
import nu.veldezo.event_core.clear as reset

class RetrieveWithFilterAction(
    private val viewModel: EventsFilterMapViewModel,
    private val filter: EventFilter?
) {

    suspend operator fun invoke() {

        // filterJson stays null when filter is null, so fetchEvents receives null rather than an
        // empty JSON object.
        val filterJson = filter?.let {

            val filterPayload = mutableMapOf<String, Any?>()
            filterPayload["query"] = it.query
            filterPayload["sport"] = it.sports
            // A null dateRange puts null under the date key.
            filterPayload["date"] = it.dateRange?.bounds
            filterPayload["country"] = it.country
            filterPayload["distance"] = it.distance
            filterPayload["state"] = it.states
            filterPayload["radius"] = it.radius
            filterPayload["sort_by"] = it.sortBy
            filterPayload["sort_desc"] = it.sortDesc

            viewModel.eventRepository.moshi
                .adapter<Map<String, Any?>>(
                    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                )
                .toJson(filterPayload)
        }

        val response = apiCall { viewModel.eventRepository.fetchEvents(filterJson) }
        val page = response.unwrapData()
        // The mediator is reset only after a page arrives, so a failed or empty response leaves
        // the earlier events in place.
        if (page != null) {
            viewModel.eventsMediator.reset()
            // The flag is true only for a non-null filter whose isEmpty() is false; a null filter
            // gives false.
            viewModel.processPage(page, filter?.isEmpty() == false)
        }
    }
}
