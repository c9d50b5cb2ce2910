/*
 * Two clickable spans for the consent text. Each forwards its fixed URL to
 * RegisterActivity.openUrl and holds a reference to the activity for as long as the text holds the
 * span.
 */
package registration

import android.text.style.ClickableSpan
import android.view.View
import nu.veldezo.sportid.register.RegisterActivity

/** The privacy-policy link in the register screen's consent text: opens [url]. */
class PrivacyPolicySpan(private val activity: RegisterActivity, private val url: String) : ClickableSpan() {
    /**
     * The tapped view is ignored; only the URL given at construction decides what opens.
     */
    override fun onClick(widget: View) = activity.openUrl(url)
}

/** The terms-and-conditions link in the register screen's consent text: opens [url]. */
class TermsSpan(private val activity: RegisterActivity, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) = activity.openUrl(url)
}
