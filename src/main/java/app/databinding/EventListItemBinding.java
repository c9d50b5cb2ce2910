/*
 * Abstract binding for an event list row with two buttons, an image and title, subtitle, time and
 * badge text views; FeaturedEventBinding supplies views to it by position.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class EventListItemBinding extends ViewDataBinding {

    public final EventButton actionButton;

    public final EventButton primaryButton;

    public final TextView badge;

    public final AppCompatImageView image;

    public final TextView subtitle;

    public final TextView time;

    public final TextView title;

    /**
     * textView2 is accepted but not stored, and textView4 becomes badge, so argument order decides
     * which view each field holds.
     */
    public EventListItemBinding(Object o, View view, int i, EventButton materialButton2, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, EventButton materialButton3,  TextView textView3,  TextView textView6, TextView textView4) {
        super(o, view, i);
        this.primaryButton = materialButton2;
        this.subtitle = textView;
        this.image = appCompatImageView;
        this.actionButton = materialButton3;
        this.title = textView3;
        this.time = textView6;

        this.badge = textView4;
    }
}
