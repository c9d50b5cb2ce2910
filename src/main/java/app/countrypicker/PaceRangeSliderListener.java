/*
 * On every slider change, divides each thumb value by the current distance unit's pace factor and
 * rounds it to an int. The results are joined with " - ", followed by the unit's label string, and
 * written into the holder's valueText. All thumbs are re-read from the slider each time, so the
 * changed value and the fromUser flag are not used.
 */
package app.countrypicker;

import android.view.View;
import android.widget.TextView;

import app.preferences.PreferenceStore;

import com.google.android.material.slider.RangeSlider;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.math.MathKt;

public final class PaceRangeSliderListener implements RangeSlider.OnChangeListener {
    public final RangeSliderHolder holder;
    public final RangeSlider slider;

    public PaceRangeSliderListener(RangeSliderHolder rangeSliderHolder, RangeSlider rangeSlider) {
        this.holder = rangeSliderHolder;
        this.slider = rangeSlider;
    }

    @Override // sliders.SliderChangeListener
    public final void onValueChange(RangeSlider obj, float value, boolean fromUser) {
        RangeSliderHolder rangeSliderHolder = this.holder;
        // The slider captured at construction is used only to supply a Context for the unit label.
        View view = this.slider;
        RangeSlider source = (RangeSlider) obj;
        Iterable values = source.getValues();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator it = values.iterator();
        while (it.hasNext()) {
            // Example: with a pace factor of 1.5, a thumb at 10 gives 6.67, which rounds to 7.
            arrayList.add(Integer.valueOf(MathKt.roundToInt(((Number) it.next()).floatValue() / PreferenceStore.INSTANCE.getUnitDistance().getPaceFactor())));
        }
        // A limit of -1 means the list is never truncated, so the "..." marker never appears.
        String joined = CollectionsKt.joinToString(arrayList, " - ", "", "", -1, "...", null);
        TextView textView = rangeSliderHolder.binding.valueText;
        // Thumbs that round to 5 and 7 produce "5 - 7 " followed by the unit string.
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{joined, view.getContext().getString(PreferenceStore.INSTANCE.getUnitDistance().getUnitResId())}, 2));
        textView.setText(format);
    }
}
