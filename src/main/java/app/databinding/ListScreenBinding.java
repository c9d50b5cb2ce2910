/*
 * Holds the views of a list screen: two action buttons, a main and a secondary list, a card and a
 * swipe-to-refresh container. There is also a public FindParticipantsViewModel slot. Views are
 * stored as passed, and the root and local field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.participants2.FindParticipantsViewModel;

import nu.veldezo.event_core.components.EventActionButton;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final EventActionButton primaryButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final CardView card;
    @NonNull
    public final EventActionButton secondaryButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Not assigned in this class. It stays null until set from outside.
     */
    public FindParticipantsViewModel viewModel;
    public ListScreenBinding(@NonNull final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount,
                                final EventActionButton primaryButton, final RecyclerView list, final RecyclerView secondaryList, final CardView card,
                                final EventActionButton secondaryButton, final SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.list = list;
        this.secondaryList = secondaryList;
        this.card = card;
        this.secondaryButton = secondaryButton;
        this.refreshLayout = refreshLayout;
    }

}
