/*
 * Abstract holder for a form with one input and a submit button; the constructor stores both views
 * in final fields, and viewModel is a public field left for other code to assign.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;

import app.settings.editprofile.SettingsEditProfileViewModel;

public abstract class EventInputBinding extends ViewDataBinding {
    public SettingsEditProfileViewModel viewModel;
    public final EventActionButton submitButton;
    public final EventInput input;
    public EventInputBinding(Object bindingComponent, View view, int localFieldCount, EventActionButton eventActionButton, EventInput eventInput) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = eventActionButton;
        this.input = eventInput;
    }
}
