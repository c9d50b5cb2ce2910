/*
 * Base binding for a card showing an icon and a label, kept as public final fields; the CardView
 * passed in is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding2 extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_ID;
    public final AppCompatImageView iconImageView;
    public final TextView labelTextView;

    static {
        DEFAULT_ID = 0;
    }

    public CardImageBinding2(Object bindingComponent, View root, int localFieldCount, CardView cardView, AppCompatImageView iconImageView, TextView labelTextView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
    }
}
