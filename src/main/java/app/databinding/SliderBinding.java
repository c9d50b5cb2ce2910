/*
 * Base binding for a titled slider row: a Material Slider, a title text, a value text and the
 * surrounding linear layout, held as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public abstract class SliderBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_ID;
    public final Slider slider;
    public final LinearLayout rootLayout;
    public final TextView titleTextView;
    public final TextView valueTextView;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The info button argument is not kept as a field; the other four views are.
     */
    public SliderBinding(Object bindingComponent, View root, int localFieldCount, ImageView infoButton, Slider slider, LinearLayout rootLayout, TextView titleTextView, TextView valueTextView) {
        super(bindingComponent, root, localFieldCount);
        this.slider = slider;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }
}
