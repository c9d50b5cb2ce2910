/*
 * Abstract data-binding holder for a toggle row made of one switch item, with a static inflate
 * helper for its layout resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.SwitchItem;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class SwitchRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final SwitchItem switchItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public SwitchRowBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, SwitchItem switchItem) {
        super(bindingComponent, root, localFieldCount);
        this.switchItem = switchItem;
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters and the view is not added.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_filter_toggle, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
