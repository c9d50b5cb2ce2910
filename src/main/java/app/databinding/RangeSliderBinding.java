/*
 * Binds a range filter row: a title container with a title, an info button, a value label and a
 * RangeSlider. The views are handed to RangeFilterBinding, and no variable or expression is bound.
 * The constructor clears the root tag, registers this binding under the dataBinding tag and
 * invalidates. After that, executeBindings only resets the dirty flag, so the values shown are set
 * elsewhere through the inherited view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

import nl.meetmijntijd.greatrun.R;

public class RangeSliderBinding extends RangeFilterBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Any nonzero value makes hasPendingBindings return true; -1 holds until the first bind.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleContainer, 1);
        viewIdMap.put(R.id.titleTextView, 2);
        viewIdMap.put(R.id.info_button, 3);
        viewIdMap.put(R.id.valueTextView, 4);
        viewIdMap.put(R.id.slider, 5);
    }

    public RangeSliderBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root LinearLayout plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings, indexed as in viewIdMap
    private RangeSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered to match RangeFilterBinding's parameters, not the slot
        // numbers: info button (3), slider (5), container (1), title (2), value (4).
        super(bindingComponent,
                root, 0,
                (ImageView) bindings[3],
                (RangeSlider) bindings[5],
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so that a concurrent executeBindings, which clears the flag,
            // cannot interleave with it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
