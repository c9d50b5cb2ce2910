/*
 * Base binding for the item_update_featured layout, keeping the icon and three text views of a
 * card.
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
public abstract class CardTextBinding extends ViewDataBinding {
    public static final int CARD_ID = 0;
    public final AppCompatImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView detailText;

    /**
     * The card view and the first text view are dropped; the remaining three text views are
     * assigned in order to title, subtitle and detail.
     */
    public CardTextBinding(Object obj, View view, int localFieldCount, CardView cardView, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, localFieldCount);
        this.icon = appCompatImageView;
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.detailText = textView4;
    }

    /**
     * Inflates item_update_featured through the default binding component and attaches it to root
     * only when attachToRoot is true; inflateInternal is generic, so its result takes this binding
     * type.
     */
    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_update_featured, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
