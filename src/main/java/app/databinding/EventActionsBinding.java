/*
 * Abstract binding for a screen with primary, secondary and action buttons and an image, plus a
 * SelfieViewModel that concrete bindings receive through setEvent().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.selfie.SelfieViewModel;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

public abstract class EventActionsBinding extends ViewDataBinding {

    public final EventActionButton actionButton;
    public final AppCompatImageView image;
    public final EventButton primaryButton;
    public final EventButton secondaryButton;
    /**
     * Holds the model a subclass's setEvent() is expected to store; it starts as null.
     */
    public SelfieViewModel event;

    /**
     * Of the nine views passed in, only the two EventButtons, the action button and the image are
     * kept; the containers, progress card and label are dropped.
     */
    public EventActionsBinding(Object o, View view, int i, EventButton primaryButton, EventActionButton actionButton,
                               ConstraintLayout imageContainer, LinearLayout detailsContainer, AppCompatImageView image,
                               CardView progressCard, EventButton secondaryButton, TextView progressLabel, LinearLayout footerContainer) {
        super(o, view, i);
        this.primaryButton = primaryButton;
        this.actionButton = actionButton;
        this.image = image;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Concrete bindings supply this to store the model and schedule a rebind.
     */
    public abstract void setEvent(SelfieViewModel selfieViewModel);
}
