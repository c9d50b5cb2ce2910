/*
 * Turns clicks on the edit-profile role buttons into a setRole call on the fragment's view model,
 * each with one fixed ProfileRole. A single class serves all three buttons because the int given
 * to the constructor picks the role, and the chosen role is kept by the view model, not by this
 * listener.
 */
package app.settings.role;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;

public final class RoleClickListener implements View.OnClickListener {
    /**
     * Fixed role index: 0 gives PARTICIPANT, 1 gives SUPPORTER, and every other value, not only 2,
     * gives VOLUNTEER.
     */
    public final int Branch;
    public final SettingsEditProfileRoleFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored and only Branch decides the role, so a listener built with
        // index 7 still sets VOLUNTEER.
        switch (this.Branch) {
            case 0:
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment = this.fragment;
                int i = SettingsEditProfileRoleFragment.viewModel;
                // Throws if the listener was built with a null fragment, before the view model is
                // reached.
                Intrinsics.checkNotNullParameter(settingsEditProfileRoleFragment, "this$0");
                settingsEditProfileRoleFragment.getViewModel().setRole(ProfileRole.PARTICIPANT);
                return;
            case 1:
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment2 = this.fragment;
                int i2 = SettingsEditProfileRoleFragment.viewModel;
                Intrinsics.checkNotNullParameter(settingsEditProfileRoleFragment2, "this$0");
                settingsEditProfileRoleFragment2.getViewModel().setRole(ProfileRole.SUPPORTER);
                return;
            default:
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment3 = this.fragment;
                int i3 = SettingsEditProfileRoleFragment.viewModel;
                Intrinsics.checkNotNullParameter(settingsEditProfileRoleFragment3, "this$0");
                settingsEditProfileRoleFragment3.getViewModel().setRole(ProfileRole.VOLUNTEER);
                return;
        }
    }

    /**
     * The fragment comes first and the role index second; both are stored once and never
     * reassigned.
     */
    public RoleClickListener(SettingsEditProfileRoleFragment fragment, int i) {
        this.Branch = i;
        this.fragment = fragment;
    }
}
