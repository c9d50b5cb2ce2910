/*
 * Base binding for a card with an event button, a text view and a nested toggle-container binding,
 * exposed as public final fields beside a profile role view-model slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.setup.ProfileRoleViewModel;

import nu.veldezo.event_core.components.EventButton;


public abstract class ButtonCardBinding extends ViewDataBinding {
    public final EventButton button;
    /**
     * Public and mutable; left null by the constructor.
     */
    public ProfileRoleViewModel mViewModelState;
    public final ToggleContainerBinding toggleContainer;
    public final TextView textView;

    /**
     * The labelView argument is not stored; only button, textView and toggleContainer are kept.
     */
    public ButtonCardBinding(Object bindingComponent, View root, int localFieldCount, EventButton button, TextView labelView, TextView textView, ToggleContainerBinding toggleContainer) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textView = textView;
        this.toggleContainer = toggleContainer;
    }
}
