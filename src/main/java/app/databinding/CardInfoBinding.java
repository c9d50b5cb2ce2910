/*
 * Abstract binding holder for a card layout that exposes the card, an image, an inner content
 * layout and four text views, all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Views
    public final CardView cardView;
    public final AppCompatImageView imageView;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView statusView;

    /**
     * Of the nine views passed in, seven are kept: cardContentLayout and linearLayout are dropped,
     * and contentLayout takes the second ConstraintLayout argument, so subclasses must keep this
     * argument order.
     */
    public CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout cardContentLayout, LinearLayout linearLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = appCompatImageView;
        this.contentLayout = constraintLayout2;
        // The four text views are stored in argument order as title, subtitle, date and status.
        this.titleView = textView;
        this.subtitleView = textView2;
        this.dateView = textView3;
        this.statusView = textView4;
    }
}
