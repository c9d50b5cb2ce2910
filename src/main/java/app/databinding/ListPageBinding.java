/*
 * Abstract binding holder for a collapsing-toolbar list page with three RecyclerViews, two frames,
 * a divider, a summary card, a spacer, swipe refresh, a submit button and a cover image, plus a
 * timeline view model variable. The constructor keeps twelve of the fourteen views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.timeline.TimelineViewModel;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

public abstract class ListPageBinding extends ViewDataBinding {

    // Views
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final View dividerView;
    public final RecyclerView listView;
    public final RecyclerView gridList;
    public final FrameLayout emptyContainer;
    public final RecyclerView tabList;
    public final CardView summaryCard;
    public final Space spacer;
    public final EventSwipeRefreshLayout swipeRefresh;
    public final EventActionButton submitButton;

    public final AppCompatImageView coverImage;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public TimelineViewModel viewModel;

    /**
     * The coordinator and collapsing toolbar layouts are not stored. The three RecyclerViews map
     * in order to listView, gridList and tabList, and the two FrameLayouts map to contentFrame and
     * emptyContainer.
     */
    public ListPageBinding(Object dataBindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, FrameLayout frameLayout, CoordinatorLayout
            coordinatorLayout, View divider, RecyclerView recyclerView, RecyclerView recyclerView2, FrameLayout frameLayout2, RecyclerView recyclerView3, CardView
            cardView, Space space, EventSwipeRefreshLayout eventSwipeRefreshLayout, EventActionButton eventActionButton, CollapsingToolbarLayout collapsingToolbarLayout,
                             AppCompatImageView coverImage) {
        super(dataBindingComponent, root, localFieldCount);
        this.appBar = appBarLayout;
        this.contentFrame = frameLayout;
        this.dividerView = divider;
        this.listView = recyclerView;
        this.gridList = recyclerView2;
        this.emptyContainer = frameLayout2;
        this.tabList = recyclerView3;
        this.summaryCard = cardView;
        this.spacer = space;
        this.swipeRefresh = eventSwipeRefreshLayout;
        this.submitButton = eventActionButton;
        this.coverImage = coverImage;
    }
}
