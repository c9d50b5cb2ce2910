/*
 * Abstract data-binding holder for a single switch item row, with a static inflate helper that
 * builds the concrete binding from its layout resource.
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
public abstract class SwitchItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final SwitchItem switchItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public SwitchItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, SwitchItem switchItem) {
        super(bindingComponent, root, localFieldCount);
        this.switchItem = switchItem;
    }

    public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true the new view is added to
        // root; otherwise root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_event_filter_race_state, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
