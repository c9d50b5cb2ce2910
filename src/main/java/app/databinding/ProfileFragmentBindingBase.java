/*
 * Holds typed references to every view the global profile layout exposes, so a concrete subclass
 * only maps the views and passes them in, and the screen reaches each one by field. Every field is
 * final and set once from the constructor argument of the same name, so no reference changes after
 * construction. exploreEvents is a nested binding, not a view, so the views of that include are
 * reached through it. localFieldCount goes straight to ViewDataBinding, which sizes its slots for
 * observed fields from it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Base of the global profile screen (fragment_profile_global): the collapsing header with avatar,
 * name, following and followers, the explore-events include, the events and recommended lists and
 * the tappable card, details and footer rows, in a swipe refresh.
 */
public abstract class ProfileFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final CardView card;

    /**
     * A second image view of the same type as avatar. Which of the two is visible is decided by
     * the screen, not by this class.
     */
    @NonNull
    public final AppCompatImageView avatarPlaceholder;

    @NonNull
    public final ConstraintLayout bottomContent;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Typed as a plain View, so it offers no widget-specific API.
     */
    @NonNull
    public final View divider2;

    /**
     * The nested binding of the include. Its own views are fields of ImageTitleBinding, while
     * exploreEventsContainer is a separate layout held directly here.
     */
    @NonNull
    public final ImageTitleBinding exploreEvents;

    /**
     * This list and recommendedRecycler are both bare RecyclerViews. Their adapters and layout
     * managers are set outside this class.
     */
    @NonNull
    public final RecyclerView eventsRecycler;

    @NonNull
    public final TextView followers;

    @NonNull
    public final LinearLayout followersLayout;

    @NonNull
    public final TextView following;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout exploreEventsContainer;

    @NonNull
    public final TextView moreHeader;

    @NonNull
    public final TextView recommendedHeader;

    @NonNull
    public final RecyclerView recommendedRecycler;

    @NonNull
    public final FrameLayout detailsLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The refresh layout that wraps the content, so pull-to-refresh covers the whole scrolling
     * profile.
     */
    @NonNull
    public final EventSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final LinearLayout topTab;

    @NonNull
    public final TextView topTabText;

    /**
     * The argument order must match the subclass's call. Many arguments share a type (several
     * LinearLayouts and TextViews, two AppCompatImageViews and two RecyclerViews), so swapping for
     * example avatar and avatarPlaceholder still compiles and only shows up on screen.
     */
    protected ProfileFragmentBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            AppBarLayout appBarLayout, AppCompatImageView avatar, CardView card, AppCompatImageView avatarPlaceholder, ConstraintLayout bottomContent, CoordinatorLayout coordinator, View divider2, ImageTitleBinding exploreEvents, RecyclerView eventsRecycler, TextView followers, LinearLayout followersLayout, TextView following, TextView headerTitle, LinearLayout exploreEventsContainer, TextView moreHeader, TextView recommendedHeader, RecyclerView recommendedRecycler, FrameLayout detailsLayout, LinearLayout footerLayout, EventSwipeRefreshLayout swipeRefresh, CollapsingToolbarLayout toolbarLayout, LinearLayout topTab, TextView topTabText) {
        // Java requires the super call first, and localFieldCount is handed on unchanged.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.avatar = avatar;
        this.card = card;
        this.avatarPlaceholder = avatarPlaceholder;
        this.bottomContent = bottomContent;
        this.coordinator = coordinator;
        this.divider2 = divider2;
        this.exploreEvents = exploreEvents;
        this.eventsRecycler = eventsRecycler;
        this.followers = followers;
        this.followersLayout = followersLayout;
        this.following = following;
        this.headerTitle = headerTitle;
        this.exploreEventsContainer = exploreEventsContainer;
        this.moreHeader = moreHeader;
        this.recommendedHeader = recommendedHeader;
        this.recommendedRecycler = recommendedRecycler;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbarLayout = toolbarLayout;
        this.topTab = topTab;
        this.topTabText = topTabText;
    }
}
