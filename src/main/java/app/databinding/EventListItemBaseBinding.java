/*
 * Abstract data-binding base for a list item with primary and secondary buttons, an icon and
 * several text views (label, description, subtitle, time and title). A subclass resolves the views
 * and passes them to the constructor, which keeps them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class EventListItemBaseBinding extends ViewDataBinding {
    public final EventButton primaryButton;
    public final TextView label;
    public final AppCompatImageView icon;
    public final EventButton secondaryButton;
    public final TextView description;
    public final TextView subtitle;
    public final TextView time;
    public final TextView title;

    public EventListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, EventButton primaryButton,
            TextView label, AppCompatImageView icon, TextView caption, EventButton secondaryButton,
            TextView description, TextView subtitle, TextView time, TextView title) {
        // localFieldCount sets how many observed fields ViewDataBinding reserves for change
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.label = label;
        this.icon = icon;
        this.secondaryButton = secondaryButton;
        this.description = description;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
    }
}
