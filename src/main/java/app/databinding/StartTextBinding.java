/*
 * Holds the three views of the no-ranking row for a generated subclass, which maps the layout and
 * passes them in. Each field is final and set once in the constructor. localFieldCount goes
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the row shown when there is no ranking (item_no_ranking): an icon, a title and a
 * description.
 */
public abstract class StartTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView startTextView;

    /**
     * Two of the arguments are TextViews, so passing description and title in the wrong order
     * compiles but swaps them on screen.
     */
    protected StartTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            TextView descriptionTextView, ImageView iconImageView, TextView startTextView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionTextView = descriptionTextView;
        this.iconImageView = iconImageView;
        this.startTextView = startTextView;
    }
}
