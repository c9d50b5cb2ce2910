/*
 * Opens the main screen for the chosen event, then finishes this activity and those below it in
 * the task sharing its affinity.
 */
package events.list

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.events_list.EventsListActivity

class OpenEventAction(
    private val activity: EventsListActivity,
    private val event: Event,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(EventMainActivity.createIntent(activity, event))
        activity.finishAffinity()
    }
}
