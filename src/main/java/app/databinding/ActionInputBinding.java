/*
 * Base binding that keeps the action button and the input field of an inflated layout, so callers
 * can reach them without looking views up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;

public abstract class ActionInputBinding extends ViewDataBinding {
    public final EventActionButton actionButton;
    public final EventInput inputField;
    /**
     * No setter is declared here, so this view model is read and written as a plain public field.
     */
    public SettingsEditProfileViewModel viewModel;

    public ActionInputBinding(Object obj, View view, int localFieldCount, EventActionButton eventActionButton, EventInput eventInput) {
        super(obj, view, localFieldCount);
        this.actionButton = eventActionButton;
        this.inputField = eventInput;
    }
}
