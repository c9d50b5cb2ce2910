/*
 * Base binding that exposes the app bar, buttons, texts, two lists, card and swipe-refresh view of
 * a layout tied to a RankingViewModel, so a screen can drive them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import nu.veldezo.event_core.components.EventActionButton;
import ranking.RankingViewModel;

public abstract class EventActionBinding2 extends ViewDataBinding {
    public final EventActionButton actionButton;
    public final AppBarLayout appBar;
    public final CardView card;
    public final FrameLayout frame;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    public final EventActionButton secondaryButton;
    public final RecyclerView secondRecyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView subtitleText;
    /**
     * Typed as ParticipantCardBinding7 rather than as a view, so the toolbar area is reached
     * through that object.
     */
    public final ParticipantCardBinding7 toolbar;
    public final TextView titleText;
    /**
     * No setter is declared, so the view model is assigned as a public field.
     */
    public RankingViewModel viewModel;

    /**
     * All twelve arguments are stored, but their order differs from the field order: the first
     * EventActionButton becomes actionButton and the second becomes secondaryButton, and the first
     * RecyclerView becomes recyclerView while the second becomes secondRecyclerView.
     */
    public EventActionBinding2(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, EventActionButton eventActionButton, TextView textView, EventActionButton eventActionButton2, ParticipantCardBinding7 participantCardBinding7, TextView textView2, LinearLayout linearLayout, RecyclerView recyclerView2, FrameLayout frameLayout, RecyclerView recyclerView3, CardView cardView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, localFieldCount);
        this.appBar = appBarLayout;
        this.actionButton = eventActionButton;
        this.titleText = textView;
        this.secondaryButton = eventActionButton2;
        this.toolbar = participantCardBinding7;
        this.subtitleText = textView2;
        this.listContainer = linearLayout;
        this.recyclerView = recyclerView2;
        this.frame = frameLayout;
        this.secondRecyclerView = recyclerView3;
        this.card = cardView;
        this.swipeRefresh = swipeRefreshLayout;
    }
}
