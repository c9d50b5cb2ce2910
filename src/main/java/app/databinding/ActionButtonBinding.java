/*
 * Declares the base binding for a layout holding an event action button, an icon, title and
 * secondary texts, a circular progress indicator, a frame container and two nested bindings. The
 * constructor runs ViewDataBinding's setup and stores the views as public final fields that
 * callers read directly. The event state slot stays open for assignment.
 */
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
 * Abstract holder for the event action button area; pinIndicator and pinKeyboard are nested
 * bindings, not plain views.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    public final EventActionButton actionButton;
    public final ContainerBinding pinIndicator;
    public final CircularProgressIndicator circularProgress;
    public final FrameLayout containerLayout;
    public final ImageView iconImageView;
    public final ActionButtonsBinding pinKeyboard;
    public final TextView secondaryTextView;
    public final TextView titleTextView;
    /**
     * Public and mutable; the constructor never sets it, so it is null until something assigns it.
     */
    public EventState mEventState;

    /**
     * Passes the binding component, root and observable-field count to ViewDataBinding, then keeps
     * eight of the view arguments as fields; the card view, guideline and donut progress arguments
     * get no field here.
     */
    public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, EventActionButton actionButton, ImageView iconImageView, CardView cardView, ContainerBinding pinIndicator, TextView titleTextView, ActionButtonsBinding pinKeyboard, Guideline guideline, CircularProgressIndicator circularProgress, FrameLayout containerLayout, TextView secondaryTextView, DonutProgress donutProgress) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconImageView = iconImageView;
        this.pinIndicator = pinIndicator;
        this.titleTextView = titleTextView;
        this.pinKeyboard = pinKeyboard;
        this.circularProgress = circularProgress;
        this.containerLayout = containerLayout;
        this.secondaryTextView = secondaryTextView;
    }
}
