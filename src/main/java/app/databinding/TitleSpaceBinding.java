/*
 * Abstract holder for a label and a spacer. inflate builds the horizontal_race_item layout with
 * the default binding component and returns it as this type through inflateInternal's generic
 * return. NO_FLAGS is a constant set to 0 in the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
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
        NO_FLAGS = 0;
    }

    /**
     * attachToRoot follows LayoutInflater's rule: when true the inflated view is added to root,
     * and when false root only supplies layout parameters.
     */
    public static TitleSpaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_race_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
