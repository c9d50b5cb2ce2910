/*
 * Updates a filter row's label as a slider moves. Kind 0 serves a range slider and kind 1 a single
 * slider, depending on which constructor was used. Values are cut to whole numbers by truncation
 * toward zero before they are shown.
 */
package app.filter.ui;

import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;

import com.google.android.material.slider.BaseOnChangeListener;

public final class FilterSliderListener implements BaseOnChangeListener {
    public final int kind;
    public final Object owner;

    @Override // sliders.ValueChangeListener
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        switch (this.kind) {
            case 0:
                {
                    RangeSliderViewHolder owner = (RangeSliderViewHolder) this.owner;
                    RangeSlider rangeSlider = (RangeSlider) slider;
                    TextView valueText = owner.getBinding().rangeLabel;
                    // The range label reads every thumb from the slider rather than using the
                    // single changed value passed in.
                    Iterable<Float> values = rangeSlider.getValues();
                    ArrayList<Integer> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (Float current : values) {
                        list.add(Integer.valueOf((int) current.floatValue()));
                    }
                    // A limit of -1 means nothing is truncated, so every value is joined; values
                    // 5.7 and 20.0 show as "5 - 20".
                    valueText.setText(kotlin.collections.CollectionsKt.joinToString(list, " - ", "", "", -1, "...", null));
                    return;
                }
            default:
                {
                    SliderViewHolder owner = (SliderViewHolder) this.owner;
                    // A value of 12.9 shows as "12".
                    owner.getBinding().valueTextView.setText(String.valueOf((int) value));
                    return;
                }
        }
    }

    public FilterSliderListener(RangeSliderViewHolder owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public FilterSliderListener(SliderViewHolder owner) {
        this.kind = 1;
        this.owner = owner;
    }
}
