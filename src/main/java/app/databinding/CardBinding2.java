/*
 * Base binding for an info card showing an icon, a title and a subtitle as public final fields. A
 * static inflate helper builds the concrete binding from the item_info layout with the default
 * binding component.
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
public abstract class CardBinding2 extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_ID;
    public final AppCompatImageView icon;
    public final TextView subtitle;
    public final TextView title;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The card argument is not kept; icon, subtitle and title become public fields.
     */
    public CardBinding2(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatImageView icon, TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal, which inflates item_info (added to root only
     * when attachToRoot is true) and returns the binding mapped to that layout, cast to this type.
     */
    public static CardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
