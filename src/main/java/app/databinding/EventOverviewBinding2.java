package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ui.EventDetailViewModel;

import nu.veldezo.event_core.components.EventButton;

/**
 * Base binding for the event overview screen. Fields are filled from constructor arguments by
 * position, so reordering parameters silently rebinds views.
 */
public abstract class EventOverviewBinding2 extends ViewDataBinding {

    public final ImageView avatar;
    public final ImageView badgeIcon;
    public final ImageView banner;
    public final Flow flow;
    public final ImageView hero;
    public final ImageView logo;
    public final TextView dateText;
    public final TextView emptyText;
    public final TextView infoText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView subtitle;
    public final TextView titleText;
    public final EventButton registerButton;
    public final LinearLayout bottomContainer;
    public final LinearLayout detailsContainer;
    public final ConstraintLayout rootLayout;
    public final RecyclerView eventList;
    public final RecyclerView raceList;
    public final TextView countText;
    public final TextView heroTitle;
    public final AppCompatImageView shareIcon;
    public final View bottomDivider;
    public final View divider;
    public final View footerDivider;
    public final View sectionDivider;
    public final View separator;
    /**
     * View model for the layout, held here and set from outside this class.
     */
    public EventDetailViewModel model;

    /**
     * Skipped arguments: textView7, textView3's sibling containers, the barrier, guideline,
     * fragment container, card, scroll view, first constraint layout and view6 are accepted but
     * not stored.
     */
    public EventOverviewBinding2(Object obj, View view, int i2, View view2, ConstraintLayout constraintLayout, TextView textView,
                                 TextView textView2, ImageView imageView, ImageView imageView2, View view3, TextView textView3,
                                 RecyclerView recyclerView, EventButton eventButton, ImageView imageView3, TextView textView4,
                                 TextView textView5, Barrier barrier, ImageView imageView4, TextView textView6,
                                 AppCompatImageView appCompatImageView, Guideline guideline, FragmentContainerView fragmentContainerView,
                                 CardView cardView, TextView textView7, View view4, TextView textView8,
                                 RecyclerView recyclerView2, TextView textView9, LinearLayout linearLayout, View view5,
                                 NestedScrollView nestedScrollView, ImageView imageView5, TextView textView10, ConstraintLayout constraintLayout2,
                                 Flow flow, TextView textView11, View view6, LinearLayout linearLayout2, View view7) {
        super(obj, view, i2);
        // Assignments follow parameter order. For example, view2 is divider, view3 is separator,
        // view4 is sectionDivider, view5 is footerDivider and view7 is bottomDivider.
        this.divider = view2;
        this.titleText = textView;
        this.subtitle = textView2;
        this.logo = imageView;
        this.banner = imageView2;
        this.separator = view3;
        this.dateText = textView3;
        this.eventList = recyclerView;
        this.registerButton = eventButton;
        this.avatar = imageView3;
        this.nameText = textView4;
        this.countText = textView5;
        this.badgeIcon = imageView4;
        this.statusText = textView6;
        this.shareIcon = appCompatImageView;
        this.sectionDivider = view4;
        this.emptyText = textView8;
        this.raceList = recyclerView2;
        this.priceText = textView9;
        this.detailsContainer = linearLayout;
        this.footerDivider = view5;
        this.hero = imageView5;
        this.heroTitle = textView10;
        this.rootLayout = constraintLayout2;
        this.flow = flow;
        this.infoText = textView11;
        this.bottomContainer = linearLayout2;
        this.bottomDivider = view7;
    }

}
