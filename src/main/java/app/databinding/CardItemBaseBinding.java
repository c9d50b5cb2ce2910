/*
 * Abstract data-binding base for a card item with an icon, a title and a divider. It also offers a
 * static inflate method that builds the binding from a layout resource with the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class CardItemBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final AppCompatImageView icon;
    public final TextView title;
    public final View divider;

    static {
        // NO_FLAGS is fixed at 0 in the static block.
        NO_FLAGS = 0;
    }

    public CardItemBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView card,
            AppCompatImageView icon, TextView title, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }

    /**
     * Inflates item_timeline_sponsor through ViewDataBinding.inflateInternal with the default
     * DataBindingComponent. When root is not null it supplies the layout params, and with
     * attachToRoot true the inflated view is also added to it.
     */
    public static CardItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_timeline_sponsor, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
