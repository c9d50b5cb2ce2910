package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

import tracking.TrackingViewModel;

/**
 * Abstract base for the main event screen binding. A generated subclass passes in the inflated
 * views, and this class keeps them as public fields for the screen to use.
 */
public abstract class EventMainBinding extends ViewDataBinding {
    public final EventActionButton actionButton;

    public final AppCompatImageView avatarImage;

    public final BottomNavigationView bottomNav;

    public final FloatingActionButton floatingButton;

    public final FrameLayout frameContainer;

    public final PoiItemBinding includedLayout;

    public final IndefinitePagerIndicator pageIndicator;

    /**
     * This is not final, unlike the view fields, so it can be assigned after construction. The
     * constructor does not set it, so it stays null until assigned.
     */
    public TrackingViewModel viewModel;

    public final EventButton eventButton;

    public final ViewPager2 viewPager;
    /** The participant pager's container (participant_pager_container), shown while a followed participant is selected. */
    public final FrameLayout participantPagerContainer;
    public final ConstraintLayout rootLayout;

    /**
     * Views arrive already resolved from the layout. Only some parameters are stored in fields;
     * the rest are accepted here but not kept.
     */
    public EventMainBinding(Object bindingComponent, View root, final int localFieldCount, EventActionButton actionButton, ConstraintLayout rootLayout, EventButton eventButton, FragmentContainerView eventNavHost, FloatingActionButton floatingButton, FrameLayout frameContainer, IndefinitePagerIndicator pageIndicator, ViewPager2 viewPager, FrameLayout placeholderContainer, PoiItemBinding includedLayout, CardView headerContainer, AppCompatImageView avatarImage, BottomNavigationView bottomNav) {
        // This must run before any field is touched, because ViewDataBinding needs the component,
        // the root and the local field count to set itself up.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.participantPagerContainer = placeholderContainer;
        this.rootLayout = rootLayout;
        this.eventButton = eventButton;
        this.floatingButton = floatingButton;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.frameContainer = frameContainer;
        this.includedLayout = includedLayout;
        this.avatarImage = avatarImage;
        this.bottomNav = bottomNav;

    }
}
