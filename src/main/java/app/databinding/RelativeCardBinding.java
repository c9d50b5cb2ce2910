/*
 * Base binding for a card with a RelativeLayout body, a divider, an image and a title, kept as
 * four view fields. It declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeCardBinding extends ViewDataBinding {
    public static final int NONE;
    // views
    public final RelativeLayout cardLayout;
    public final View divider;
    public final AppCompatImageView cardImage;
    public final TextView cardTitle;

    static {
        NONE = 0;
    }

    /**
     * The first image argument, icon, comes before cardLayout and is a different parameter from
     * cardImage, so callers must keep the two image views in this order.
     */
    public RelativeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
                               , AppCompatImageView icon
                               , RelativeLayout cardLayout, View divider
                               , AppCompatImageView cardImage, TextView cardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.divider = divider;
        this.cardImage = cardImage;
        this.cardTitle = cardTitle;
    }
}
