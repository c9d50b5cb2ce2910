/*
 * Applies each non-null profile to the QR bottom sheet's binding, then either asks the view model
 * to build the code or shows the content at once.
 */
package profileqr

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import coil.load
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

/**
 * Fills the QR sheet from the signed-in profile: name, initials or photo, and the participant's
 * code; a private profile shows its private state and no code.
 */
class QrSharedObserver(private val fragment: ProfileQrBottomSheetFragment) : Observer<Profile?> {

    override fun onChanged(value: Profile?) {
        val profile = value ?: return
        val participant = profile.participant
        fragment.binding.apply {
            subtitleView.text = profile.fullName
            titleView.text = profile.initials
            // Initials show only when there is no avatar url; otherwise Coil loads the url into
            // the icon.
            titleView.isVisible = profile.avatarUrl == null
            profile.avatarUrl?.let { iconView.load(it) }
            badgeImage.isVisible = profile.isPrivate
            valueView.isVisible = profile.isPrivate
            detailView.isVisible = profile.isPrivate
            // findViewById may return null, and then the share button is skipped. The button shows
            // only when the profile has a participant.
            root.findViewById<EventButton>(R.id.shareButton)?.apply {
                isVisible = participant != null
                setOnClickListener { fragment.viewModel.shareProfile.value = true }
            }
            // A code is requested only for a public profile with a participant, at the
            // qr_code_size dimension in pixels. In every other case the loader is hidden here.
            if (participant != null && !profile.isPrivate) {
                fragment.viewModel.generateQr(
                    participant.participantId,
                    profile.pincode,
                    fragment.resources.getDimensionPixelSize(R.dimen.qr_code_size)
                )
            } else {
                progressBar.isVisible = false
                contentLayout.isVisible = true
            }
        }
    }
}
