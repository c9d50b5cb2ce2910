package app.ui.pincode

import android.view.View
import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

// Shows the profile's avatar, initials and name in the fragment
internal class ProfileObserver<T>(private val fragment: SettingsPinCodeFragment) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) {
            // Unchecked cast: the observer must only be attached to LiveData that emits Profile,
            // or this throws ClassCastException.
            val profile = value as Profile
            val avatar = profile.avatar
            if (avatar != null) {
                // With a null avatar the previous image is not cleared; the initials view covers
                // this case instead.
                fragment.dataBinding.image.load(avatar)
            }
            fragment.dataBinding.initials.text = profile.initials
            val initials: View = fragment.dataBinding.initials
            // Initials are only shown when there is no avatar
            initials.visibility = if (profile.avatar == null) View.VISIBLE else View.GONE
            fragment.dataBinding.name.text = profile.fullName
        }
    }
}
