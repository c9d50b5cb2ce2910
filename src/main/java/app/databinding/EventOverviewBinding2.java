/*
 * Abstract binding for an event detail screen, keeping references to its headers, images, buttons,
 * recyclers, dividers and the sports Flow, plus an EventDetailViewModel. The constructor receives
 * every view in the layout but stores only those declared as fields. Callers reach the views
 * through these final fields, and the model field is left for code outside this class to set.
 */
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

public abstract class EventOverviewBinding2 extends ViewDataBinding {

    /**
     * Image fields; the constructor fills them from imageView to imageView5 and from the
     * AppCompatImageView logo.
     */
    public final ImageView footerIcon;
    public final ImageView image;
    public final ImageView flag;
    /**
     * Flow helper that lays out the views in sportsContainer.
     */
    public final Flow sportsFlow;
    public final ImageView favoriteIcon;
    public final ImageView shareButton;
    public final TextView followingHeader;
    public final TextView raceHeader;
    public final TextView title;
    public final TextView footerParticipantsAmount;
    public final TextView readMore;
    public final TextView location;
    public final TextView description;
    public final TextView date;
    public final EventButton footerButton;
    /**
     * Clickable rows are held as LinearLayout, not as buttons, so click handling is set on the
     * layout itself.
     */
    public final LinearLayout websiteButton;
    public final LinearLayout registerButton;
    public final ConstraintLayout sportsContainer;
    public final RecyclerView followingRecycler;
    public final RecyclerView raceRecycler;
    public final TextView footerText;
    public final TextView showOnMapButton;
    public final AppCompatImageView logo;
    /**
     * Plain View references for the dividers and bullet, taken from view2 to view7 except view6.
     */
    public final View websiteDivider;
    public final View bullet;
    public final View registerDivider;
    public final View raceDivider;
    public final View followingDivider;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public EventDetailViewModel model;

    /**
     * The ConstraintLayout root, Barrier, Guideline, FragmentContainerView, CardView, textView7,
     * view6 and NestedScrollView are accepted but not stored, so they are reachable only through
     * the root view.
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
        // Assignments follow parameter order. For example, view2 is bullet, view3 is followingDivider,
        // view4 is raceDivider, view5 is registerDivider and view7 is websiteDivider.
        this.bullet = view2;
        this.date = textView;
        this.description = textView2;
        this.shareButton = imageView;
        this.flag = imageView2;
        this.followingDivider = view3;
        this.followingHeader = textView3;
        this.followingRecycler = recyclerView;
        this.footerButton = eventButton;
        this.footerIcon = imageView3;
        this.footerParticipantsAmount = textView4;
        this.footerText = textView5;
        this.image = imageView4;
        this.location = textView6;
        this.logo = appCompatImageView;
        this.raceDivider = view4;
        this.raceHeader = textView8;
        this.raceRecycler = recyclerView2;
        this.readMore = textView9;
        this.registerButton = linearLayout;
        this.registerDivider = view5;
        this.favoriteIcon = imageView5;
        this.showOnMapButton = textView10;
        this.sportsContainer = constraintLayout2;
        this.sportsFlow = flow;
        this.title = textView11;
        this.websiteButton = linearLayout2;
        this.websiteDivider = view7;
    }

}
