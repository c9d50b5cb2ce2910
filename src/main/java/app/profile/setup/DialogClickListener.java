package app.profile.setup;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ProfileSetupImageFragment fragment;

    public DialogClickListener(ProfileSetupImageFragment profileSetupImageFragment, int i10) {
        this.type = i10;
        this.fragment = profileSetupImageFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // The pressed button index i10 is never read. The choice rests only on the type fixed at
        // construction, so each dialog option needs its own instance.
        switch (this.type) {
            case 0:
                ProfileSetupImageFragment profileSetupImageFragment = this.fragment;
                int i11 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment, "this$0");
                profileSetupImageFragment.launchCamera();
                return;
            default:
                ProfileSetupImageFragment profileSetupImageFragment2 = this.fragment;
                int i12 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment2, "this$0");
                profileSetupImageFragment2.galleryLauncher.a("image/*", null);
                return;
        }
    }
}
