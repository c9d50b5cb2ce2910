/*
 * Base binding for a linear layout with a label; the constructor accepts a second text view that
 * it does not keep, so only the container and the first text view can be reached.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView label;

    public LinearTextBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.container = linearLayout;
        this.label = textView;
    }
}
