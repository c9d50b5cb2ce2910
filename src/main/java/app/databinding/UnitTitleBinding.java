/*
 * Binds a title row made of a LinearLayout root, a title text and a unit container, and has no
 * variables. The constructor maps three slots, passes them to the superclass, registers the
 * binding on the root and queues one pass. That pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class UnitTitleBinding extends TitleRowBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The title and the unit container go to slots 1 and 2; slot 0 is the root LinearLayout,
        // so the array holds three entries.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.unitContainer, 2);
    }

    public long dirtyFlags = -1L;

    public UnitTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private UnitTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[2]);
        this.rootLayout.setTag(null);
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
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
        // There are no expressions to apply; clearing the flag is enough for hasPendingBindings to
        // return false.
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
