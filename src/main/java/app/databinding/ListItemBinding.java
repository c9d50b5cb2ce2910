/*
 * Abstract data-binding holder for a list row with an image, a divider, a badge image, a title and
 * a subtitle, all kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    static {
        // Assigned in a static block, so DEFAULT_VALUE, here 0, is not a compile-time constant and
        // is not inlined into classes that read it.
        DEFAULT_VALUE = 0;
    }

    public ListItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, AppCompatImageView imageView, View divider, AppCompatImageView badgeView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
