/*
 * Abstract data-binding base for a layout showing an icon. Its static inflate method builds the
 * binding from the marker_start layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class IconBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final AppCompatImageView icon;

    static {
        NO_FLAGS = 0;
    }

    public IconBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon,
            AppCompatImageView secondIcon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    /**
     * Inflates marker_start with the default DataBindingComponent. A non-null root supplies the
     * layout params, and with attachToRoot true the inflated view is also added to it.
     */
    public static IconBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.marker_start, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
