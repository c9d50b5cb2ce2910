/*
 * Copies a Profile's date of birth into the fragment's view model whenever the observed value
 * changes, ignoring nulls.
 */
package app.profile

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

class DateOfBirthObserver<T>(val fragment: SettingsEditProfileDateOfBirthFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if (t != null) {
            // Any non-null value that isn't a Profile throws ClassCastException here.
            fragment.viewModel.dateOfBirth.postValue((t as Profile).dateOfBirth)
        }
    }
}
