/*
 * Observer that writes a profile's translated gender name into the fragment's tvEdt field. Null
 * values and profiles without a gender leave the field unchanged.
 */
package app.settings2

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderObserver2<T>(private val fragment: SettingsEditProfileGenderFragment) : Observer<T> {
    override fun onChanged(it: T) {
        if (it == null) return
        // A non-null value of any type other than Profile makes this cast throw
        // ClassCastException.
        val profile = it as Profile

        val gender = profile.gender
        if (gender != null) {
            // Requires the fragment's binding to be non-null when a gender arrives; otherwise the
            // !! throws.
            fragment.binding!!.tvEdt.text = gender.translatedName
        }
    }
}
