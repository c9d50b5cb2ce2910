/*
 * Abstract binding holder for a collapsing-toolbar page with several lists, two cards, a progress
 * frame, a swipe-refresh container, a bottom bar and a cover image, plus an explore view model
 * variable. The constructor keeps fifteen of the eighteen views it receives as public fields, and
 * the view model stays null until it is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.explore.ExploreViewModel;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

public abstract class EventPageBinding extends ViewDataBinding {

    // Views
    public final AppBarLayout appBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView listView;
    public final RecyclerView resultsList;
    public final FrameLayout progressContainer;
    public final CardView headerCard;
    public final TextView infoText;
    public final RecyclerView eventList;
    public final TextView countText;
    public final CardView summaryCard;
    public final LinearLayout bottomBar;
    public final EventSwipeRefreshLayout swipeRefresh;
    public final AppCompatImageView coverImage;
    public final RecyclerView gridList;
    // Variables
    public ExploreViewModel viewModel;

    /**
     * The coordinator layout, the second linear layout and the collapsing toolbar layout are
     * accepted but not stored, so this class gives no field for them.
     */
    public EventPageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TextView textView, TextView textView2, RecyclerView recyclerView, RecyclerView recyclerView2, FrameLayout frameLayout, CardView cardView, TextView textView3, RecyclerView recyclerView3, TextView textView4, CardView cardView2, LinearLayout linearLayout, EventSwipeRefreshLayout eventSwipeRefreshLayout, LinearLayout linearLayout2, CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBarLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        // The four RecyclerViews are stored in argument order as listView, resultsList, eventList
        // and gridList, so a subclass that swaps them binds the wrong list.
        this.listView = recyclerView;
        this.resultsList = recyclerView2;
        this.progressContainer = frameLayout;
        // The first CardView becomes headerCard and the second summaryCard.
        this.headerCard = cardView;
        this.infoText = textView3;
        this.eventList = recyclerView3;
        this.countText = textView4;
        this.summaryCard = cardView2;
        this.bottomBar = linearLayout;
        this.swipeRefresh = eventSwipeRefreshLayout;
        this.coverImage = appCompatImageView;
        this.gridList = recyclerView4;
    }
}
