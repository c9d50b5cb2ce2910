/*
 * Abstract base for a card layout's binding that holds its views and a start-number view model
 * slot for a subclass to use. Several views are published twice. content, loader, name,
 * disconnectButton and startNumberLayout refer to the same objects as contentLayout, progressBar,
 * nameText, actionButton and progressDonut. initials is the one field that is not passed in; it is
 * looked up on the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventButton;
import app.profile.startnumber.ProfileStartNumberViewModel;
import nl.meetmijntijd.greatrun.R;

public abstract class EventCardBinding6 extends ViewDataBinding {
    public final EventButton favoriteButton;
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final EventButton actionButton;
    public final ImageView image;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    /**
     * This is an included layout's binding, not a view, so its views are reached through that
     * binding's root. startNumberLayout refers to the same instance.
     */
    public final SearchBaseBinding progressDonut;
    public final TextView statusText;
    /**
     * The constructor does not set it, so it stays null until assigned.
     */
    public ProfileStartNumberViewModel viewModel;
    /** The sheet's views under the names its fragment and observers read them by. */
    public final ConstraintLayout content;
    public final ProgressBar loader;
    public final TextView name;
    public final TextView initials;
    public final EventButton disconnectButton;
    public final SearchBaseBinding startNumberLayout;

    public EventCardBinding6(final Object o, final View view, final int n, final EventButton favoriteButton, final FrameLayout container, final ConstraintLayout contentLayout, final EventButton actionButton, final ImageView image, final CardView cardView, final TextView nameText, final ProgressBar progressBar, final TextView subtitleText, final DonutProgress donutProgress, final SearchBaseBinding progressDonut, final TextView statusText) {
        super(o, view, n);
        this.favoriteButton = favoriteButton;
        this.container = container;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.image = image;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.progressDonut = progressDonut;
        this.statusText = statusText;
        this.content = contentLayout;
        this.loader = progressBar;
        this.name = nameText;
        // findViewById searches the root's subtree and returns null when the layout has no view
        // with this id. Code reading initials must therefore allow null.
        this.initials = view.findViewById(R.id.initials);
        this.disconnectButton = actionButton;
        this.startNumberLayout = progressDonut;
    }
}
