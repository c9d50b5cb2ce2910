/*
 * Binds a linear layout that holds a name text view and a space, but writes no data to them. The
 * constructor and invalidateAll set a single dirty bit and hasPendingBindings reports it.
 * executeBindings only clears the bit, so a pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class ParticipantNameBinding extends SpacerTextBinding {

    public long dirtyFlags;
    /**
     * Maps the name id to slot 1 and the space id to slot 2; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.space, 2);
    }

    public ParticipantNameBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three slots cover the root layout, the name and the space.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, sViewsWithIds));
    }

    private ParticipantNameBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0, (TextView) objects[1], (Space) objects[2]);
        // Starts with every bit set so pending bindings show even before invalidateAll narrows the
        // flags to 1.
        this.dirtyFlags = -1;
        ((LinearLayout) objects[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass, since there are no values to write.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
