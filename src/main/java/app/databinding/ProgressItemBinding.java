/*
 * Abstract binding holder for an item layout with an icon, a title, a progress bar, several text
 * fields, two images and an action button, plus an item view model variable that the constructor
 * leaves null. The constructor keeps eleven of the sixteen views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import app.profile.qr.ItemViewModel;
import nu.veldezo.event_core.components.EventButton;

public abstract class ProgressItemBinding extends ViewDataBinding {

    // Views
    public final FrameLayout rootFrame;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView detailView;
    public final AppCompatImageView badgeImage;
    public final TextView valueView;
    public final AppCompatImageView arrowImage;
    public final EventButton actionButton;
    // Variables
    public ItemViewModel viewModel;

    /**
     * Not stored: the first TextView, the CardView, the DonutProgress, the second FrameLayout and
     * the second EventButton. titleView takes textView2 rather than textView, and actionButton
     * takes the first EventButton, so field names do not follow argument names.
     */
    public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, CardView cardView, TextView textView2, ProgressBar progressBar, TextView textView3, TextView textView4, AppCompatImageView appCompatImageView, TextView textView5, DonutProgress donutProgress, AppCompatImageView appCompatImageView2, FrameLayout frameLayout2, EventButton eventButton, EventButton eventActionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = frameLayout;
        this.contentLayout = constraintLayout;
        this.iconView = imageView;
        this.titleView = textView2;
        this.progressBar = progressBar;
        this.subtitleView = textView3;
        this.detailView = textView4;
        this.badgeImage = appCompatImageView;
        this.valueView = textView5;
        this.arrowImage = appCompatImageView2;
        this.actionButton = eventButton;
    }

}
