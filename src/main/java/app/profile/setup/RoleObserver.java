/*
 * Reacts to role and proceed events for ProfileSetupRoleFragment. Type 0 turns a chosen
 * ProfileRole into a selected toggle and a matching button label, then records the role in the
 * ProfileSetupViewModel, while any other type tells that view model to proceed. Participants get
 * the general_next label, and supporters and volunteers get general_finish. Both cases fetch the
 * view model from the fragment's profileViewModel holder, and type 0 also needs dataBinding to be
 * set.
 */
package app.profile.setup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import java.util.Objects;

import app.databinding.ButtonCardBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.RoleToggle;
import nu.veldezo.event_core.data.model.ProfileRole;

import kotlin.jvm.internal.Intrinsics;

public final class RoleObserver implements Observer {
    public final int type;
    public final ProfileSetupRoleFragment fragment;

    public RoleObserver(ProfileSetupRoleFragment profileSetupRoleFragment, int i10) {
        this.type = i10;
        this.fragment = profileSetupRoleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ProfileSetupRoleFragment profileSetupRoleFragment = this.fragment;
                ProfileRole profileRole = (ProfileRole) obj;
                int i10 = ProfileSetupRoleFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupRoleFragment, "this$0");
                // A null role skips everything, so no toggle, label or view model change happens.
                if (profileRole != null) {
                    // Roles are compared by identity one after another. A role matching none of
                    // the three still reaches setSelectedRole below, with no toggle or label
                    // change.
                    if (profileRole == ProfileRole.PARTICIPANT) {
                        ViewDataBinding viewDataBinding = profileSetupRoleFragment.dataBinding;
                        Intrinsics.checkNotNull(viewDataBinding);
                        RoleToggle roleToggle = (RoleToggle) ((ButtonCardBinding) viewDataBinding).toggleContainer.participantToggle;
                        Intrinsics.checkNotNullExpressionValue(roleToggle, "dataBinding.toggleContainer.participantToggle");
                        // selectRole receives the participant toggle from the toggle container, so
                        // the selected view follows the role value delivered here.
                        profileSetupRoleFragment.selectRole(roleToggle);
                        ViewDataBinding viewDataBinding2 = profileSetupRoleFragment.dataBinding;
                        Intrinsics.checkNotNull(viewDataBinding2);
                        ((ButtonCardBinding) viewDataBinding2).button.setText(R.string.general_next);
                    } else if (profileRole == ProfileRole.SUPPORTER) {
                        ViewDataBinding viewDataBinding3 = profileSetupRoleFragment.dataBinding;
                        Intrinsics.checkNotNull(viewDataBinding3);
                        RoleToggle roleToggle2 = (RoleToggle) ((ButtonCardBinding) viewDataBinding3).toggleContainer.supporterToggle;
                        Intrinsics.checkNotNullExpressionValue(roleToggle2, "dataBinding.toggleContainer.supporterToggle");
                        profileSetupRoleFragment.selectRole(roleToggle2);
                        ViewDataBinding viewDataBinding4 = profileSetupRoleFragment.dataBinding;
                        Intrinsics.checkNotNull(viewDataBinding4);
                        ((ButtonCardBinding) viewDataBinding4).button.setText(R.string.general_finish);
                    } else if (profileRole == ProfileRole.VOLUNTEER) {
                        ViewDataBinding viewDataBinding5 = profileSetupRoleFragment.dataBinding;
                        Intrinsics.checkNotNull(viewDataBinding5);
                        RoleToggle roleToggle3 = (RoleToggle) ((ButtonCardBinding) viewDataBinding5).toggleContainer.volunteerToggle;
                        Intrinsics.checkNotNullExpressionValue(roleToggle3, "dataBinding.toggleContainer.volunteerToggle");
                        profileSetupRoleFragment.selectRole(roleToggle3);
                        ViewDataBinding viewDataBinding6 = profileSetupRoleFragment.dataBinding;
                        Intrinsics.checkNotNull(viewDataBinding6);
                        ((ButtonCardBinding) viewDataBinding6).button.setText(R.string.general_finish);
                    }
                    // requireNonNull throws a NullPointerException if the holder yields null, and
                    // by then the toggle and label have already changed.
                    ProfileSetupViewModel profileSetupViewModel = (ProfileSetupViewModel) profileSetupRoleFragment.profileViewModel.getValue();
                    Objects.requireNonNull(profileSetupViewModel);
                    profileSetupViewModel.setSelectedRole(profileRole);
                    return;
                }
                return;
            default:
                ProfileSetupRoleFragment profileSetupRoleFragment2 = this.fragment;
                // The Boolean's value is never read, so every change, true or false, calls
                // proceed.
                Boolean bool = (Boolean) obj;
                int i12 = ProfileSetupRoleFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupRoleFragment2, "this$0");
                ((ProfileSetupViewModel) profileSetupRoleFragment2.profileViewModel.getValue()).proceed();
                return;
        }
    }
}
