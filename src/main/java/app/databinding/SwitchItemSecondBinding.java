/*
 * Uses the same bind-nothing pattern for a SwitchItem-rooted row handed to SwitchRowBinding. One
 * slot is mapped, its tag cleared and the binding stored on the root under dataBinding, and
 * invalidateAll schedules a pass that only resets dirtyFlags to zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.SwitchItem;

public class SwitchItemSecondBinding extends SwitchRowBinding {
    public long dirtyFlags = -1L;

    public SwitchItemSecondBinding(DataBindingComponent component, View view) {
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
        // Sets bit 1, so hasPendingBindings turns true until the scheduled executeBindings clears
        // it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
