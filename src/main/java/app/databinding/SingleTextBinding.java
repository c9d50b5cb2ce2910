/*
 * Abstract base for bindings of a layout that exposes one TextView; each subclass locates that
 * view and passes it in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int defaultIncludeId = 0;

    public final TextView textView;

    public SingleTextBinding(Object bindingComponent, View root, int includeId, TextView textView) {
        super(bindingComponent, root, includeId);
        this.textView = textView;
    }

}
