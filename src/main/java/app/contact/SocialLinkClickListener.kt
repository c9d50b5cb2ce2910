package app.contact

import android.view.View
import app.util.FragmentUtils
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment

class SocialLinkClickListener(
    val fragment: ContactBottomSheetFragment,
    val link: SocialLink
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Opens the link's own url, captured when the row was built.
        FragmentUtils.openUrl(fragment, link.url)
    }
}
