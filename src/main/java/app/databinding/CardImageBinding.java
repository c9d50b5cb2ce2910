/*
 * Abstract binding for a card with an image and a title and subtitle, with an inflate helper for
 * the item_timeline_info layout.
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
public abstract class CardImageBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int NONE;

    public final AppCompatImageView image;

    public final TextView subtitle;

    public final TextView title;

    static {
        NONE = 0;
    }

    /**
     * The CardView argument is accepted but not kept in a field; only the image and two text views
     * are stored.
     */
    public CardImageBinding(Object o, View view, int i, CardView guideline50, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        super(o, view, i);
        this.image = appCompatImageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component, so any component set through
        // DataBindingUtil applies here.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_timeline_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
