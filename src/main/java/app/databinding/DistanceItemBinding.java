/*
 * Wraps a ConstraintLayout row with an icon, a name text and a distance text, all found by id and
 * handed to the parent binding. No variables or expressions are bound. The only state is the dirty
 * flag: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class DistanceItemBinding extends TextImageBinding {

    /**
     * The icon, name and distance ids take slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.name, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.distance, 3);
    }

    public long dirtyFlags = -1L;

    public DistanceItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DistanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in distance, icon, name order, which is not slot order.
        super(bindingComponent, root, 0,
            (TextView) bindings[3], (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]);
        // Only the root is located by its layout tag, which is cleared here.
        final ConstraintLayout binding_0 = (ConstraintLayout) bindings[0];
        ((ConstraintLayout) binding_0).setTag(null);
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * There is nothing to apply, so a pass just clears the flag and hasPendingBindings turns
     * false.
     */
    @Override protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
