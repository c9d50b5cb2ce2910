/*
 * Base binding for a form with two event inputs and an action button, held as public final fields,
 * plus a public slot for the settings edit-profile view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.editprofile.SettingsEditProfileViewModel;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;

public abstract class TwoInputBinding extends ViewDataBinding {
    public final EventActionButton actionButton;
    public final EventInput firstInput;
    /**
     * Public and mutable; null until something assigns it.
     */
    public SettingsEditProfileViewModel mViewModel;
    public final EventInput secondInput;

    public TwoInputBinding(Object bindingComponent, View root, int localFieldCount, EventActionButton eventActionButton, EventInput firstInput, EventInput secondInput) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = eventActionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

}
