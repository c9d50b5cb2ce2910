/*
 * Logs a tap on one social link through the explore view model's analytics sender, then opens the
 * link's URL from the fragment.
 */
package app.explore

import android.view.View
import app.analytics.AnalyticsEvent
import app.util.openUrl
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * Opens one of the organiser's social links on the explore page; the click is logged first, so it
 * counts even when the link fails to open.
 */
class SocialLinkClickListener(
    private val fragment: ExploreFragment,
    private val link: SocialLink,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The event carries the link's name, so taps on different links are told apart in
        // analytics.
        fragment.viewModel().analytics.sender.send(
            AnalyticsEvent("explore_click_social", AnalyticsEvent.Social(link.name))
        )
        // Runs after the analytics call has returned, so a failure to open the URL does not undo
        // the logged click.
        fragment.openUrl(link.url)
    }
}
