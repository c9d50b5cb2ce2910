/*
 * Base binding for a layout tied to a ProfileViewModel, keeping fourteen of its views (app bar,
 * images, card, texts, layouts, list and swipe-refresh wrapper) for direct use by the screen that
 * inflates it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;
import profile.ProfileViewModel;

public abstract class EventDetailBinding9 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CardView card;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout contentFrame;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final AppCompatImageView icon;
    public final AppCompatImageView image;
    public final RecyclerView recyclerView;
    public final TextView statusText;
    public final EventSwipeRefreshLayout swipeRefresh;
    public final TextView subtitleText;
    /**
     * Held as an ImageTitleBinding object rather than as a view, so the toolbar's contents are
     * reached through that object.
     */
    public final ImageTitleBinding toolbar;
    public final TextView titleText;
    /**
     * Public and without a setter here, so it is assigned directly.
     */
    public ProfileViewModel viewModel;

    /**
     * Only fourteen of the twenty-three arguments are stored. The coordinator layout, the plain
     * view, the collapsing toolbar, the second RecyclerView, the first and fourth LinearLayout,
     * and the fourth to sixth text views are dropped, so this binding gives no access to them. The
     * stored text views are the first three, and recyclerView comes from the first RecyclerView
     * argument.
     */
    public EventDetailBinding9(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, CardView cardView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2, CoordinatorLayout coordinatorLayout, View view2, ImageTitleBinding imageTitleBinding, RecyclerView recyclerView2, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4, TextView textView5, RecyclerView recyclerView3, FrameLayout frameLayout, LinearLayout linearLayout3, EventSwipeRefreshLayout eventSwipeRefreshLayout, CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout linearLayout4, TextView textView6) {
        super(obj, view, localFieldCount);
        this.appBar = appBarLayout;
        this.icon = appCompatImageView;
        this.card = cardView;
        this.image = appCompatImageView2;
        this.constraintLayout = constraintLayout2;
        this.toolbar = imageTitleBinding;
        this.recyclerView = recyclerView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.statusText = textView3;
        this.detailsLayout = linearLayout2;
        this.contentFrame = frameLayout;
        this.footerLayout = linearLayout3;
        this.swipeRefresh = eventSwipeRefreshLayout;
    }
}
