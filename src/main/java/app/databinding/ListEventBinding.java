/*
 * Base binding for a settings-units screen with an action button and a RecyclerView, carrying a
 * SettingsUnitsViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventActionButton;

import app.settings.units.SettingsUnitsViewModel;

public abstract class ListEventBinding extends ViewDataBinding {
    // variables
    public SettingsUnitsViewModel viewModel;
    // views
    public final EventActionButton actionButton;
    public final RecyclerView recycler;

    public ListEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            EventActionButton actionButton,
                            RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recycler = recycler;
    }
}
