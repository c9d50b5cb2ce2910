package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

/**
 * Binding whose only view is the root LinearLayout; it binds nothing, so a rebind just clears the
 * dirty mark.
 */
public class ContainerBinding2 extends ContainerBinding {
    public long dirtyFlags = -1L;

    public ContainerBinding2(DataBindingComponent component, View view) {
        // With one collected view, index 0 is the root LinearLayout.
        super(component, view, 0, (LinearLayout) ViewDataBinding.l(component, view, 1, null, null)[0]);
        this.container.setTag(null);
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
        // Accepts every variable id without storing it.
        return true;
    }
}
