/*
 * An observer that calls popBackStack on the fragment's NavController, returning to the previous
 * destination without passing any result back.
 */
package app.settings.editprofile

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/**
 * Leaves the edit profile screen whenever the observed value is emitted, whatever it holds.
 */
class CloseScreenObserver(private val fragment: SettingsEditProfileFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.findNavController().popBackStack()
    }
}
