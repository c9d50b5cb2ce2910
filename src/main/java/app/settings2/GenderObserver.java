/*
 * Observes values for a gender-editing settings screen, with the constructor's type picking the
 * reaction. Type 1 writes the received Gender's translated name into the form input. Every other
 * type navigates back without reading the Boolean it receives, so true and false both leave the
 * screen.
 */
package app.settings2;

import androidx.lifecycle.Observer;

import app.databinding.ActionFormBinding;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;
import nu.veldezo.shared.data.model.Gender;

public final class GenderObserver implements Observer {
    public final int type;
    public final SettingsEditProfileGenderFragment fragment;

    public GenderObserver(SettingsEditProfileGenderFragment settingsEditProfileGenderFragment, int i10) {
        this.type = i10;
        this.fragment = settingsEditProfileGenderFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {

        switch (this.type) {
            case 0:
                SettingsEditProfileGenderFragment settingsEditProfileGenderFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i10 = SettingsEditProfileGenderFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(settingsEditProfileGenderFragment, "this$0");
                // Navigation happens on any emission, including false or null.
                settingsEditProfileGenderFragment.getNavigation().navigateBack();
                return;
            case 1:
                SettingsEditProfileGenderFragment settingsEditProfileGenderFragment2 = this.fragment;
                Gender gender = (Gender) obj;
                int i11 = SettingsEditProfileGenderFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(settingsEditProfileGenderFragment2, "this$0");
                // The fragment's binding must exist when a Gender arrives, or checkNotNull throws.
                // A null Gender also fails, at getTranslatedName, so this stream should emit only
                // while the view is alive and with a non-null value.
                ActionFormBinding actionFormBinding = (ActionFormBinding) settingsEditProfileGenderFragment2.binding;
                Intrinsics.checkNotNull(actionFormBinding);
                actionFormBinding.input.setText(gender.getTranslatedName());
                return;
            // Any type other than 0 and 1 behaves exactly like type 0.
            default:
                SettingsEditProfileGenderFragment settingsEditProfileGenderFragment3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i12 = SettingsEditProfileGenderFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(settingsEditProfileGenderFragment3, "this$0");
                settingsEditProfileGenderFragment3.getNavigation().navigateBack();
                return;
        }

    }
}
