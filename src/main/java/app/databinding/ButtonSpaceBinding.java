package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Concrete binding for a button above a bottom space. It binds no data, so d() only clears the
 * flags.
 */
public class ButtonSpaceBinding extends ActionBarSpaceBinding {

    /**
     * Slot 0 is the root LinearLayout; slots 1 and 2 are the button and the bottom space.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.spaceBottom, 2);
    }

    public ButtonSpaceBinding(androidx.databinding.e_2 bindingComponent, View current) {
        // The size 3 matches slots 0 to 2.
        Object[] arrayOfView = ViewDataBinding.l(bindingComponent, current, 3, null, sViewsWithIds);
        // The order must match ActionBarSpaceBinding: button first, then space.
        super(bindingComponent, current, 0, (EventButton) arrayOfView[1], (Space) arrayOfView[2]);

        ((LinearLayout) arrayOfView[0]).setTag(null);
        current.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, then calls q().
        i();


    }

    @Override
    public boolean n(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    /**
     * With no computed values, running d() only resets the flags.
     */
    @Override
    public void d() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        q();
    }

    /**
     * Returns true for any variable id and ignores the value.
     */
    @Override
    public boolean v(int variableId, Object value) {
        return true;
    }


}
