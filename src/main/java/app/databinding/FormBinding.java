/*
 * Holds an action button and two inputs for a form, plus a public slot for a
 * SettingsEditProfileViewModel that this class never assigns. The root view and local field count
 * go straight to ViewDataBinding, which uses the count to size its observed-field table.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings.editprofile.SettingsEditProfileViewModel;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final EventActionButton actionButton;
    @NonNull
    public final EventInput firstInput;
    @NonNull
    public final EventInput secondInput;
    public SettingsEditProfileViewModel viewModel;

    public FormBinding(@NonNull final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount,
                          final EventActionButton actionButton, final EventInput firstInput, final EventInput secondInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

}
