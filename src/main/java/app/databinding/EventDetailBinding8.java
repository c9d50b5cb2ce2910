/*
 * Abstract holder for a scrolling detail screen's views: an app bar, a card with avatar, icon and
 * state button, several rows of text, an action button, a list and a swipe-to-refresh layout. The
 * constructor only stores the views handed to it in final fields, so a subclass has to locate the
 * views and pass them in. viewModel is a public mutable field that nothing here assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

import profile.ProfileViewModel;

public abstract class EventDetailBinding8 extends ViewDataBinding {
    /**
     * Left unset by the constructor, so it holds null until something assigns it.
     */
    public ProfileViewModel viewModel;
    public final TextView title;
    public final RecyclerView list;
    public final AppBarLayout appBar;
    public final AppCompatImageView avatar;
    public final AppCompatImageView shareButton;
    public final CardView card;
    public final AppCompatImageView icon;
    public final ConstraintLayout content;
    public final EventProfileStateButton stateButton;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView subtitle;
    public final LinearLayout infoRow;
    public final TextView label;
    public final TextView value;
    public final LinearLayout statsRow;
    public final EventActionButton actionButton;
    public final LinearLayout footerRow;
    public final TextView footerText;
    public final LinearLayout bottomRow;
    public final EventSwipeRefreshLayout refreshLayout;
    public final LinearLayout headerRow;
    public final TextView caption;
    /**
     * Every argument is matched by position, and many share a type (eight TextViews and five
     * LinearLayouts), so swapping two of the same type still compiles but wires the wrong view to
     * a field.
     */
    public EventDetailBinding8(Object bindingComponent, View view, int localFieldCount, TextView textView, RecyclerView recyclerView, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, CardView cardView, AppCompatImageView appCompatImageView3, View view2, ConstraintLayout constraintLayout, EventProfileStateButton eventProfileStateButton, CoordinatorLayout coordinatorLayout, View view3, View view4, TextView textView2, LinearLayout linearLayout, TextView textView3, TextView textView4, LinearLayout linearLayout2, TextView textView5, EventActionButton eventActionButton, TextView textView6, RecyclerView recyclerView2, LinearLayout linearLayout3, TextView textView7, LinearLayout linearLayout4, EventSwipeRefreshLayout eventSwipeRefreshLayout, CollapsingToolbarLayout collapsingToolbarLayout, Space space, LinearLayout linearLayout5, TextView textView8) {
        super(bindingComponent, view, localFieldCount);
        this.title = textView;
        this.list = recyclerView;
        this.appBar = appBarLayout;
        this.avatar = appCompatImageView;
        this.shareButton = appCompatImageView2;
        this.card = cardView;
        this.icon = appCompatImageView3;
        this.content = constraintLayout;
        this.stateButton = eventProfileStateButton;
        // The dividers take view3 and view4; view is the root handed to the superclass.
        this.topDivider = view3;
        this.bottomDivider = view4;
        this.subtitle = textView2;
        this.infoRow = linearLayout;
        this.label = textView3;
        this.value = textView4;
        this.statsRow = linearLayout2;
        this.actionButton = eventActionButton;
        // footerRow and footerText take linearLayout3 and textView7, so an argument's number does
        // not match the order of the fields it fills.
        this.footerRow = linearLayout3;
        this.footerText = textView7;
        this.bottomRow = linearLayout4;
        this.refreshLayout = eventSwipeRefreshLayout;
        this.headerRow = linearLayout5;
        this.caption = textView8;
    }
}
