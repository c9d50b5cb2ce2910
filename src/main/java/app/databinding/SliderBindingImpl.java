/*
 * Concrete binding for the slider row. The constructor has mapBindings fill six slots, the root
 * plus five registered ids, and passes them to SliderBinding. It then clears the root's tag,
 * registers itself on the view and schedules a rebind. With no bound expressions, executeBindings
 * only clears the dirty flag and writes nothing to the slider or texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import nl.meetmijntijd.greatrun.R;

public class SliderBindingImpl
extends SliderBinding {
    /**
     * Id to slot map for mapBindings; 0 is the root, so ids take 1 to 5 and the array has 6 slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll writes 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.titleContainer, 1);
        viewsWithIds.put(R.id.titleTextView, 2);
        viewsWithIds.put(R.id.info_button, 3);
        viewsWithIds.put(R.id.valueTextView, 4);
        viewsWithIds.put(R.id.slider, 5);
    }

    public SliderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    // Takes the views found by mapBindings, indexed as registered in viewsWithIds
    private SliderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (titleContainer) becomes rootLayout, while the real root in slot 0 is only
        // untagged; swapping these would point rootLayout at a different layout.
        super(bindingComponent, view, 0, (ImageView) bindings[3], (Slider) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this instance.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No observable fields, so nothing can dirty the binding from outside.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
