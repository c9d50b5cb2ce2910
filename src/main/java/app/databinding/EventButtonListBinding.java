/*
 * Base binding for a layout with an event action button and a RecyclerView list, carrying an
 * EventViewModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.countries.EventViewModel;

import nu.veldezo.event_core.components.EventActionButton;

public abstract class EventButtonListBinding extends ViewDataBinding {
    // variables
    public EventViewModel viewModel;
    // views
    public final EventActionButton eventButton;
    public final RecyclerView eventList;

    public EventButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  EventActionButton eventButton,
                                  RecyclerView eventList,
                                  LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventButton = eventButton;
        this.eventList = eventList;
    }
}
