/*
 * Abstract base for the distance filter item's binding, exposing a container, a range slider and a
 * value text. inflate() builds it from item_event_filter_distance.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class RangeSliderBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final RangeSlider rangeSlider;
    public final TextView valueText;
    public static final int layoutVariant = 0;

    public RangeSliderBinding2(final Object o, final View view, final int n, final LinearLayout container, final LinearLayout linearLayout, final RangeSlider rangeSlider, final TextView valueText) {
        super(o, view, n);
        this.container = linearLayout;
        this.rangeSlider = rangeSlider;
        this.valueText = valueText;
    }

    /**
     * Inflates with the default component, and attachToRoot decides whether the view is added to
     * root. The binding registered for the layout must be this type or a subclass.
     */
    public static RangeSliderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_event_filter_distance, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
