/*
 * The callback receives the saved picture's Uri and sets it as the view model's shareOnTimeline
 * value.
 */
package app.selfie

import android.net.Uri

/**
 * Hands the saved picture on to be shared on the event's timeline.
 */
class ShareOnTimelineCallback(private val viewModel: SelfieViewModel) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.shareOnTimeline.value = uri
    }
}
