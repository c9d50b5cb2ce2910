/*
 * Click handler for the contact sheet's action button; each click asks the fragment to open the
 * contact's website through the openUrl extension.
 */
package app.contact

import android.view.View
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import app.util.openUrl

class ContactActionClickListener(
    val fragment: ContactBottomSheetFragment,
    val contactInfo: ContactInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.openUrl(contactInfo.website)
    }
}
