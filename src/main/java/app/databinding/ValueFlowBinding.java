/*
 * Binds a ConstraintLayout root holding a title, a value container and a Flow helper to the views
 * FlowBinding exposes, finding all three by id. Nothing is bound from data: there are no variables
 * or observed fields, so a rebind only clears the dirty flag. The constructor tags the root with
 * this binding and calls invalidateAll to schedule that first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class ValueFlowBinding extends FlowBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets it to 1; the
     * rebind then clears it to 0.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.valueContainer, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.valueFlow, 3);
    }

    public ValueFlowBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0 and the three mapped ids in 1 to 3, passed to the superclass
        // in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ValueFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (Flow) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        // Clearing under the lock is all a rebind does, so hasPendingBindings turns false once it
        // runs.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
