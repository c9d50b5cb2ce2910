/*
 * Observer that copies a Profile's email into the input field of a
 * SettingsEditProfileEmailFragment binding whenever the observed value changes, and ignores null
 * values.
 */
package app.profile2

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.databinding.ActionInputBinding2 as ActionInputBinding
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

public class ProfileTextObserver<T>(
  public val fragment: SettingsEditProfileEmailFragment,
) : Observer<T> {
  public override fun onChanged(`value`: T) {
    if (`value` != null) {
      // T must be Profile at runtime, or this cast throws. The fragment's binding must also be
      // non-null at that moment, or the !! on the next line throws.
      val `profile`: Profile = `value` as Profile
      val binding: ViewDataBinding? = fragment.binding
      (binding!! as ActionInputBinding).inputField.setText(`profile`.email)
    }
  }
}
