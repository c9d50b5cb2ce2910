/*
 * Abstract binding base that passes its component, root view and observed-field count straight to
 * ViewDataBinding, and adds a zero view-id constant.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_ID = 0;

    public AbstractBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
