/*
 * Click handler for the three role choices on ProfileSetupRoleFragment. Type 0 sets the
 * participant role on the fragment's ProfileRoleViewModel, type 1 sets the supporter role, and any
 * other type sets the volunteer role.
 */
package app.profile.setup;

import android.view.View;

import nu.veldezo.event_core.data.model.ProfileRole;

import ui.binding.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoleClickListener implements View.OnClickListener {
    public final int type;
    public final ProfileSetupRoleFragment fragment;

    public RoleClickListener(ProfileSetupRoleFragment profileSetupRoleFragment, int i10) {
        this.type = i10;
        this.fragment = profileSetupRoleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not consulted, so the role depends only on the type given at
        // construction. Any type other than 0 or 1, such as 5, picks volunteer.
        switch (this.type) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                int i10 = ProfileSetupRoleFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((ProfileRoleViewModel) baseFragment.getViewModel()).setRole(ProfileRole.PARTICIPANT);
                return;
            case 1:
                BaseFragment baseFragment2 = this.fragment;
                int i11 = ProfileSetupRoleFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                ((ProfileRoleViewModel) baseFragment2.getViewModel()).setRole(ProfileRole.SUPPORTER);
                return;
            default:
                BaseFragment baseFragment3 = this.fragment;
                int i12 = ProfileSetupRoleFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(baseFragment3, "this$0");
                ((ProfileRoleViewModel) baseFragment3.getViewModel()).setRole(ProfileRole.VOLUNTEER);
                return;
        }
    }
}
