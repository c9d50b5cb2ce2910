package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.SwitchItem;

/**
 * Same shape as SwitchItemBinding2 but for a SwitchRowBinding layout: one root SwitchItem, nothing
 * bound, so rebinding only clears the dirty mark.
 */
public class SwitchItemSecondBinding extends SwitchRowBinding {
    public long dirtyFlags = -1L;

    public SwitchItemSecondBinding(DataBindingComponent component, View view) {
        // With one collected view, index 0 is the root SwitchItem.
        super(component, view, 0, (SwitchItem) ViewDataBinding.l(component, view, 1, null, null)[0]);
        this.switchItem.setTag(null);
        view.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            // Sets the only dirty bit and requests a rebind.
            this.dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean v(int variableId, Object variable) {
        // Accepts every variable id without storing it; nothing here reads a variable.
        return true;
    }
}
