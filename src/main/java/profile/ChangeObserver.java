/*
 * Applies LiveData emissions from the event profile to its fragment's views. The type chosen at
 * construction decides how each value is treated: type 0 expects a Boolean for the pull-to-refresh
 * spinner, and any other type expects a list of ListUpdate for the header, the list and its
 * adapter. Both paths read the fragment's binding and require it to be non-null, so emissions must
 * arrive while the view exists.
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

import app.databinding.EventDetailBinding8;

import nu.veldezo.event_core.data.model.ListUpdate;

import app.timeline.ListUpdateDiffCallback;
import app.timeline.UpdatesAdapter;

public final class ChangeObserver implements Observer {
    /**
     * 0 selects the refresh-state branch in onChanged; every other value selects the update-list
     * branch.
     */
    public final /* synthetic */ int type;

    public final /* synthetic */ EventProfileFragment owner;

    public /* synthetic */ ChangeObserver(EventProfileFragment fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventProfileFragment this$0;
        switch (this.type) {
            case 0:
                this$0 = this.owner;
                Boolean it = (Boolean) obj;
                int i = EventProfileFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewDataBinding viewDataBinding = this$0.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                SwipeRefreshLayout swipeRefreshLayout = ((EventDetailBinding8) viewDataBinding).refreshLayout;

                Intrinsics.checkNotNullExpressionValue(it, "it");
                // A null Boolean fails the not-null check above, rather than being treated as
                // false.
                swipeRefreshLayout.setRefreshing(it.booleanValue());
                return;
            default:
                this$0 = this.owner;
                List<ListUpdate> it2 = (List) obj;
                int i2 = EventProfileFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewDataBinding viewDataBinding2 = this$0.binding;
                Intrinsics.checkNotNull(viewDataBinding2);
                View view = ((EventDetailBinding8) viewDataBinding2).title;

                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.activityHeader");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // The header and the list are shown together, and only when the list has items.
                view.setVisibility(!it2.isEmpty() ? View.VISIBLE : View.GONE);
                ViewDataBinding viewDataBinding3 = this$0.binding;
                Intrinsics.checkNotNull(viewDataBinding3);
                View view2 = ((EventDetailBinding8) viewDataBinding3).list;
                Intrinsics.checkNotNullExpressionValue(view2, "dataBinding.activityRecycler");
                view2.setVisibility(it2.isEmpty() ? View.GONE : View.VISIBLE);
                // The element chosen by j_2.P is the only entry the adapter keeps; when it is
                // null, the adapter keeps its current items.
                ListUpdate listUpdate = (ListUpdate) kotlin.collections.j_2.P(it2);
                if (listUpdate != null)
                {
                    UpdatesAdapter updatesAdapter = this$0.updatesAdapter;
                    Objects.requireNonNull(updatesAdapter);
                    // The diff is computed while the adapter still holds its previous items. The
                    // items are then replaced by exactly this one update, and the result is
                    // dispatched afterwards, so the RecyclerView gets item-level notifications
                    // instead of a full rebind.
                    DiffUtil.DiffResult diffUtil = DiffUtil.calculateDiff(new ListUpdateDiffCallback(updatesAdapter, listUpdate));

                    updatesAdapter.items.clear();
                    updatesAdapter.items.add(listUpdate);
                    diffUtil.dispatchUpdatesTo(updatesAdapter);
                }
                return;
        }
    }
}
