/*
 * Holds a switch row's divider, label and SwitchMaterial toggle, and inflates it from the
 * item_switch layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class SwitchRowBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final View divider;
    public final TextView labelView;
    public final com.google.android.material.switchmaterial.SwitchMaterial toggleSwitch;

    static {
        DEFAULT_VALUE = 0;
    }

    public SwitchRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView labelView, SwitchMaterial toggleSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.labelView = labelView;
        this.toggleSwitch = toggleSwitch;
    }

    /**
     * Each call inflates a fresh item_switch view with the default DataBindingComponent and
     * returns its binding. With attachToRoot false, root only supplies layout params and the
     * caller adds the view.
     */
    public static SwitchRowBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_switch, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
