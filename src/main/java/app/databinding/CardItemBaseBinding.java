package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final AppCompatImageView icon;
    public final TextView title;
    public final View divider;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The card parameter is accepted but not kept; only icon, title and divider get fields.
     */
    public CardItemBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView card,
            AppCompatImageView icon, TextView title, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }
}
