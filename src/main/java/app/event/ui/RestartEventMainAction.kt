/*
 * When invoked as a function, opens the event main screen for the given event, then finishes this
 * activity and those below it in the task that share its affinity.
 */
package app.event.ui

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.event_main.EventMainActivity

class RestartEventMainAction(private val fragment: EventDetailBottomSheetFragment, private val event: Event) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(
            EventMainActivity.createIntent(
                fragment.requireActivity(),
                event
            )
        )
        // If the fragment is detached, activity?. skips this step, although requireActivity above
        // would already have thrown.
        fragment.activity?.finishAffinity()
    }
}
