/*
 * Binds a layout whose root is a single SwitchItem and which has no variables or expressions. The
 * constructor maps that one view, clears its binding tag, registers the binding on it and requests
 * a first pass; executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.SwitchItem;

public class SwitchItemBinding2 extends SwitchItemBinding {
    /**
     * All bits stay set until the first pass, so hasPendingBindings is true from construction.
     */
    public long dirtyFlags = -1L;

    public SwitchItemBinding2(DataBindingComponent component, View view) {
        super(component, view, 0, (SwitchItem) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.switchItem.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
