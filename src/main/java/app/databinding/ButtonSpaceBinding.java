/*
 * Wires a root LinearLayout, one EventButton and a bottom Space into ActionBarSpaceBinding. The
 * constructor maps three views, tags the root with this binding and marks it dirty. After that,
 * the dirty flag only decides what hasPendingBindings() reports until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Concrete binding for a button above a bottom space. It binds no data, so executeBindings() only clears the
 * flags.
 */
public class ButtonSpaceBinding extends ActionBarSpaceBinding {

    /**
     * Slot 0, the root LinearLayout, has no entry; its tag is cleared in the constructor instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.spaceBottom, 2);
    }

    public ButtonSpaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View current) {
        // Three slots: the root at 0, the button at 1 and the bottom space at 2.
        this(bindingComponent, current, ViewDataBinding.mapBindings(bindingComponent, current, 3, null, sViewsWithIds));
    }

    private ButtonSpaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View current, Object[] arrayOfView) {
        super(bindingComponent, current, 0, (EventButton) arrayOfView[1], (Space) arrayOfView[2]);

        ((LinearLayout) arrayOfView[0]).setTag(null);
        current.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, then calls requestRebind().
        invalidateAll();


    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }

    /**
     * With no computed values, running executeBindings() only resets the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll() until the next executeBindings() resets the flags.
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock, so a rebind request never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id without storing the value.
        return true;
    }


}
