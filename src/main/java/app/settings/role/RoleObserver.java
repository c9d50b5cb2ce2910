/*
 * Reacts to emitted values for the edit-profile role screen, with one class acting as three
 * observers picked by a constructor index. Indexes 0 and 1 ignore the value and call navigateUp on
 * the fragment's NavController. Any other index reads the value as the current ProfileRole and
 * passes the matching RoleToggle from the fragment's data binding to selectToggle.
 */
package app.settings.role;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ActionBarBinding2;

import nu.veldezo.event_core.components.RoleToggle;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;

public final class RoleObserver implements Observer {
    /**
     * 0 and 1 both navigate up; any other value updates the toggles.
     */
    public final int Branch;
    public final SettingsEditProfileRoleFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        int i = this.Branch;
        // Branches 0 and 1 run identical code and never read o, so any emission, null included,
        // leads back.
        if (i == 0) {
            SettingsEditProfileRoleFragment settingsEditProfileRoleFragment = this.fragment;
            int i2 = SettingsEditProfileRoleFragment.viewModel;
            Intrinsics.checkNotNullParameter(settingsEditProfileRoleFragment, "this$0");
            settingsEditProfileRoleFragment.getNavController().navigateUp();
        } else if (i == 1) {
            SettingsEditProfileRoleFragment settingsEditProfileRoleFragment2 = this.fragment;
            int i3 = SettingsEditProfileRoleFragment.viewModel;
            Intrinsics.checkNotNullParameter(settingsEditProfileRoleFragment2, "this$0");
            settingsEditProfileRoleFragment2.getNavController().navigateUp();
        } else {
            SettingsEditProfileRoleFragment settingsEditProfileRoleFragment3 = this.fragment;
            // The cast runs before the null check: a null value passes and is ignored below, while
            // a value of another type throws ClassCastException here.
            ProfileRole profileRole = (ProfileRole) o;
            int i4 = SettingsEditProfileRoleFragment.viewModel;
            Intrinsics.checkNotNullParameter(settingsEditProfileRoleFragment3, "this$0");
            // A null role leaves every toggle unchanged; switching on a null enum would otherwise
            // throw.
            if (profileRole != null) {
                switch (profileRole) {
                    case PARTICIPANT: {
                        ViewDataBinding binding = settingsEditProfileRoleFragment3.dataBinding;
                        // The fragment's dataBinding must already be set when a role arrives, so
                        // the view has to exist; a null binding throws here.
                        Intrinsics.checkNotNull(binding);
                        // The binding is cast to ActionBarBinding2 to reach toggleContainer; the
                        // three cases differ only in which toggle they hand to selectToggle.
                        RoleToggle roleToggle = (RoleToggle) ((ActionBarBinding2) binding).toggleContainer.participantToggle;
                        Intrinsics.checkNotNullExpressionValue(roleToggle, "dataBinding.toggleContainer.participantToggle");
                        settingsEditProfileRoleFragment3.selectToggle(roleToggle);
                        break;
                    }
                    case SUPPORTER: {
                        ViewDataBinding binding2 = settingsEditProfileRoleFragment3.dataBinding;
                        Intrinsics.checkNotNull(binding2);
                        RoleToggle roleToggle2 = (RoleToggle) ((ActionBarBinding2) binding2).toggleContainer.supporterToggle;
                        Intrinsics.checkNotNullExpressionValue(roleToggle2, "dataBinding.toggleContainer.supporterToggle");
                        settingsEditProfileRoleFragment3.selectToggle(roleToggle2);
                        break;
                    }
                    case VOLUNTEER: {
                        ViewDataBinding binding3 = settingsEditProfileRoleFragment3.dataBinding;
                        Intrinsics.checkNotNull(binding3);
                        RoleToggle roleToggle3 = (RoleToggle) ((ActionBarBinding2) binding3).toggleContainer.volunteerToggle;
                        Intrinsics.checkNotNullExpressionValue(roleToggle3, "dataBinding.toggleContainer.volunteerToggle");
                        settingsEditProfileRoleFragment3.selectToggle(roleToggle3);
                        break;
                    }
                    // Any other ProfileRole constant leaves the toggles as they are.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The fragment comes first and the behaviour index second; both are stored once.
     */
    public RoleObserver(SettingsEditProfileRoleFragment fragment, int i) {
        this.Branch = i;
        this.fragment = fragment;
    }
}
