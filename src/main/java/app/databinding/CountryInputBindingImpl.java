/*
 * Concrete binding for the country filter row. The public constructor has mapBindings fill six
 * slots, the root plus five registered ids, and passes them to CountryInputBinding. It then clears
 * the root's tag, registers itself on the view and schedules a rebind. The layout binds no
 * expressions, so rebinding only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class CountryInputBindingImpl
extends CountryInputBinding {
    /**
     * View id to slot index for mapBindings; slot 0 is left for the root, which is not registered
     * here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll writes 1; zero means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.countryHeader, 1);
        viewsWithIds.put(R.id.inputContainer, 2);
        viewsWithIds.put(R.id.editText, 3);
        viewsWithIds.put(R.id.iconImageView, 4);
        viewsWithIds.put(R.id.clear_icon_image_view, 5);
    }

    public CountryInputBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    // Takes the views found by mapBindings, indexed as registered in viewsWithIds
    private CountryInputBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 becomes rootLayout and slot 1 the countryHeader argument, both LinearLayouts;
        // swapping them would silently exchange the two containers.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (LinearLayout) bindings[1], (EditText) bindings[3], (AppCompatImageView) bindings[4], (RelativeLayout) bindings[2], (LinearLayout) bindings[0]);
        // Clears the layout tag on the root (slot 0) once mapBindings has used it.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * No expressions to evaluate; only clears the dirty flag.
     */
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

    /**
     * Marks the binding dirty and asks ViewDataBinding to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No observables are tracked, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Claims every variable id by returning true without storing it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
