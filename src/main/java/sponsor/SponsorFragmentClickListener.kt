/*
 * Handles a sponsor tap on the sponsor list sheet: it sends a "partners_click_sponsor" analytics
 * event carrying the sponsor's name, then opens the sponsor's URL through the fragment.
 */
package sponsor

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvent as m0_2
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import app.util.openUrl

class SponsorFragmentClickListener(private val fragment: SponsorListBottomSheetFragment) :
    (Sponsor) -> Unit {
    override fun invoke(sponsor: Sponsor) {
        fragment.viewModel.analytics.sender.send(
            m0_2("partners_click_sponsor", AnalyticsEvent.Sponsor(sponsor.name))
        )
        fragment.openUrl(sponsor.url)
    }
}
