package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes a single text label.
 */
public abstract class SingleTextBinding4 extends ViewDataBinding {
    public final TextView label;
    public static final int layoutVariant = 0;

    public SingleTextBinding4(final Object o, final View view, final int n, final TextView label) {
        super(o, view, n);
        this.label = label;
    }
}
