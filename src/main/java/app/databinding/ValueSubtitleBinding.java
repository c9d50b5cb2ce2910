/*
 * Wraps a LinearLayout that holds a value text and a subtitle text, both found by id and handed to
 * the parent. There are no variables and no expressions, so the only binding work is clearing the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class ValueSubtitleBinding extends TwoTextBinding {

    /**
     * value takes slot 1 and subtitle slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
    }

    public long dirtyFlags = -1L;

    public ValueSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ValueSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the subtitle (slot 2) before the value (slot 1).
        super(bindingComponent, root, 0,
            (TextView) bindings[2], (TextView) bindings[1]);
        final LinearLayout binding_0 = (LinearLayout) bindings[0];
        ((LinearLayout) binding_0).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Stays true from construction until the first executeBindings pass.
     */
    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * The layout declares no variables, so the value is discarded whatever the id.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
