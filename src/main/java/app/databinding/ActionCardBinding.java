/*
 * An abstract binding that exposes six views of an action card as final fields, set once by the
 * constructor for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class ActionCardBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final EventButton actionButton;
    public final ImageView image;
    public final CardView cardView;
    public final Space spacer;
    public final TextView title;
    public final TextView titleView;

    /**
     * Parameter order differs from field order: titleView comes before title, and imageView fills
     * the field named image. Callers must pass views in this parameter order.
     */
    public ActionCardBinding(Object component, View view, int i, EventButton actionButton, ImageView imageView, CardView cardView, Space spacer, TextView titleView, TextView title) {
        super(component, view, i);
        this.actionButton = actionButton;
        this.image = imageView;
        this.cardView = cardView;
        this.spacer = spacer;
        this.titleView = titleView;
        this.title = title;
    }
}
