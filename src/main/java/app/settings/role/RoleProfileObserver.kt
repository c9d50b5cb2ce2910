/*
 * Passes the event-settings role of each non-null profile it observes to the role fragment's view
 * model.
 */
package app.settings.role

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

class RoleProfileObserver<T>(
    private val fragment: SettingsEditProfileRoleFragment
) : Observer<Profile?> {

    override fun onChanged(value: Profile?) {
        if (value != null) {
            // The role is null when the profile has no event settings.
            fragment.viewModel.updateRole(value.eventSettings?.role)
        }
    }
}
