/*
 * Abstract data-binding holder for a layout with one action button and one input field, plus a
 * settings edit-profile view model variable that the constructor leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;

public abstract class ActionInputBinding2 extends ViewDataBinding {

    // Views
    public final EventActionButton actionButton;
    public final EventInput inputField;
    // Variables
    public SettingsEditProfileViewModel viewModel;

    /**
     * Only the two views are kept; binding behaviour and the view model are left to subclasses.
     */
    public ActionInputBinding2(Object _bindingComponent, View _root, int _localFieldCount, EventActionButton eventActionButton, EventInput eventInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = eventActionButton;
        this.inputField = eventInput;
    }
}
