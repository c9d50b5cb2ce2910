/*
 * Abstract data-binding base for a layout with a button, a list, a text action button and two
 * linear layouts. A concrete subclass finds those views and passes them to the constructor, which
 * keeps them as public final fields. The base also holds a slot for an EventFilterViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.eventfilter.EventFilterViewModel;

import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;

public abstract class ActionListBaseBinding extends ViewDataBinding {
    /**
     * Holds the bound EventFilterViewModel. Nothing in this class assigns it, so it stays null
     * until a subclass or caller sets it.
     */
    public EventFilterViewModel mViewModel;
    public final EventButton button;
    public final RecyclerView recycler;
    public final EventActionTextButton actionButton;
    public final LinearLayout content;
    public final LinearLayout buttonContainer;

    public ActionListBaseBinding(Object bindingComponent, View root, int localFieldCount, EventButton button,
            RecyclerView recycler, EventActionTextButton actionButton, LinearLayout content, TextView title,
            LinearLayout buttonContainer) {
        // localFieldCount sets how many observed fields ViewDataBinding reserves for change
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recycler = recycler;
        this.actionButton = actionButton;
        this.content = content;
        this.buttonContainer = buttonContainer;
    }
}
