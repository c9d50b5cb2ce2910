/*
 * Function object that forwards a tapped sponsor to the owning holder's onSponsorClick callback.
 */
package app.listitems

import nu.veldezo.event_core.data.model.Sponsor

class SponsorSelectHandler(private val owner: SponsorViewHolder) :
    Function1<Sponsor, Unit> {
    override fun invoke(event: Sponsor) {
        owner.onSponsorClick.invoke(event)
    }
}
