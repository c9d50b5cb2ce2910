/*
 * Pops the navigation back stack of a profile-name editing fragment whenever an observed Boolean
 * emits. Both kinds do the same thing, and the emitted value is never read.
 */
package app.settings.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment;

public final class SettingsEditProfileNameObserver implements Observer<Boolean> {
    // Selects which branch of onChanged this instance runs
    public final int kind;
    public final SettingsEditProfileNameFragment fragment;

    /**
     * The kind only selects a branch, and every kind ends in the same popBackStack call.
     */
    public SettingsEditProfileNameObserver(SettingsEditProfileNameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean obj) {
        switch (this.kind) {
            case 0:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment = this.fragment;
                Boolean it = (Boolean) obj;
                int defaultIndex = SettingsEditProfileNameFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(settingsEditProfileNameFragment, "this$0");
                // Leaves the edit screen for the previous destination, whether the emission is
                // true or false.
                settingsEditProfileNameFragment.getNavController().popBackStack();
                return;
            default:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment2 = this.fragment;
                Boolean it2 = (Boolean) obj;
                int defaultIndex2 = SettingsEditProfileNameFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(settingsEditProfileNameFragment2, "this$0");
                settingsEditProfileNameFragment2.getNavController().popBackStack();
                return;
        }
    }
}
