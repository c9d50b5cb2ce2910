/*
 * Fills the edit-name fragment's first and last name inputs from each non-null profile emitted;
 * null emissions leave whatever the inputs already hold.
 */
package app.settings.observers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

class ProfileObserver(
    private val fragment: SettingsEditProfileNameFragment,
) : Observer<Profile?> {

    override fun onChanged(profile: Profile?) {
        profile ?: return

        with(fragment) {
            binding.firstInput.setText(profile.firstName)
            binding.secondInput.setText(profile.lastName)
        }
    }
}
