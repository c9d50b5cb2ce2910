/*
 * Opens a system chooser to share an image content uri with another app.
 */
package app.shareresult

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ShareImageIntentAction(private val fragment: ShareResultFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val intent = ShareCompat.IntentBuilder(fragment.requireActivity())
            .setStream(uri)
            .setChooserTitle(R.string.general_select_app)
            .setType("image/*")
            .createChooserIntent()
        // Lets the receiving app read the content uri, which it otherwise could not open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(intent)
    }
}
