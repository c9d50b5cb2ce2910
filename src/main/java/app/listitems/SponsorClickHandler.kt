/*
 * Implements (Sponsor) -> Unit, so it can be passed wherever a sponsor-click lambda is expected.
 */
package app.listitems

import nu.veldezo.event_core.data.model.Sponsor

/**
 * Forwards sponsor clicks to the [SponsorListViewHolder]
 */
class SponsorClickHandler(private val sponsorListViewHolder: SponsorListViewHolder) :
    (Sponsor) -> Unit {
    override fun invoke(sponsor: Sponsor) {
        sponsorListViewHolder.onSponsorClick(sponsor)
    }
}
