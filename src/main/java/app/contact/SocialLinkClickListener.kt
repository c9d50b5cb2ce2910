/*
 * Click handler for one social-link row; on click, the fragment opens that link's url via the
 * openUrl extension.
 */
package app.contact

import android.view.View
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import app.util.openUrl

class SocialLinkClickListener(
    val fragment: ContactBottomSheetFragment,
    val link: SocialLink
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.openUrl(link.url)
    }
}
