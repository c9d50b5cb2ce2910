package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import nu.veldezo.event_core.components.EventActionButton;

import event.EventState;

/**
 * Abstract holder for the event action button area; avatarView and progressRing are nested
 * bindings, not plain views.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    public final EventActionButton actionButton;
    public final ContainerBinding avatarView;
    public final CircularProgressIndicator circularProgress;
    public final FrameLayout containerLayout;
    public final ImageView iconImageView;
    public final ActionButtonsBinding progressRing;
    public final TextView secondaryTextView;
    public final TextView titleTextView;
    /**
     * This is the bound state variable; nothing in this class reads it.
     */
    public EventState mEventState;

    /**
     * The cardView, guideline and donutProgress arguments are not kept as fields.
     */
    public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, EventActionButton actionButton, ImageView iconImageView, CardView cardView, ContainerBinding avatarView, TextView titleTextView, ActionButtonsBinding progressRing, Guideline guideline, CircularProgressIndicator circularProgress, FrameLayout containerLayout, TextView secondaryTextView, DonutProgress donutProgress) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconImageView = iconImageView;
        this.avatarView = avatarView;
        this.titleTextView = titleTextView;
        this.progressRing = progressRing;
        this.circularProgress = circularProgress;
        this.containerLayout = containerLayout;
        this.secondaryTextView = secondaryTextView;
    }
}
