/*
 * Base binding for a checkable row, holding its check icon, container, divider and title so that
 * callers can update them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding extends ViewDataBinding {
    public static final int CHECK_ID = 0;
    public final AppCompatImageView checkIcon;
    public final RelativeLayout container;
    public final View divider;
    public final TextView title;

    /**
     * Each view argument is stored as given; nothing here observes data, so every update goes
     * through these fields.
     */
    public CheckItemBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, View view2, TextView textView) {
        super(obj, view, localFieldCount);
        this.checkIcon = appCompatImageView;
        this.container = relativeLayout;
        this.divider = view2;
        this.title = textView;
    }
}
