package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an image card. The CardView argument is accepted but not kept.
 */
public abstract class CardImageBinding extends ViewDataBinding {

    public static final int NONE;

    public final AppCompatImageView image;

    public final TextView subtitle;

    public final TextView title;

    static {
        NONE = 0;
    }

    /**
     * Positional order is image, title, subtitle after the card.
     */
    public CardImageBinding(Object o, View view, int i, CardView guideline50, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        super(o, view, i);
        this.image = appCompatImageView;
        this.title = textView;
        this.subtitle = textView2;
    }

}
