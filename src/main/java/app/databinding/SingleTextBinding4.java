/*
 * Abstract base for a split start-time item's binding holding one TextView. inflate() builds it
 * from item_split_start_time with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class SingleTextBinding4 extends ViewDataBinding {
    public final TextView label;
    public static final int layoutVariant = 0;

    public SingleTextBinding4(final Object o, final View view, final int n, final TextView label) {
        super(o, view, n);
        this.label = label;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. The binding registered for
     * the layout must be this type.
     */
    public static SingleTextBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_split_start_time, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
