/*
 * Fills the start-number bottom sheet from the observed Profile: initials, avatar, name, the start
 * number field and the disconnect button. A start number passed in the navigation arguments takes
 * the place of the profile's own, and only without one does the profile set the view model's
 * navigation state.
 */
package app.profile.startnumber

import android.text.Selection
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

class ProfileObserver<T>(val fragment: ProfileStartNumberBottomSheetFragment) : Observer<T> {
    override fun onChanged(t: T?) {
        if (t == null) {
            return
        }

        val profile = t as Profile

        fragment.binding.initials.text = profile.initials

        val avatarUrl = profile.avatarUrl
        if (avatarUrl != null) {
            val imageView = fragment.binding.image
            imageView.load(avatarUrl)
            fragment.binding.initials.isGone = true
        }

        fragment.binding.name.text = profile.fullName
        // For example, a navigation argument of "12" fills in "12" even if the profile holds "7";
        // with neither, the field is empty.
        fragment.binding.startNumberLayout.input.setText(
            fragment.navArgs.startNumber ?: profile.eventSettings?.startNumber.orEmpty()
        )
        // Puts the cursor after the last character of the new text.
        fragment.binding.startNumberLayout.input.text?.let {
            Selection.setSelection(it, it.length)
        }

        if (fragment.navArgs.startNumber == null) {
            fragment.viewModel.updateNavigationState(profile)
        }

        fragment.binding.disconnectButton.isVisible =
            profile.eventSettings?.startNumber != null
    }
}
