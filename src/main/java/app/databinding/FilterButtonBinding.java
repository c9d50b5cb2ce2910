/*
 * Binds a row made of a title container, title text, an info button and a FilterButton, and has no
 * variables. Construction maps five views, clears the root's tag, registers the binding on the
 * root and queues one pass. Every later pass just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class FilterButtonBinding extends FilterBarBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleContainer, 1);
        viewIdMap.put(R.id.titleTextView, 2);
        viewIdMap.put(R.id.info_button, 3);
        viewIdMap.put(R.id.button, 4);
    }

    public long dirtyFlags = -1L;

    public FilterButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FilterButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order: slot 4 first, then 3, 1 and 2.
        super(bindingComponent, root, 0, (nu.veldezo.event_core.components.FilterButton) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag under the lock is what makes
        // hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
