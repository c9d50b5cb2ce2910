/*
 * Handles activity results for the profile screen. The type given at construction selects what
 * happens. In both cases, a result other than RESULT_OK (-1) is ignored. Type 0 navigates to email
 * validation when the result carries an email. Any other type reloads the profile through its view
 * model.
 */
package profile;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.navigation.actions.EmailValidationAction;

import ui.binding.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.feature.profile.ProfileFragment;

public final class ProfileResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects email-validation navigation; any other value selects a profile reload.
     */
    public final /* synthetic */ int type;

    public final /* synthetic */ ProfileFragment owner;

    public /* synthetic */ ProfileResultCallback(ProfileFragment profileFragment, int i) {
        this.type = i;
        this.owner = profileFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.type) {
            case 0:
                BaseFragment this$0 = this.owner;
                ActivityResult it = (ActivityResult) obj;
                int i = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (it.getResultCode() == -1) {
                    Intent intent = it.getData();

                    // A missing intent or a missing "extra_email" string ends the handler without
                    // navigating.
                    if (intent != null)
                    {
                        String extra_email = intent.getStringExtra("extra_email");

                        if (extra_email != null)
                            ColorStateListsKt.navigate(this$0.getNavController(), new EmailValidationAction(extra_email));
                    }
                }
                return;
            default:
                ProfileFragment this$02 = this.owner;
                ActivityResult it2 = (ActivityResult) obj;
                int i2 = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (it2.getResultCode() == -1) {
                    ProfileViewModel viewModel = (ProfileViewModel) this$02.getViewModel();
                    // The view model is cast to ProfileViewModel, so this branch requires the
                    // fragment's view model to be of that type; the call passes true and a
                    // RefreshAction bound to the fragment.
                    viewModel.retrieveProfile(true, new RefreshAction(this$02));
                }
                return;
        }
    }
}
