/*
 * Abstract binding base for a list screen inside a swipe-to-refresh layout, holding three action
 * buttons, an included button-cards binding, the recycler view and a frame container; the
 * following view model field is set from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.following.FollowingViewModel;
import nu.veldezo.event_core.components.EventActionButton;

public abstract class ListRefreshBinding extends ViewDataBinding {

    public final EventActionButton firstButton;

    public final EventActionButton secondButton;

    /**
     * The included layout's own binding, so its views are reached through this object rather than
     * as fields here.
     */
    public final ButtonCardsBinding buttonCards;

    public final RecyclerView list;

    public final EventActionButton thirdButton;

    public final FrameLayout container;

    public final SwipeRefreshLayout refresh;

    /**
     * Not final and never assigned here; it reads null until a caller sets it.
     */
    public FollowingViewModel viewModel;

    public ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 EventActionButton firstButton, EventActionButton secondButton, ButtonCardsBinding buttonCards, RecyclerView list, EventActionButton thirdButton, FrameLayout container, SwipeRefreshLayout refresh) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.buttonCards = buttonCards;
        this.list = list;
        this.thirdButton = thirdButton;
        this.container = container;
        this.refresh = refresh;
    }

}
