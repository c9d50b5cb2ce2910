/*
 * Holds the views of a range filter: a Material RangeSlider with a value label and a range label
 * inside a container. Views are stored as passed, and the root and local field count go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeFilterBinding extends ViewDataBinding {

    public static final int ZERO;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView rangeLabel;
    @NonNull
    public final RangeSlider slider;
    
    @NonNull
    public final TextView valueLabel;

    static {
        // Assigned here rather than at declaration, so the field is not a compile-time constant.
        ZERO = 0;
    }

    public RangeFilterBinding(
        final Object _bindingComponent,
        final View _root,
        final int _localFieldCount,
        final ImageView labelIcon,
        final RangeSlider slider,
        final LinearLayout container,
        final TextView valueLabel,
        final TextView rangeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slider = slider;
        this.container = container;
        this.valueLabel = valueLabel;
        this.rangeLabel = rangeLabel;
    }

}
