/*
 * Abstract data-binding base for a layout whose subclass supplies a save action button and an
 * included toggle-container binding, with a public edit-profile view model field that is set from
 * outside.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.editprofile.SettingsEditProfileViewModel;

import nu.veldezo.event_core.components.EventActionButton;

/**
 * Holds the save button and the included role toggles passed in by the subclass.
 */
public abstract class ActionBarBinding2 extends ViewDataBinding {

    public final EventActionButton actionButton;

    public final ToggleContainerBinding toggleContainer;

    /**
     * Not final and never assigned in this class, so it reads null until a caller or subclass sets
     * it.
     */
    public SettingsEditProfileViewModel viewModel;

    public ActionBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                EventActionButton actionButton, ToggleContainerBinding toggleContainer) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toggleContainer = toggleContainer;
    }

}
