/*
 * Holds the container, divider, icon, label and switch of a row layout, each set once by position
 * in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchRowBinding3 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final RelativeLayout container;
    public final View divider;
    public final AppCompatImageView icon;
    public final TextView label;
    public final SwitchMaterial toggle;

    /**
     * Assigns each view to the field in the same position, so callers must pass them in exactly
     * this order.
     */
    public SwitchRowBinding3(Object obj, View view, int i, RelativeLayout relativeLayout, View view2, AppCompatImageView appCompatImageView, TextView textView, SwitchMaterial switchMaterial) {
        super(obj, view, i);
        this.container = relativeLayout;
        this.divider = view2;
        this.icon = appCompatImageView;
        this.label = textView;
        this.toggle = switchMaterial;
    }
}
