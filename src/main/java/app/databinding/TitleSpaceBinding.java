package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a text label followed by a spacer view.
 */
public abstract class TitleSpaceBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final TextView label;
    public final Space spacer;
    public TitleSpaceBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, Space space) {
        super(bindingComponent, view, localFieldCount);
        this.label = textView;
        this.spacer = space;
    }

    static {
        // Assigned in a static block, so this is not a compile-time constant and will not be
        // inlined into callers.
        NO_FLAGS = 0;
    }
}
