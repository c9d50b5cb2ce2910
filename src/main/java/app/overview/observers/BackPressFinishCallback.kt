/*
 * Back-press handler written as a function: it ignores the given callback and finishes the
 * activity, letting any activity transition run first.
 */
package app.overview.observers

import androidx.activity.OnBackPressedCallback
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity

class BackPressFinishCallback(private val activity: MireRiaMainActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finishAfterTransition()
    }
}
