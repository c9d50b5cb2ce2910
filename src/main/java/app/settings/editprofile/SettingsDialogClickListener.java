/*
 * Dialog button listener for the edit-profile fragment, with the action chosen by type. Type 0
 * starts RemoveAccountDialog in the fragment's lifecycle scope. Type 1 opens the camera. Any other
 * value launches the gallery picker for images.
 */
package app.settings.editprofile;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final SettingsEditProfileFragment fragment;

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        switch(type) {
            case 0: {
                SettingsEditProfileFragment fragment = this.fragment;
                int defaultIndex = SettingsEditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // launchWhenStarted holds the dialog coroutine until the fragment's lifecycle is
                // at least STARTED, so it does not run while the fragment is stopped.
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted((scope, continuation) -> new RemoveAccountDialog(fragment).invoke(continuation));
                return;
            }
            case 1: {
                SettingsEditProfileFragment fragment = this.fragment;
                int defaultIndex = SettingsEditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The button index i is ignored in every branch; only the type decides the action.
                fragment.openCamera();
                return;
            }
            default: {
                SettingsEditProfileFragment fragment = this.fragment;
                int defaultIndex = SettingsEditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.galleryLauncher.launch("image/*", null);
                return;
            }
        }
    }

    public SettingsDialogClickListener(SettingsEditProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
