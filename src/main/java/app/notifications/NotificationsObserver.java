/*
 * Serves as one lifecycle Observer class for three NotificationsFragment streams, with mode
 * choosing the handler. Mode 0 navigates up, mode 1 drives the swipe-refresh spinner, and any
 * other value rebuilds the adapter's list. The rebuild groups notifications into a recent and an
 * earlier section, each with its header only when non-empty. It adds a load-more marker when the
 * view model's pagination has a next link and hands the change to RecyclerView through DiffUtil.
 */
package app.notifications;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.SwipeListBinding;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nu.veldezo.event_core.data.model.Notification;
import nu.veldezo.event_core.feature.notifications.NotificationHeader;
import nu.veldezo.event_core.feature.notifications.NotificationsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class NotificationsObserver implements Observer {
    public final int mode;
    public final NotificationsFragment fragment;

    public NotificationsObserver(NotificationsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            case 0: {
                // The emitted Boolean is cast but never read, so any emission, false included,
                // navigates up.
                navigateBack(fragment, (Boolean) t);
                break;
            }
            case 1: {
                showRefreshing(fragment, (Boolean) t);
                break;
            }
            default: {
                showNotifications(fragment, (List) t);
                break;
            }
        }
    }

    private static final void navigateBack(NotificationsFragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getNavController().navigateUp();
    }

    private static final void showRefreshing(NotificationsFragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = ((SwipeListBinding) fragment.getBinding()).refreshLayout;
        // A null emission throws here rather than when setRefreshing unboxes it.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        swipeRefreshLayout.setRefreshing(it);
    }

    private static final void showNotifications(NotificationsFragment fragment, List notifications) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NotificationAdapter notificationAdapter = fragment.adapter;
        Intrinsics.checkNotNullExpressionValue(notifications, "it");
        Pagination pagination = ((NotificationsViewModel)fragment.getViewModel()).getPagination();
        String str = null;
        if (pagination != null) {
            Links links = pagination.getLinks();
            if (links != null) {
                str = links.getNext();
            }
        }
        // hasNext is true only when pagination, its links and the next link are all non-null.
        boolean hasNext = str != null;
        Objects.requireNonNull(notificationAdapter);
        ArrayList newItems = new ArrayList();
        // An empty list becomes a single "empty" marker, and no load_next marker is added even
        // when a next page exists.
        if (notifications.isEmpty())
            newItems.add("empty");
        else {
            // Notifications created within the last hour count as recent.
            ZonedDateTime boundary = ZonedDateTime.now().minusHours(1);

            // Both passes compare against one boundary taken once, so each notification lands in
            // exactly one section; one created exactly an hour ago is not after it and goes to
            // earlier.
            ArrayList recent = new ArrayList();
            for (Object element : notifications) {
                Notification it = (Notification)element;
                if (it.getCreatedAt().isAfter(boundary))
                    recent.add(element);
            }

            ArrayList earlier = new ArrayList();
            for (Object element : notifications) {
                Notification it = (Notification)element;
                if (!it.getCreatedAt().isAfter(boundary))
                    earlier.add(element);
            }

            if (!recent.isEmpty()) {
                newItems.add(NotificationHeader.RECENT);
                newItems.addAll(recent);
            }
            if (!earlier.isEmpty()) {
                newItems.add(NotificationHeader.EARLIER);
                newItems.addAll(earlier);
            }
            if (hasNext)
                newItems.add("load_next");
        }
        // The diff is computed while the adapter still holds the old items; then the items are
        // swapped and the updates dispatched, so the adapter's notifications describe the list it
        // now holds.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new NotificationDiffCallback(notificationAdapter, newItems));
        notificationAdapter.items.clear();
        notificationAdapter.items.addAll(newItems);
        diff.dispatchUpdatesTo(notificationAdapter);
    }
}
