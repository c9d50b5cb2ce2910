/*
 * Feeds LiveData emissions into the global profile fragment's event list screen. The type chosen
 * at construction selects the branch. Type 0 treats a changed Event as a signal to reload events.
 * Type 1 drives the swipe-refresh spinner. Any other type pushes a new event list into the adapter
 * and switches between the list and an empty-state view. The binding-based branches require the
 * fragment's view to exist.
 */
package profile;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.EventDetailBinding9;

import app.events.adapters.EventDiffCallback;
import app.events.adapters.EventListAdapter;

import nu.veldezo.event_core.data.model.Event;

public final class DataObserver implements Observer {
    /**
     * 0 selects event reload, 1 selects refresh state, and any other value selects list display.
     */
    public final int type;

    public final GlobalProfileFragment owner;

    public DataObserver(GlobalProfileFragment globalProfile, int type) {
        this.type = type;
        this.owner = globalProfile;
    }

    @Override
    public final void onChanged(Object obj) {
        GlobalProfileFragment this$0;
        switch (this.type) {
            case 0:
                this$0 = this.owner;
                Event it = (Event) obj;
                int i = GlobalProfileFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The emitted Event is not read; any change, including null, triggers a new
                // retrieval.
                this$0.getViewModel().retrieveEvents();
                return;
            case 1:
                this$0 = this.owner;
                Boolean it2 = (Boolean) obj;
                int i2 = GlobalProfileFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewDataBinding viewDataBinding = this$0.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                SwipeRefreshLayout swipeRefreshLayout = ((EventDetailBinding9) viewDataBinding).swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                swipeRefreshLayout.setRefreshing(it2.booleanValue());
                return;
            default:
                this$0 = this.owner;
                List it3 = (List) obj;
                int i3 = GlobalProfileFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewDataBinding viewDataBinding2 = this$0.binding;
                Intrinsics.checkNotNull(viewDataBinding2);
                View view = ((EventDetailBinding9) viewDataBinding2).recyclerView;
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.eventsRecycler");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so the recycler is shown only when there
                // are events.
                view.setVisibility(!it3.isEmpty() ? 0 : 8);
                EventListAdapter eventListAdapter = this$0.adapter;
                Objects.requireNonNull(eventListAdapter);
                // The diff is taken against the adapter's current items before they are cleared
                // and refilled with the whole new list, so that dispatchUpdatesTo sends item-level
                // changes rather than a full reset.
                DiffUtil.DiffResult diffUtil = DiffUtil.calculateDiff(new EventDiffCallback(eventListAdapter, it3));

                eventListAdapter.items.clear();
                eventListAdapter.items.addAll(it3);
                diffUtil.dispatchUpdatesTo(eventListAdapter);
                ViewDataBinding viewDataBinding3 = this$0.binding;
                Intrinsics.checkNotNull(viewDataBinding3);
                View view2 = ((EventDetailBinding9) viewDataBinding3).toolbar.mRoot;
                Intrinsics.checkNotNullExpressionValue(view2, "dataBinding.eventsEmpty.root");
                // Mirrors the recycler's visibility: for an empty list the recycler is GONE and
                // the empty-state view is VISIBLE, and the reverse for a non-empty one.
                view2.setVisibility(it3.isEmpty() ? 0 : 8);
                return;
        }
    }
}
