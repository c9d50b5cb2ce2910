/*
 * Reacts to LiveData changes on the events list screen, with one class serving two observers
 * chosen by variant. Variant 0 receives a Boolean and shows or hides the swipe-refresh spinner.
 * Any other variant receives the loaded events, passes them to the activity's adapter, and tells
 * the adapter whether the view model's pagination holds a next link.
 */
package events.list;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RefreshListBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import nu.veldezo.event_core.feature.events_list.EventsListActivity;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class EventsListObserver implements Observer {

    /* 0 observes the refreshing state, any other value observes the loaded events. */
    public final int variant;

    /**
     * The screen whose binding, adapter and view model each callback reads; it is fixed at
     * construction.
     */
    public final EventsListActivity activity;

    public EventsListObserver(EventsListActivity eventsListActivity, int variant) {
        this.variant = variant;
        this.activity = eventsListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                EventsListActivity eventsListActivity = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(eventsListActivity, "this$0");
                // The cast assumes the activity's data binding is a RefreshListBinding; its
                // refreshLayout is the spinner being toggled.
                SwipeRefreshLayout swipeRefreshLayout = ((RefreshListBinding) eventsListActivity.getDataBinding()).refreshLayout;
                // A null Boolean fails this check with an exception before unboxing is reached.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                swipeRefreshLayout.setRefreshing(bool.booleanValue());
                return;
            default:
                EventsListActivity eventsListActivity2 = this.activity;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(eventsListActivity2, "this$0");
                EventsAdapter eventsAdapter = eventsListActivity2.eventsAdapter;
                // Throws if the activity has not assigned eventsAdapter yet, so this observer must
                // only receive values after the adapter is set up.
                if (eventsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventsAdapter");
                    // throwUninitializedPropertyAccessException always throws, so this statement
                    // is never reached.
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // A missing pagination or links object leaves str null, the same outcome as having
                // no next link.
                Pagination pagination = ((EventsListViewModel) eventsListActivity2.getViewModel()).getPagination();
                String str = null;
                if (pagination != null) {
                    Links links = pagination.getLinks();
                    if (links != null) {
                        str = links.getNext();
                    }
                }
                // The flag means more pages exist: any non-null next link gives true, and null
                // gives false.
                eventsAdapter.setEvents(list, str != null);
                return;
        }
    }
}
