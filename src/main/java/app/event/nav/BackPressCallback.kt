/*
 * Ends the event main activity on back press with finishAfterTransition, so a return transition
 * can play before it closes.
 */
package app.event.nav

import androidx.activity.OnBackPressedCallback
import nu.veldezo.event_core.feature.event_main.EventMainActivity

class BackPressCallback(private val activity: EventMainActivity) :
    Function1<OnBackPressedCallback, Unit> {
    override fun invoke(onBackPressedCallback: OnBackPressedCallback) {
        activity.finishAfterTransition()
    }
}
