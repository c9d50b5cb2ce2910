/*
 * Abstract data-binding base for a card that holds a map view, a spacer, a title, a subtitle and a
 * button. A subclass resolves these views and passes them to the constructor, which keeps each one
 * as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import nu.veldezo.event_core.components.EventButton;

public abstract class MapCardBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final EventButton button;
    public final CardView mapCard;
    public final MapView mapView;
    public final Space space;
    public final TextView subtitle;
    public final TextView title;

    static {
        NO_FLAGS = 0;
    }

    public MapCardBaseBinding(Object bindingComponent, View root, int localFieldCount, EventButton button,
            CardView mapCard, MapView mapView, Space space, TextView subtitle, TextView title) {
        // localFieldCount sets how many observed fields ViewDataBinding reserves for change
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.mapCard = mapCard;
        this.mapView = mapView;
        this.space = space;
        this.subtitle = subtitle;
        this.title = title;
    }
}
