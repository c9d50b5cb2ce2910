/*
 * Base binding for a notifications list with an action button, a RecyclerView and a
 * SwipeRefreshLayout, carrying a NotificationsViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notifications.NotificationsViewModel;

import nu.veldezo.event_core.components.EventActionButton;

public abstract class SwipeListBinding extends ViewDataBinding {
    // variables
    public NotificationsViewModel viewModel;
    // views
    public final EventActionButton eventButton;
    public final RecyclerView eventList;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            EventActionButton eventButton,
                            RecyclerView eventList,
                            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventButton = eventButton;
        this.eventList = eventList;
        this.refreshLayout = refreshLayout;
    }
}
