/*
 * Abstract data-binding holder for a card with a title, an icon and a value. A static inflate
 * helper builds the concrete binding from the card's layout resource using the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class CardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView valueView;

    static {
        // DEFAULT_VALUE is assigned in a static initialiser rather than inline, so it is not a
        // compile-time constant. Other classes read it, here 0, when this class loads instead of
        // inlining it.
        DEFAULT_VALUE = 0;
    }

    public CardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleView, AppCompatImageView iconView, CardView cardView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.valueView = valueView;
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateInternal with the card layout. When attachToRoot is true the new
        // view is added to root; otherwise root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_list_item_sport, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
