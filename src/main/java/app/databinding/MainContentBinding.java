/*
 * Base binding that exposes the app bar, a content frame, a constraint layout, a list and a
 * swipe-refresh wrapper of one layout, so the owning screen can drive them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

public abstract class MainContentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;
    public final EventSwipeRefreshLayout swipeRefresh;

    /**
     * Of the eight arguments, five are kept: the second FrameLayout becomes contentFrame, while
     * the first FrameLayout, the CoordinatorLayout and the CollapsingToolbarLayout are dropped.
     */
    public MainContentBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout2, ConstraintLayout constraintLayout, RecyclerView recyclerView, EventSwipeRefreshLayout eventSwipeRefreshLayout, CollapsingToolbarLayout collapsingToolbarLayout) {
        super(obj, view, localFieldCount);
        this.appBar = appBarLayout;
        this.contentFrame = frameLayout2;
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
        this.swipeRefresh = eventSwipeRefreshLayout;
    }
}
